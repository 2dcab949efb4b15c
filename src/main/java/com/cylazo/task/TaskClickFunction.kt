/*
 * Wraps one of three actions in a one-argument callable, chosen by `kind`. Kind 0 passes a
 * CardResource to TaskAcceptanceActivity. Kind 1 loads that resource's border image into the card
 * box. Any other kind opens MedalActivity from TaskDetailActivity with the user id. The target and
 * the argument are cast without checking.
 */
package com.cylazo.task

import com.huawei.hms.adapter.PrefsHelper
import com.cylazo.base.CylaZoBaseActivity
import com.cylazo.ext.loadImage
import com.cylazo.medal.MedalActivity
import com.cylazo.model.CardResource
import com.cylazo.util.AppSettings
import ui.ViewUtils

class TaskClickFunction(
    val target: CylaZoBaseActivity,
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(any: Any?): Any? = when (kind) {
        0 -> (target as TaskAcceptanceActivity).onCardResource(any as CardResource)

        1 -> {
            val activity = target as TaskAcceptanceActivity
            val resource = any as CardResource
            // The two zeros are passed to `loadImage` as they stand.
            activity.binding.cardBoxView.loadImage(resource.border_image, 0, 0)
            Unit
        }

        else -> {
            val activity = target as TaskDetailActivity
            // the cached uid is read from preferences on first use
            if (AppSettings.uid.isEmpty()) {
                // If preferences hold nothing, the uid stays empty and MedalActivity is opened
                // with an empty "tid".
                AppSettings.uid = PrefsHelper.getString(0, "CylaZo", "uid", "") ?: ""
            }
            ViewUtils.openActivity(activity, "tid", AppSettings.uid, MedalActivity::class.java)
            Unit
        }
    }
}
