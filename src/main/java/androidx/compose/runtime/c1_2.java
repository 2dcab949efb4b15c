/*
 * Runs an effect block as a coroutine tied to composition. e launches the block in a scope built
 * from the given context, first cancelling any job still running. f and g cancel the current job
 * and forget it. When the context carries the tooling element, the scope also uses this object as
 * its exception handler, which reports the failure to tooling and then passes it to the original
 * context's handler.
 */
package androidx.compose.runtime;

import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.CancellationException;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

public final class c1_2 implements g2_2, kotlinx.coroutines.z_2 {
    public final CoroutineContext a;
    public final kotlinx.coroutines.internal.d_2 c;
    public kotlinx.coroutines.c2_2 d;
    public final Function2 b;

    public c1_2(CoroutineContext context, Function2 effect) {
        this.a = context;
        this.b = effect;
        // Adding this under the handler key replaces any handler of the context inside the scope.
        // Without the tooling element the context is used as is.
        this.c = kotlinx.coroutines.g0_2.a(context.plus(context.get(androidx.compose.runtime.tooling.g_2.b) != null ? this
                : EmptyCoroutineContext.INSTANCE));
    }

    @Override
    public final void j(Throwable exception, CoroutineContext context) throws IllegalAccessException, InvocationTargetException {
        try {
            androidx.compose.runtime.tooling.g_2 toolingElement = (androidx.compose.runtime.tooling.g_2) context.get(androidx.compose.runtime.tooling.g_2.b);
            if (toolingElement != null) {
                androidx.compose.runtime.tooling.d_2.a(exception, new androidx.camera.camera2.adapter.o_2(6, toolingElement, this));
            }
            // The parent handler is read from the original context, where this object was not
            // added, so j does not find itself.
            kotlinx.coroutines.z_2 parentHandler = (kotlinx.coroutines.z_2) this.a.get(kotlinx.coroutines.y_2.a);
            if (parentHandler == null) {
                // With no parent handler, the exception escapes j itself.
                throw exception;
            }
            parentHandler.j(exception, context);
        } catch (Throwable thrown) {
            // Every throwable, checked or not, is rethrown as is rather than wrapped.
            throw rethrowUnchecked(thrown);
        }
    }

    @Override
    public final CoroutineContext minusKey(CoroutineContext.Key key) {
        return CoroutineContext.Element.DefaultImpls.minusKey(this, key);
    }

    @Override
    public final CoroutineContext plus(CoroutineContext context) {
        return CoroutineContext.Element.DefaultImpls.plus(this, context);
    }

    @Override
    public final CoroutineContext.Key getKey() {
        return kotlinx.coroutines.y_2.a;
    }

    @Override
    public final CoroutineContext.Element get(CoroutineContext.Key key) {
        return CoroutineContext.Element.DefaultImpls.get(this, key);
    }

    @Override
    public final Object fold(Object initial, Function2 operation) {
        return CoroutineContext.Element.DefaultImpls.fold(this, initial, operation);
    }

    @Override
    public final void e() {
        // Cancelling the previous job first means d tracks at most one launched effect.
        kotlinx.coroutines.u1_2 oldJob = this.d;
        if (oldJob != null) {
            CancellationException cancellationException = new CancellationException("Old job was still running!");
            cancellationException.initCause(null);
            oldJob.a(cancellationException);
        }
        Function2 block = this.b;
        this.d = kotlinx.coroutines.i0_2.s(this.c, null, null, block, 3);
    }

    @Override
    public final void f() {
        kotlinx.coroutines.u1_2 oldJob = this.d;
        if (oldJob != null) {
            oldJob.E(new LeftCompositionCancellationException());
        }
        this.d = null;
    }

    @Override
    public final void g() {
        kotlinx.coroutines.u1_2 oldJob = this.d;
        if (oldJob != null) {
            oldJob.E(new LeftCompositionCancellationException());
        }
        this.d = null;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
