/*
 * Runs one of two deferred actions on a PayActivityBase, chosen by index. Index 0 ends a pending
 * payment wait with an error, and any other index posts a DelayedErrorRunnable to the UI thread.
 */
package app.binding;

import com.cylazo.util.DelayedErrorRunnable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActivityTaskRunnable implements Function0<Unit> {
    public final PayActivityBase activity;
    public final int index;

    public ActivityTaskRunnable(PayActivityBase activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final Unit invoke() {
        Unit result;
        switch (this.index) {
            case 0:
                // The flag is cleared before the error is shown, so another call shows nothing
                // until awaitingPayment is set true again.
                if (this.activity.awaitingPayment) {
                    this.activity.awaitingPayment = false;
                    this.activity.showPayError(16);
                }

                result = Unit.INSTANCE;
                break;
            default:
                this.activity.runOnUiThread(new DelayedErrorRunnable(this.activity, 1));
                result = Unit.INSTANCE;
        }

        return result;
    }
}
