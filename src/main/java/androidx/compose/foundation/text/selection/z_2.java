/*
 * Collects target points from a flow and moves an animatable toward each one. Depending on the
 * check in emit, a new target is handled in one of two ways. It is either handed to a coroutine
 * launched in the stored scope, so emit returns at once, or applied through animatable.e, so emit
 * suspends while that call does.
 */
package androidx.compose.foundation.text.selection;

import geometry.PackedPoint;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class z_2 implements kotlinx.coroutines.flow.FlowCollector {
    public final androidx.compose.animation.core.a_2 a;
    public final kotlinx.coroutines.f0_2 b_3;

    public z_2(androidx.compose.animation.core.a_2 animatable, kotlinx.coroutines.f0_2 scope) {
        this.a = animatable;
        this.b_3 = scope;
    }

    @Override
    public final Object emit(Object newValue, Continuation continuation) {
        long target = ((PackedPoint) newValue).packedValue;
        androidx.compose.animation.core.a_2 animatable = this.a;
        // When both positions are set and their coordinate differs, the change is launched in the scope instead.
        if (com.azure.core.util.serializer.c_2.v(((PackedPoint) animatable.d()).packedValue) && com.azure.core.util.serializer.c_2.v(target)
                && PackedPoint.getCoordinate(((PackedPoint) animatable.d()).packedValue) != PackedPoint.getCoordinate(target)) {
            SelectionMagnifierKt$rememberAnimatedMagnifierPosition$1$1$2$1 block = new SelectionMagnifierKt$rememberAnimatedMagnifierPosition$1$1$2$1(animatable,
                    target, null);
            // Returns Unit without waiting for the launched block.
            kotlinx.coroutines.i0_2.s(this.b_3, null, null, block, 3);
            return Unit.INSTANCE;
        }
        // A COROUTINE_SUSPENDED result is passed back so the collector suspends; any other result
        // is replaced by Unit.
        Object result = animatable.e(new PackedPoint(target), continuation);
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }
}
