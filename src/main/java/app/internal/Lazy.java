package app.internal;

/**
 * Deferred access to one object; SingletonProvider computes and caches it.
 */
public interface Lazy<T> {
  /** Returns the object. */
  T get();
}
