/*
 * Holds the state of StemRepository.fetchResult while it is suspended. invokeSuspend saves the
 * resumed value in query, sets the sign bit of state to mark resumption and re-enters fetchResult
 * with this continuation, from which the saved callback and value are read back.
 */
package app.billing;

import kotlin.jvm.functions.Function3;

@kotlin.coroutines.jvm.internal.DebugMetadata(
        c = "com.almefen.spliter.ai.util.MyNetworkUtil",
        f = "MyNetworkUtil.kt",
        l = {107},
        m = "query"
)
public final class QueryContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object query;

    public int state;

    // A three-argument callback kept here so it survives the suspension and can be called after
    // fetchResult resumes.
    public Function3 callback;

    public final StemRepository network;

    public QueryContinuation(StemRepository network, kotlin.coroutines.Continuation<? super QueryContinuation> continuation) {
        super((kotlin.coroutines.Continuation)continuation);
        this.network = network;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.query = result;
        this.state |= Integer.MIN_VALUE;
        return this.network.fetchResult(null, null, this);
    }

}
