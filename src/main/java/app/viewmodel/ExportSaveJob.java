/*
 * Hands the path of a finished export to the caller's callback. ExportMixJob launches this job
 * once mixing has returned. It has no suspension points, so create binds a fresh instance to a
 * continuation and invokeSuspend completes in one call.
 */
package app.viewmodel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;


@DebugMetadata(c = "com.almefen.spliter.ai.viewModel.MainActivityViewModel$export$1$2", f = "MainActivityViewModel.kt", l = {}, m = "invokeSuspend")
public final class ExportSaveJob extends SuspendLambda implements Function2<Object, Object, Object> {
    // Receives the saved file path, once per run of this job.
    public final Function1<String, Unit> onSaved;

    public final String outputPath;

    public ExportSaveJob(Function1<? super String, Unit> onSaved, String outputPath, Continuation<? super ExportSaveJob> continuation) {
        super(2, (Continuation) continuation);
        this.onSaved = (Function1<String, Unit>) onSaved;
        this.outputPath = outputPath;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ExportSaveJob(onSaved, outputPath, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object continuation) {
        return ((ExportSaveJob) (Object) create(obj, (Continuation<?>) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        String save = this.outputPath;
        // A null output path throws here, so the callback only ever receives a non-null string.
        Intrinsics.checkNotNullExpressionValue(save, "save");
        this.onSaved.invoke(save);
        return Unit.INSTANCE;
    }
}
