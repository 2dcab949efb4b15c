package com.cylazo.encourage

import com.cylazo.api.HttpCallBack
import com.cylazo.model.VipDetailRuleModel
import com.cylazo.util.DialogUtil
import kotlin.jvm.internal.Ref

/**
 * Stores the loaded tuition-back rule in the shared holder before showing the dialog, so later taps
 * skip the request.
 */
class RuleCallBack(
    val result: Ref.ObjectRef<*>,
    val activity: EncourageActivity
) : HttpCallBack<VipDetailRuleModel>() {

    override fun success(any: VipDetailRuleModel) {
        @Suppress("UNCHECKED_CAST")
        (result as Ref.ObjectRef<Any?>).element = any
        DialogUtil.showTuitionBackRuleDialog(activity)
    }
}
