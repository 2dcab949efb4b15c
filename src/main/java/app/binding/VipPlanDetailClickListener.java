/*
 * Click handler for VipPlanDetailActivity in which every action value, 0 or any other, ends the
 * screen with finish. The stored action does not change the outcome.
 */
package app.binding;

import android.view.View;

import com.cylazo.me.vip.VipPlanDetailActivity;

public final class VipPlanDetailClickListener implements View.OnClickListener {
    public final int action;
    public final VipPlanDetailActivity activity;

    public VipPlanDetailClickListener(VipPlanDetailActivity activity,int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        switch (this.action) {
            case 0:
                this.activity.finish();
                break;
            default:
                this.activity.finish();
        }
    }
}
