/*
 * On a successful request, stores the returned rule model in the shared reference and then shows
 * the tuition rule dialog, so the value is already set when the dialog appears.
 */
package app.binding

import com.cylazo.api.HttpCallBack
import com.cylazo.me.vip.VipPlanActivity
import com.cylazo.model.VipDetailRuleModel
import com.cylazo.util.DialogUtil
import kotlin.jvm.internal.Ref

class VipRuleCallback(
    val result: Ref.ObjectRef<VipDetailRuleModel?>,
    val activity: VipPlanActivity
) : HttpCallBack<VipDetailRuleModel>() {

    override fun success(t: VipDetailRuleModel) {
        result.element = t
        DialogUtil.showTuitionBackRuleDialog(activity)
    }
}
