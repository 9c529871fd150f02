package app.billing;

@a8.e_2(
        c = "com.almefen.spliter.ai.util.MyNetworkUtil",
        f = "MyNetworkUtil.kt",
        l = {72, 84, 87},
        m = "upload"
)
public final class UploadContinuation extends a8.c {
    public Object fileList;

    public Object files;

    public Object uploadResult;

    public Object result;

    public int state;

    public final MyNetworkUtil network;

    public UploadContinuation(MyNetworkUtil network, y7.d_2<? super UploadContinuation> continuation) {
        super((y7.d_2)continuation);
        this.network = network;
    }

    // Stores the resumed value and sets the sign bit of state, keeping its lower bits. It then
    // re-enters upload with nulls for both leading arguments.
    @Override
    public final Object l(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return this.network.upload(null, null, this);
    }

}
