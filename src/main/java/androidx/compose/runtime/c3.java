/*
 * Function1 whose behaviour depends on kind. Kind 0 forwards to the snapshot-flow helper with the
 * stored set, and kind 1 passes the argument to c on the stored object. Any other kind is the
 * recomposer's handler for its effect job finishing.
 */
package androidx.compose.runtime;

import java.util.concurrent.CancellationException;

import kotlin.Result;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class c3 implements Function1 {
    public final int a;
    public final Object b;

    public c3(Object target, int kind) {
        this.a = kind;
        this.b = target;
    }

    @Override
    public final Object invoke(Object argument) {
        switch (this.a) {
            case 0:
                return SnapshotStateKt__SnapshotFlowKt$snapshotFlow$1.d((androidx.collection.a1_2) this.b, argument);
            case 1:
                ((b0_2) (k0_2) this.b).c(argument);
                return Unit.INSTANCE;
            default:
                {
                    f2_2 recomposer = (f2_2) this.b;
                    Throwable cause = (Throwable) argument;
                    CancellationException cancellationException = new CancellationException("Recomposer effect job completed");
                    cancellationException.initCause(cause);
                    kotlinx.coroutines.k_2 continuation;
                    // With a running job, the state moves to ShuttingDown. The job is then either
                    // cancelled or, when s is set, the waiting continuation q is taken and
                    // cleared. With no job, the exception is stored and the state becomes
                    // ShutDown.
                    synchronized (recomposer.b_3) {
                        kotlinx.coroutines.n1_2 job = recomposer.c;
                        continuation = null;
                        if (job != null) {
                            recomposer.v.i(Recomposer$State.ShuttingDown);
                            if (!recomposer.s) {
                                job.a(cancellationException);
                                continuation = null;
                            } else {
                                continuation = recomposer.q;
                                if (continuation == null) {
                                    continuation = null;
                                }
                            }
                            recomposer.q = null;
                            job.t(new androidx.camera.camera2.adapter.h_2(7, recomposer, cause));
                        } else {
                            recomposer.d = cancellationException;
                            recomposer.v.i(Recomposer$State.ShutDown);
                        }
                    }
                    // The taken continuation is resumed after the lock is released, so its code
                    // does not run while b_3 is held.
                    if (continuation != null) {
                        continuation.resumeWith(Result.constructor_impl(Unit.INSTANCE));
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
