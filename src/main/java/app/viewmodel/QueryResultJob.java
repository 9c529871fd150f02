/*
 * Passes a count, fixed when the job is built, to a callback as a boxed Integer. create binds a
 * fresh copy to the new continuation, and invokeSuspend runs straight through because there are no
 * suspension points.
 */
package app.viewmodel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

@DebugMetadata(c = "com.almefen.spliter.ai.viewModel.MainActivityViewModel$query$1$1$1", f = "MainActivityViewModel.kt", l = {}, m = "invokeSuspend")
public final class QueryResultJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1<Integer, Unit> onCount;

    public final int count;

    public QueryResultJob(Function1<? super Integer, Unit> onCount, int count, Continuation<? super QueryResultJob> continuation) {
        super(2, (Continuation) continuation);
        this.onCount = (Function1<Integer, Unit>) onCount;
        this.count = count;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new QueryResultJob(onCount, count, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object continuation) {
        return ((QueryResultJob) (Object) create(obj, (Continuation<?>) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure, so the callback is not called in
        // that case.
        ResultKt.throwOnFailure(obj);
        Integer rs = new Integer(this.count);
        // The callback runs on whatever thread the launching scope dispatches this job to, and
        // each run delivers the same count.
        this.onCount.invoke(rs);
        return Unit.INSTANCE;
    }
}
