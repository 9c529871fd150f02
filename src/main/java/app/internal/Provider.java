package app.internal;

/**
 * A provider of instances.
 *
 * @param <T> The type of instances provided.
 */
public interface Provider<T> {

    /**
     * Provides an instance of the given type.
     *
     * @return an instance of the given type.
     */
    T get();
}
