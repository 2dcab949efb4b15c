/*
 * Click handler for PaySuccessActivity, keyed by action. Actions 0 and 1 both close the screen,
 * and every other value opens PurchaseHistoryActivity.
 */
package app.binding;

import android.view.View;

import com.cylazo.me.vip.PaySuccessActivity;
import com.cylazo.me.vip.PurchaseHistoryActivity;

import ui.ViewUtils;

public final class PaySuccessClickListener implements View.OnClickListener{
    public final int action;
    public final PaySuccessActivity activity;

    public PaySuccessClickListener(PaySuccessActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
            switch (this.action) {
                case 0:
                    this.activity.finish();
                    break;
                case 1:
                    this.activity.finish();
                    break;
                default:
                    // This path does not call finish, so the success activity is not closed here.
                    ViewUtils.openActivity(this.activity, PurchaseHistoryActivity.class, false);
            }
    }
}
