/*
 * On a successful rule fetch, puts the returned title and body into the bottom message dialog's
 * title and content views, using setTextOrHide for each.
 */
package com.cylazo.util

import app.ui3.setTextOrHide as showText
import com.cylazo.api.ApiCallback
import com.cylazo.model.VipDetailRuleModel
import app.binding2.DialogBottomMessageBinding as BottomMessageDialogBinding

class VipRuleCallback(private val binding: BottomMessageDialogBinding) :
    ApiCallback<VipDetailRuleModel>() {
    override fun success(t: VipDetailRuleModel) {
        binding.dialogBottomMessageTitle.showText(t.title)
        binding.dialogBottomMessageContent.showText(t.body)
    }
}
