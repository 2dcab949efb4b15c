/*
 * Holds two separate static x_2 instances, each constructed with the argument 7.
 */
package androidx.compose.runtime;

public abstract class a3_2 {
    public static final com.google.common.reflect.x_2 a = new com.google.common.reflect.x_2(7);
    public static final com.google.common.reflect.x_2 b = new com.google.common.reflect.x_2(7);
}
