package app.viewmodel;

import a8.g_2;

import app.base.BaseViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import m5.b1_2;

/**
 * Delivers an upload response on the view model. Code 200 publishes message through uploadResult;
 * any other code shows message as a toast.
 */
@DebugMetadata(c = "com.almefen.spliter.ai.viewModel.MainActivityViewModel$upload$1$1$1", f = "MainActivityViewModel.kt", l = {}, m = "invokeSuspend")
public final class UploadResult extends g_2 implements Function2 {
    public final int code;
    public final MainActivityViewModel viewModel;
    public final String message;
    public final Function1<Integer, Unit> callback;

    public UploadResult(int i, MainActivityViewModel mainActivityViewModel, String str, Function1<? super Integer, Unit> function1, Continuation<? super UploadResult> continuation) {
        super(continuation);
        this.code = i;
        this.viewModel = mainActivityViewModel;
        this.message = str;
        this.callback = (Function1<Integer, Unit>) function1;
    }

    @Override
    public final Continuation<Unit> c(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new UploadResult(this.code, this.viewModel, this.message, this.callback, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((UploadResult) (Object) c(coroutineScope, (Continuation) continuation)).l(Unit.INSTANCE);
    }

    @Override
    public final Object l(Object obj) {
        b1_2.R(obj);
        if (this.code == 200) {
            this.viewModel.uploadResult.j(this.message);
        } else {
            this.viewModel.eventChannel.k(new BaseViewModel.Event.ToastStrEvent(this.message));
        }
        // callback receives the code whichever branch ran, so callers see failures too.
        this.callback.invoke(new Integer(this.code));
        return Unit.INSTANCE;
    }
}
