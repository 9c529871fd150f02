package app.billing;

@a8.e_2(
        c = "com.almefen.spliter.ai.util.MyNetworkUtil",
        f = "MyNetworkUtil.kt",
        l = {121, 125},
        m = "download"
)
public final class DownloadContinuation extends a8.c {
    public Object fileUrl;

    public Object destPath;

    public Object callback;

    public Object result;

    public int state;

    public final MyNetworkUtil network;

    public DownloadContinuation(MyNetworkUtil network, y7.d_2<? super DownloadContinuation> continuation) {
        super((y7.d_2)continuation);
        this.network = network;
    }

    // Stores the resumed value and sets the sign bit of state, leaving its lower bits unchanged.
    // It then re-enters download with this object as the only non-null argument.
    @Override
    public final Object l(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return this.network.download(null, null, null, this);
    }

}
