/*
 * Forwards get to a delegate that is assigned after construction; calling get before that throws
 * IllegalStateException.
 */
package app.internal;

public final class DelegatingProvider<T> implements Provider<T> {
    public Provider<T> delegate;

    @Override
    public T get() {
        if (delegate == null) {
            throw new IllegalStateException();
        }
        return delegate.get();
    }
}
