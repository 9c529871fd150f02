/*
 * Holds the suspended state of StemRepository.queryTime. On resumption invokeSuspend stores the
 * value received, marks the state as resumed and calls queryTime again, passing this object so the
 * saved callback is restored from it rather than from the null argument.
 */
package app.billing;

@kotlin.coroutines.jvm.internal.DebugMetadata(
        c = "com.almefen.spliter.ai.util.MyNetworkUtil",
        f = "MyNetworkUtil.kt",
        l = {24},
        m = "info"
)
public final class InfoContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public kotlin.jvm.functions.Function1 callback;

    public Object info;

    // The sign bit set in invokeSuspend tells queryTime that this is a resumed continuation it
    // should reuse.
    public int state;

    public final StemRepository network;

    public InfoContinuation(StemRepository network, kotlin.coroutines.Continuation<? super InfoContinuation> continuation) {
        super((kotlin.coroutines.Continuation)continuation);
        this.network = network;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.info = result;
        this.state |= Integer.MIN_VALUE;
        return this.network.queryTime(null, this);
    }

}
