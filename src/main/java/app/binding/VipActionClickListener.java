/*
 * Click handler for VipActionActivity, backed by one VipPlanModel. Actions 0 and 1 open
 * ActionRuleActivity with the plan's rule text, and any other action routes to the plan's help
 * value.
 */
package app.binding;

import android.os.Bundle;
import android.view.View;

import com.cylazo.ext.AppUtils;
import com.cylazo.me.vip.ActionRuleActivity;
import com.cylazo.me.vip.VipActionActivity;
import com.cylazo.model.VipPlanModel;

import ui.ViewUtils;

public final class VipActionClickListener implements View.OnClickListener {
    public final int action;
    public final VipPlanModel model;
    public final VipActionActivity activity;

    public VipActionClickListener(VipPlanModel model,VipActionActivity activity,int action) {
        this.action = action;
        this.model = model;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
            case 1:
                // The rule title and description go under the keys "title" and "desc", so
                // ActionRuleActivity must read those same keys.
                Bundle bundle = new Bundle();
                bundle.putString("title", this.model.getRule_title());
                bundle.putString("desc", this.model.getRule_desc());
                ViewUtils.openActivityWithBundle(this.activity, ActionRuleActivity.class, bundle, 12);
                break;
            default:
                // The plan's help value is the route target, and the same fixed label is passed
                // for both text arguments.
                AppUtils.routeUriDefaultFrom(this.model.getHelp(), this.activity, "返学费计划帮助信息", "返学费计划帮助信息", 16);
        }

    }
}
