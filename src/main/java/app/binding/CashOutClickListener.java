/*
 * One click handler for CashOutActivity, with the action code choosing the response. Code 0 opens
 * the withdrawal dialog, 1 opens AccountCheckActivity, 2 selects tab 1, and any other code selects
 * tab 2.
 */
package app.binding;

import android.view.View;

import com.cylazo.me.AccountCheckActivity;
import com.cylazo.me.vip.CashOutActivity;
import com.cylazo.talk.util.TalkDialogs;

import ui.ViewUtils;

public final class CashOutClickListener implements View.OnClickListener {
    public final CashOutActivity activity;
    public final int action;

    public CashOutClickListener(CashOutActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                TalkDialogs.showWithdrawalDialog(this.activity);
                break;
            case 1:
                ViewUtils.openActivity(this.activity, AccountCheckActivity.class, false);
                break;
            case 2:
                this.activity.selectTab(1);
                break;
            // Every action from 3 up, and any negative action, ends here and selects tab 2.
            default:
                this.activity.selectTab(2);
        }
    }
}
