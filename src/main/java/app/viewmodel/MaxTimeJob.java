/*
 * Stores a maximum time on the view model's maxTime holder. The value is captured when the job is
 * built and applied in one step when it runs, with no suspension points.
 */
package app.viewmodel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

@DebugMetadata(c = "com.almefen.spliter.ai.viewModel.MainActivityViewModel$getMaxTime$1$1$1", f = "MainActivityViewModel.kt", l = {}, m = "invokeSuspend")
public final class MaxTimeJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainActivityViewModel viewModel;

    // Captured once. create copies it into each new instance, so every run sets the same number.
    public final int maxTime;

    public MaxTimeJob(MainActivityViewModel viewModel, int maxTime, Continuation<? super MaxTimeJob> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = viewModel;
        this.maxTime = maxTime;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new MaxTimeJob(viewModel, maxTime, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object continuation) {
        return ((MaxTimeJob) (Object) create(obj, (Continuation<?>) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // The int is boxed because the holder takes an object value.
        Integer rs = new Integer(this.maxTime);
        this.viewModel.maxTime.setValue(rs);
        return Unit.INSTANCE;
    }
}
