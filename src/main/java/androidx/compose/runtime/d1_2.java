/*
 * Returns a value from a Lazy: the producer runs on first use and later calls reuse its result,
 * ignoring composer.
 */
package androidx.compose.runtime;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

public final class d1_2 implements h3_2 {

    public final Lazy a;

    public d1_2(Function0 valueProducer) {
        this.a = LazyKt.lazy(valueProducer);
    }

    @Override
    public final Object a(u1_2 composer) {
        return this.a.getValue();
    }
}
