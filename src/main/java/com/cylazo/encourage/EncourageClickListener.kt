package com.cylazo.encourage

import android.view.View
import com.cylazo.ai.SwitchedHttpCallBack
import com.cylazo.api.ClockApi
import com.cylazo.medal.MedalActivity
import com.cylazo.util.AppSettings
import ui.ViewUtils

/**
 * The check-in calendar's clicks: 0 repairs the chosen missed day (its check-in dialog comes from
 * /v2/clock/mend-info, SwitchedHttpCallBack 15), 1 closes the screen, 2 closes the new medal,
 * 3 opens the medals, 4 and 5 go to the previous and the next month, 6 shows the shield rule.
 */
class EncourageClickListener(private val activity: EncourageActivity, private val type: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            0 -> {
                activity.popupWindow?.dismiss()
                ClockApi.getMendInfo(activity.clockTag, SwitchedHttpCallBack(15, activity, ""))
            }
            1 -> activity.finish()
            2 -> ViewUtils.gone(activity.binding().medalLayout)
            3 -> ViewUtils.launchWithExtra(activity, "tid", AppSettings.getUid(), MedalActivity::class.java)
            4 -> activity.loadMonth(activity.monthOffset - 1)
            5 -> activity.loadMonth(activity.monthOffset + 1)
            else -> ClockApi.getShieldRule(EncourageCallBack(activity))
        }
    }
}
