/*
 * Flow collector that writes each emitted value into a state object cast to y1_2 and returns Unit
 * without suspending. Every kind takes the same path, so kind does not change the result.
 */
package androidx.compose.runtime;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class b3_2 implements kotlinx.coroutines.flow.FlowCollector {
    public final int a;
    public final x1 b;

    public b3_2(x1 state, int kind) {
        this.a = kind;
        this.b = state;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        switch (this.a) {
            case 0:
                ((y1_2) this.b).setValue(value);
                return Unit.INSTANCE;
            case 1:
                ((y1_2) this.b).setValue(value);
                return Unit.INSTANCE;
            case 2:
                ((y1_2) this.b).setValue(value);
                return Unit.INSTANCE;
            default:
                ((y1_2) this.b).setValue(value);
                return Unit.INSTANCE;
        }
    }
}
