/*
 * Handles the shield-rule request. On success the response is cast to ClockShieldRule, stored in
 * the caller's reference and shown in a dialog. When the request ends, the loading dialog is
 * dismissed.
 */
package com.cylazo.encourage

import app.checkin.ClockDialogs
import com.cylazo.api.HttpCallBack
import com.cylazo.model.ClockShieldRule
import kotlin.jvm.internal.Ref

class ClockShieldRuleCallBack(val ruleRef: Ref.ObjectRef<ClockShieldRule?>, val activity: EncourageMiddleActivity, type: Int) : HttpCallBack<Any?>() {

    override fun end() {
        activity.dismissLoadingDialog()
    }

    override fun success(data: Any?) {
        val bean = data as ClockShieldRule
        ruleRef.element = bean
        ClockDialogs.showShieldRuleDialog(activity, bean)
    }

}
