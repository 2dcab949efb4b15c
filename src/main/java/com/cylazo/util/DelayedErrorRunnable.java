/*
 * When run, type 0 shows the product_info_error string through ViewUtils. Any other type calls the
 * activity's showPayError with code 15. Only type selects the path.
 */
package com.cylazo.util;

import com.cylazo.R;
import app.binding.PayActivityBase;
import ui.ViewUtils;

public final class DelayedErrorRunnable implements Runnable {
    public final int type;
    public final PayActivityBase activity;

    public DelayedErrorRunnable(PayActivityBase activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0 -> {
                ViewUtils.showMessage(this.activity, R.string.product_info_error);
            }
            default -> {
                this.activity.showPayError(15);
            }
        }
    }

}
