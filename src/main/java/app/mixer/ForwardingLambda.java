/*
 * Adapts a one-argument block to a Kotlin Function1: invoke passes its argument to the block,
 * ignores any result and returns Unit.
 */
package app.mixer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ForwardingLambda extends Lambda implements Function1 {

    public final Function1<Object, Unit> block;

    public ForwardingLambda(Function1<Object, Unit> block) {
        super(1);
        this.block = block;
    }

    @Override
    public Object invoke(Object obj) {
        block.invoke(obj);
        return Unit.INSTANCE;
    }
}
