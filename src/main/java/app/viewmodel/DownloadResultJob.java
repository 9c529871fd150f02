/*
 * Delivers the outcome of a download on the view model. An optional message is posted as a toast
 * event on the view model's event channel, and then the list of resulting paths is passed to the
 * caller's callback. The job has no suspension points, so invokeSuspend finishes in one call once
 * create has bound it to a continuation.
 */
package app.viewmodel;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import app.base.BaseViewModel;
import kotlin.ResultKt;

@DebugMetadata(c = "com.almefen.spliter.ai.viewModel.MainActivityViewModel$down$1$1$1", f = "MainActivityViewModel.kt", l = {}, m = "invokeSuspend")
public final class DownloadResultJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String text;

    public final Function1<List<String>, Unit> onResult;

    public final List<String> paths;

    public final MainActivityViewModel viewModel;

    public DownloadResultJob(String text, MainActivityViewModel viewModel, Function1<? super List<String>, Unit> onResult, List<String> paths, Continuation<? super DownloadResultJob> continuation) {
        super(2, (Continuation) continuation);
        this.text = text;
        this.viewModel = viewModel;
        this.onResult = (Function1<List<String>, Unit>) (Function1) onResult;
        this.paths = paths;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new DownloadResultJob(text, viewModel, onResult, paths, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object continuation) {
        return ((DownloadResultJob) (Object) create(obj, (Continuation<?>) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure, so neither the toast nor the
        // callback runs in that case.
        ResultKt.throwOnFailure(obj);
        boolean hasText = true;
        // Only a non-empty text produces a toast. An empty string skips the event, but the
        // callback below still runs.
        if (this.text.length() <= 0) {
            hasText = false;
        }
        if (hasText) {
            BaseViewModel.Event event = new BaseViewModel.Event.ToastStrEvent(this.text);
            this.viewModel.eventChannel.postValue(event);
        }
        // A null path list throws here, so onResult never receives null.
        Intrinsics.checkNotNull(this.paths);
        this.onResult.invoke(this.paths);
        return Unit.INSTANCE;
    }
}
