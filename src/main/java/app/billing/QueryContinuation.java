package app.billing;

import e8.q_2;

@a8.e_2(
        c = "com.almefen.spliter.ai.util.MyNetworkUtil",
        f = "MyNetworkUtil.kt",
        l = {107},
        m = "query"
)
public final class QueryContinuation extends a8.c {
    public Object query;

    public int state;

    public q_2 callback;

    public final MyNetworkUtil network;

    public QueryContinuation(MyNetworkUtil network, y7.d_2<? super QueryContinuation> continuation) {
        super((y7.d_2)continuation);
        this.network = network;
    }

    // Keeps the resumed value in query and sets only the sign bit of state. It then re-enters
    // query with null for both leading arguments.
    @Override
    public final Object l(Object result) {
        this.query = result;
        this.state |= Integer.MIN_VALUE;
        return this.network.query(null, null, this);
    }

}
