/*
 * Starts a data query for one music id on the view model. It checks its arguments, then hands
 * launchDataBlock a QueryCoroutine carrying the id, the listener and a fixed 6000L value. This job
 * never calls the listener itself. Like the other jobs, it completes in one call of invokeSuspend.
 */
package app.viewmodel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlin.ResultKt;

@DebugMetadata(c = "com.almefen.spliter.ai.viewModel.MainActivityViewModel$query$1$1$2", f = "MainActivityViewModel.kt", l = {}, m = "invokeSuspend")
public final class QueryJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainActivityViewModel viewModel;

    public final String musicId;

    public final Function1<Integer, Unit> listener;

    public QueryJob(MainActivityViewModel viewModel, String musicId, Function1<? super Integer, Unit> listener, Continuation<? super QueryJob> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = viewModel;
        this.musicId = musicId;
        this.listener = (Function1<Integer, Unit>) listener;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new QueryJob(viewModel, musicId, listener, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object continuation) {
        return ((QueryJob) (Object) create(obj, (Continuation<?>) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        MainActivityViewModel viewModel = this.viewModel;
        // getClass throws if the view model is null, so a missing view model fails before the
        // checks below.
        viewModel.getClass();
        // Both checks throw on null, so QueryCoroutine is never built with a null id or listener.
        Intrinsics.checkNotNullParameter(musicId, "musicId");
        Intrinsics.checkNotNullParameter(listener, "listener");
        viewModel.launchDataBlock(new QueryCoroutine(6000L, viewModel, musicId, listener, null));
        return Unit.INSTANCE;
    }
}
