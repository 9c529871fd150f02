package app.billing;

@a8.e_2(
        c = "com.almefen.spliter.ai.util.MyNetworkUtil",
        f = "MyNetworkUtil.kt",
        l = {24},
        m = "info"
)
public final class InfoContinuation extends a8.c {
    public e8.l_2 callback;

    public Object info;

    public int state;

    public final MyNetworkUtil network;

    public InfoContinuation(MyNetworkUtil network, y7.d_2<? super InfoContinuation> continuation) {
        super((y7.d_2)continuation);
        this.network = network;
    }

    // Keeps the resumed value in info and sets the sign bit of state without touching its lower
    // bits. It then re-enters info with null as the first argument.
    @Override
    public final Object l(Object result) {
        this.info = result;
        this.state |= Integer.MIN_VALUE;
        return this.network.info(null, this);
    }

}
