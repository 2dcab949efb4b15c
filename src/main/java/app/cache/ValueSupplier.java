/*
 * Declares a no-argument supplier of an untyped value, passed to CacheFactory.create.
 */
package app.cache;

public interface ValueSupplier {
    Object get();
}
