/*
 * Carries the suspended state of StemRepository.createTask. owner and callback keep values across
 * the suspension point. invokeSuspend stores the resumed value in input, sets the sign bit of
 * state and calls createTask on outer again, so the call continues from the saved label instead of
 * starting over.
 */
package app.billing;

@kotlin.coroutines.jvm.internal.DebugMetadata(
        c = "com.almefen.spliter.ai.util.MyNetworkUtil",
        f = "MyNetworkUtil.kt",
        l = {40},
        m = "stems"
)
public final class StemsContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public StemRepository owner;

    public Object input;

    public int state;

    public kotlin.jvm.functions.Function1 callback;

    // The repository whose createTask is resumed, fixed at construction; owner is a separate field
    // filled during the call.
    public final StemRepository outer;

    public StemsContinuation(StemRepository outer, kotlin.coroutines.Continuation<? super StemsContinuation> continuation) {
        super((kotlin.coroutines.Continuation)continuation);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.input = result;
        this.state |= Integer.MIN_VALUE;
        return this.outer.createTask(null, this);
    }
}
