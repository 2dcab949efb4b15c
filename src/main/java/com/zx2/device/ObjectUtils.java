/*
 * Null check that returns its argument, so it can be used inline.
 */
package com.zx2.device;

public class ObjectUtils {
    public static <T> T requireNonNull(final T o) {
        if(o == null) throw new NullPointerException();
        return o;
    }
}
