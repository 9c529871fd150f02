/*
 * Records a suppressed throwable through Throwable.addSuppressed on the first argument.
 */
package app.internal;

public final class JavaSuppressionStrategy extends androidx.fragment.app.y_2 {
    @Override
    public void f(Throwable throwable, Throwable throwable2) {
        throwable.addSuppressed(throwable2);
    }
}
