/*
 * Delivers the outcome of an upload to the view model and then to the caller's callback. A code of
 * 200 puts the message into uploadResult, and any other code shows the message as a toast through
 * eventChannel. The code itself is passed to the callback in both cases.
 */
package app.viewmodel;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.base.BaseViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

@DebugMetadata(c = "com.almefen.spliter.ai.viewModel.MainActivityViewModel$upload$1$1$1", f = "MainActivityViewModel.kt", l = {}, m = "invokeSuspend")
public final class UploadResult extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int code;
    public final MainActivityViewModel viewModel;
    public final String message;
    public final Function1<Integer, Unit> callback;

    public UploadResult(int i, MainActivityViewModel mainActivityViewModel, String str, Function1<? super Integer, Unit> function1, Continuation<? super UploadResult> continuation) {
        super(2, (Continuation) continuation);
        this.code = i;
        this.viewModel = mainActivityViewModel;
        this.message = str;
        this.callback = (Function1<Integer, Unit>) function1;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new UploadResult(this.code, this.viewModel, this.message, this.callback, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((UploadResult) (Object) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        if (this.code == 200) {
            // setValue, unlike postValue, must be called on the main thread and updates observers
            // at once, so this body has to run there for a 200 reply.
            this.viewModel.uploadResult.setValue(this.message);
        } else {
            this.viewModel.eventChannel.postValue(new BaseViewModel.Event.ToastStrEvent(this.message));
        }
        // Boxes the code; the callback runs after the LiveData or the toast has been updated.
        this.callback.invoke(new Integer(this.code));
        return Unit.INSTANCE;
    }
}
