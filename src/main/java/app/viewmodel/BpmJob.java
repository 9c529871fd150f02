/*
 * Runs tempo detection on one audio file and reports a whole-number BPM through a callback. invoke
 * uses create to build a fresh copy bound to the given continuation, then runs invokeSuspend
 * straight through, because the job has no suspension points. The detector comes from the shared
 * view model, and high tempos are folded the same way as when the first track is seeded.
 */
package app.viewmodel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

@DebugMetadata(c = "com.almefen.spliter.ai.viewModel.MainActivityViewModel$getBpm$1", f = "MainActivityViewModel.kt", l = {}, m = "invokeSuspend")
public final class BpmJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainActivityViewModel viewModel;

    public final String path;

    public final Function1<Integer, Unit> onBpm;

    // The arity 2 passed to super matches the Function2 signature, and the continuation is the
    // completion that receives this coroutine's result.
    public BpmJob(MainActivityViewModel viewModel, String path, Function1<? super Integer, Unit> onBpm, Continuation<? super BpmJob> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = viewModel;
        this.path = path;
        this.onBpm = (Function1<Integer, Unit>) onBpm;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new BpmJob(viewModel, path, onBpm, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object continuation) {
        return ((BpmJob) (Object) create(obj, (Continuation<?>) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        float bpm = viewModel.bpmDetector.analyzeBpm(path);
        // Halve a tempo of 145 or more up to twice; a tempo still too high becomes 0
        float limit = 145.0f;
        // Worked examples: 300 becomes 150, then 75. 120 is left alone. 600 becomes 300, then 150,
        // which is still at or above the limit, so 0 is reported.
        if (bpm >= limit) {
            bpm /= 2.0f;
            if (bpm >= limit) {
                bpm /= 2.0f;
                limit = 145.0f;
                if (bpm >= limit) {
                    bpm = 0.0f;
                }
            }
        }
        // The cast truncates toward zero, so 72.9 is reported as 72.
        Integer rs = new Integer((int) bpm);
        this.onBpm.invoke(rs);
        return Unit.INSTANCE;
    }
}
