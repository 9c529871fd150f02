/*
 * Discards suppressed throwables: this override of f records nothing.
 */
package app.internal;

public final class NoOpSuppressionStrategy extends androidx.fragment.app.y_2 {
    @Override
    public void f(Throwable throwable, Throwable throwable2) {
    }
}
