/*
 * Click handler for the account settings screen, chosen by an action code: code 0 logs a
 * purchase-history event and opens PurchaseHistoryActivity, and any other code logs a
 * delete-account event and opens DelAccountActivity.
 */
package app.callback2;

import android.view.View;

import com.cylazo.me.vip.PurchaseHistoryActivity;
import com.cylazo.setting.AccountSettingActivity;
import com.cylazo.setting.DelAccountActivity;

import ui.ViewUtils;

public final class AccountClickListener implements View.OnClickListener {

    public final int action;
    public final AccountSettingActivity activity;

    public AccountClickListener(AccountSettingActivity activity, int kind) {
        this.action = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        int action = this.action;
        AccountSettingActivity activity = this.activity;

        // Each branch logs its analytics event before starting the screen, so the event is already
        // recorded if the launch then throws; every value other than 0 lands in the delete-account
        // branch.
        switch (action) {
            case 0:
                int i = AccountSettingActivity.$stable;
                androidx.datastore.preferences.AnalyticsTracker.logEvent(activity, "settings_purchaseHistory");
                ViewUtils.startActivity(activity, PurchaseHistoryActivity.class, false);
                break;
            default:
                int j = AccountSettingActivity.$stable;
                androidx.datastore.preferences.AnalyticsTracker.logEvent(activity, "settings_deleteAccount");
                ViewUtils.startActivity(activity, DelAccountActivity.class, false);
                break;
        }
    }
}
