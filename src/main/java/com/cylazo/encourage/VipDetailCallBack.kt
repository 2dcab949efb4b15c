/*
 * On success, stores the result as a VipDetailRuleModel in the shared reference and then shows the
 * tuition-back rule dialog; a result of any other type makes the cast throw.
 */
package com.cylazo.encourage

import com.cylazo.api.HttpCallBack
import com.cylazo.model.VipDetailRuleModel
import com.cylazo.util.DialogUtil
import kotlin.jvm.internal.Ref

class VipDetailCallBack(
    val modelRef: Ref.ObjectRef<VipDetailRuleModel?>,
    val activity: EncourageActivity,
) : HttpCallBack<Any?>() {
    override fun success(result: Any?) {
        val m = result as VipDetailRuleModel
        modelRef.element = m
        m.title
        m.body
        DialogUtil.showTuitionBackRuleDialog(activity)
    }
}
