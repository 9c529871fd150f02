/*
 * Keeps the state of StemRepository.uploadMusic across its suspension points. fileList, files and
 * uploadResult hold values that must outlive each suspension. invokeSuspend records the resumed
 * value, flags state as resumed with the sign bit and re-enters uploadMusic with this continuation
 * instead of the original arguments.
 */
package app.billing;

@kotlin.coroutines.jvm.internal.DebugMetadata(
        c = "com.almefen.spliter.ai.util.MyNetworkUtil",
        f = "MyNetworkUtil.kt",
        l = {72, 84, 87},
        m = "upload"
)
public final class UploadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object fileList;

    public Object files;

    public Object uploadResult;

    public Object result;

    // Resume label. Its sign bit set in invokeSuspend lets uploadMusic recognise this continuation
    // and continue from the stored step.
    public int state;

    public final StemRepository network;

    public UploadContinuation(StemRepository network, kotlin.coroutines.Continuation<? super UploadContinuation> continuation) {
        super((kotlin.coroutines.Continuation)continuation);
        this.network = network;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return this.network.uploadMusic(null, null, this);
    }

}
