/*
 * Function2 whose behaviour depends on kind. Kinds 0 and 1 forward both arguments, with the stored
 * target, to the recomposition runner and snapshot-flow helpers. Kind 2 sorts the second argument
 * by type into an internal.x_2 holder. Any other kind calls a stored Function1 with the first
 * argument and ignores the second.
 */
package androidx.compose.runtime;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class d2_2 implements Function2 {
    public final int a;
    public final Object b;

    public d2_2(Object target, int kind) {
        this.a = kind;
        this.b = target;
    }

    @Override
    public final Object invoke(Object value, Object value2) {
        int kind = this.a;
        Object target = this.b;
        switch (kind) {
            case 0:
                return Recomposer$recompositionRunner$2.b((f2_2) target, (Set) value,
                        (androidx.compose.runtime.snapshots.g_2) value2);
            case 1:
                return SnapshotStateKt__SnapshotFlowKt$snapshotFlow$1.b((kotlinx.coroutines.channels.d_2) target, (Set) value,
                        (androidx.compose.runtime.snapshots.g_2) value2);
            case 2:
                {
                    androidx.compose.runtime.internal.x_2 holder = (androidx.compose.runtime.internal.x_2) target;
                    // The three type checks are separate ifs, so an object of several of these
                    // types goes through every matching branch.
                    if (value2 instanceof k_2) {
                        k_2 instance = (k_2) value2;
                        androidx.collection.a1_2 hashSet = holder.h;
                        // The set h is created on first use and kept on the holder, so later calls
                        // add to the same set.
                        if (hashSet == null) {
                            int ignored = androidx.collection.r1.a;
                            hashSet = new androidx.collection.a1_2();
                            holder.h = hashSet;
                        }
                        hashSet.j(instance);
                        holder.f.b(instance);
                    }
                    if (value2 instanceof h2_2) {
                        holder.d((h2_2) value2);
                    }
                    if (value2 instanceof b2_2) {
                        ((b2_2) value2).d();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Function1 function = (Function1) target;
                    function.invoke(value);
                    return Unit.INSTANCE;
                }
        }
    }
}
