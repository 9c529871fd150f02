package app.internal;

import java.util.Objects;

public final class SingletonProvider<T> implements Provider<T>, Lazy<T> {

    /**
     * This sentinel is distinct from null, so a provider returning null still has that result
     * cached.
     */
    public static final Object UNINITIALIZED = new Object();
    public volatile Provider<T> delegate;
    public volatile Object instance = UNINITIALIZED;

    public SingletonProvider(Provider<T> delegate) {
        this.delegate = delegate;
    }

    /**
     * Wraps the provided provider, if needed, in a {@link SingletonProvider} in order to ensure that
     * it exhibits singleton behavior.
     */
    public static <P extends Provider<T>, T> Provider<T> ensureSingleton(P provider) {
        // An existing singleton is returned as is rather than wrapped in a second cache layer.
        if (provider instanceof SingletonProvider) {
            return provider;
        }
        return new SingletonProvider<T>(provider);
    }

    /**
     * Wraps the provided provider, if needed, in a {@link SingletonProvider} in order to ensure that
     * it exhibits singleton behavior and implements {@link Lazy}.
     */
    public static <P extends Provider<T>, T> Lazy<T> asLazy(P provider) {
        // Any Lazy is returned unchanged, even one that is not a SingletonProvider.
        if (provider instanceof Lazy) {
            return (Lazy<T>) provider;
        }
        // A null provider fails here rather than on the first get.
        return new SingletonProvider<T>(Objects.requireNonNull(provider));
    }

    /**
     * If the object was not yet provided this will initialize the delegate {@link Provider} and get
     * the corresponding object from it. This method is thread-safe.
     */
    @Override
    public T get() {
        // Volatile read outside the lock; once initialized, callers never synchronize.
        Object localInstance = instance;
        if (localInstance == UNINITIALIZED) {
            synchronized (this) {
                localInstance = instance;
                if (localInstance == UNINITIALIZED) {
                    Provider<T> provider = delegate;
                    localInstance = provider.get();
                    // provider.get() can re-enter this method on the same thread because the lock
                    // is reentrant. If that inner call already stored a different object, the
                    // cycle is reported.
                    Object currentInstance = instance;
                    if (currentInstance != UNINITIALIZED && currentInstance != localInstance) {
                        throw new IllegalStateException(
                                "Scoped provider was invoked recursively returning different results: "
                                        + currentInstance
                                        + " & "
                                        + localInstance
                                        + ". This is likely due to a circular dependency.");
                    }
                    instance = localInstance;

                    // We can release the reference of the delegate once we have the cached instance.
                    delegate = null;
                }
            }
        }
        return (T) localInstance;
    }

}
