package app.billing;

@a8.e_2(
        c = "com.almefen.spliter.ai.util.MyNetworkUtil",
        f = "MyNetworkUtil.kt",
        l = {40},
        m = "stems"
)
public final class StemsContinuation extends a8.c {
    public MyNetworkUtil owner;

    public Object input;

    public int state;

    public e8.l_2 callback;

    public final MyNetworkUtil outer;

    public StemsContinuation(MyNetworkUtil outer, y7.d_2<? super StemsContinuation> continuation) {
        super((y7.d_2)continuation);
        this.outer = outer;
    }

    // Stores the resumed value in input and sets the sign bit of state. It re-enters stems through
    // outer, not owner, with null as the first argument.
    @Override
    public final Object l(Object result) {
        this.input = result;
        this.state |= Integer.MIN_VALUE;
        return this.outer.stems(null, this);
    }
}
