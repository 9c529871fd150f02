/*
 * A shared zero-argument function whose invoke does nothing and returns Unit, used where a
 * callback is required but no action is wanted.
 */
package app.billing;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultProvider extends Lambda implements Function0 {

    public static final DefaultProvider INSTANCE = new DefaultProvider();

    public DefaultProvider() {
        super(0);
    }

    @Override // e8.Function0
    public final Object invoke() {
        return kotlin.Unit.INSTANCE;
    }
}
