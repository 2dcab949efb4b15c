/*
 * Click handler for ChaoTXActivity, chosen by action. Action 0 closes the screen, 1 passes a
 * ChaoTxActionHandler to UserInfoData.INSTANCE.withUser, and any other value opens the help
 * screen.
 */
package app.binding;

import android.view.View;

import com.cylazo.main.util.UserInfoData;
import com.cylazo.me.vip.ChaoTXActivity;
import com.cylazo.me.vip.ChaoTXHelpActivity;

import ui.ViewUtils;

public final class ChaoTXClickListener implements View.OnClickListener {
    public final ChaoTXActivity activity;
    public final int action;

    public ChaoTXClickListener(ChaoTXActivity activity,int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                this.activity.finish();
                break;
            case 1:
                // The handler gets its own action code, 2, which is separate from this listener's
                // action.
                UserInfoData.INSTANCE.withUser(new ChaoTxActionHandler(this.activity,2));
                break;
            default:
                ViewUtils.openActivity(this.activity, ChaoTXHelpActivity.class, false);
        }

    }
}
