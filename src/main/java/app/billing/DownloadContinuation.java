/*
 * Keeps the state of StemRepository.downloadStems across its suspension points. The three Object
 * fields hold values carried between steps, and invokeSuspend stores the resumed value and
 * re-enters downloadStems with this object, which supplies the real arguments.
 */
package app.billing;

@kotlin.coroutines.jvm.internal.DebugMetadata(
        c = "com.almefen.spliter.ai.util.MyNetworkUtil",
        f = "MyNetworkUtil.kt",
        l = {121, 125},
        m = "download"
)
public final class DownloadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object fileUrl;

    public Object destPath;

    public Object callback;

    public Object result;

    // Resume label. Setting the sign bit in invokeSuspend marks this continuation as resumed, so
    // downloadStems reuses it rather than creating a new one.
    public int state;

    public final StemRepository network;

    public DownloadContinuation(StemRepository network, kotlin.coroutines.Continuation<? super DownloadContinuation> continuation) {
        super((kotlin.coroutines.Continuation)continuation);
        this.network = network;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        // Null arguments are passed because the resumed call reads its inputs back from this
        // continuation.
        return this.network.downloadStems(null, null, null, this);
    }

}
