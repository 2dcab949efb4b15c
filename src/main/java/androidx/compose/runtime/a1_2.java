/*
 * Function1 whose behaviour depends on kind. Kind 0 removes a stored continuation from a list held
 * by a b1_2. Any other kind creates a snapshots.b with a fresh id and the two stored functions.
 */
package androidx.compose.runtime;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class a1_2 implements Function1 {
    public final int a;
    public final Object b;
    public final Object c;

    public a1_2(int kind, Object first, Object second) {
        this.a = kind;
        this.b = first;
        this.c = second;
    }

    @Override
    public final Object invoke(Object argument) {
        switch (this.a) {
            case 0:
                {
                    b1_2 holder = (b1_2) this.b;
                    Object lock = holder.b;
                    kotlinx.coroutines.k_2 continuation = (kotlinx.coroutines.k_2) this.c;
                    // In a b1_2 built by its default variant, b is a plain lock object and c is an
                    // ArrayList, so the removal runs while holding that lock.
                    synchronized (lock) {
                        ((ArrayList) holder.c).remove(continuation);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    androidx.compose.runtime.snapshots.j_2 snapshotArgument = (androidx.compose.runtime.snapshots.j_2) argument;
                    long id;
                    // Takes the next id from the shared counter under its lock.
                    synchronized (androidx.compose.runtime.snapshots.m_2.c) {
                        // Example: with the counter at 7, this snapshot gets id 7 and the counter
                        // becomes 8, so no two calls receive the same id.
                        id = androidx.compose.runtime.snapshots.m_2.e;
                        androidx.compose.runtime.snapshots.m_2.e = 1 + id;
                    }
                    Function1 firstFunction = (Function1) this.b;
                    Function1 secondFunction = (Function1) this.c;
                    return new androidx.compose.runtime.snapshots.b(id, snapshotArgument, firstFunction, secondFunction);
                }
        }
    }
}
