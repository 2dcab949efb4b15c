/*
 * Builds pooled values: each create call makes a new pool of the given capacity and wraps it with
 * the supplier and the one shared defaultOptions.
 */
package app.cache;

import androidx.core.util.f;

import stack.ActivityStack;

import com.google.common.reflect.x_2;

public abstract class CacheFactory {
    public static final ActivityStack defaultOptions = new ActivityStack(4, (byte)0);

    public static x_2 create(int capacity, ValueSupplier supplier) {
        f pool = new f(capacity);
        return new x_2(pool, supplier, defaultOptions, false, 16);
    }

}
