/*
 * Holds a mutable Function1 and a continuation k_2, both null until assigned.
 */
package androidx.compose.runtime;

import kotlin.jvm.functions.Function1;

public final class d_2 {
    public Function1 a;
    public kotlinx.coroutines.k_2 b;
}
