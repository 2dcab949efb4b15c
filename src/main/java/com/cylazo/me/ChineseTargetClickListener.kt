/*
 * Handles taps on the target-setting screen: each control gets its own instance, and the
 * constructor's action number picks the branch. Every branch reads or writes state held on
 * ChineseTargetActivity, such as its binding, levels, labels and user, so that state must be set
 * up before any tap arrives.
 */
package com.cylazo.me

import android.os.Bundle
import android.view.View
import com.huawei.hms.adapter.PrefsHelper
import com.cylazo.guide.GuideStartActivity
import com.cylazo.main.util.UserSync
import com.cylazo.util.DialogUtil
import ui.ViewUtils

class ChineseTargetClickListener(
    val activity: ChineseTargetActivity,
    val action: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Actions 0 to 4 each have their own branch; any other value, negatives included, opens
        // the retest guide.
        when (action) {
            0 -> activity.finish()
            1 -> {
                // The switch is flipped first and then read back, so the stored remindStudy flag
                // always matches what the switch shows.
                activity.binding.switchButton.isChecked = !activity.binding.switchButton.isChecked
                val checked = activity.binding.switchButton.isChecked
                PrefsHelper.putBoolean(0, "CylaZo", "remindStudy", checked)
            }
            2 -> {
                // Only a strictly higher level is saved: with currentLevel 3, selecting 3 or 2
                // does nothing, while selecting 4 sets the target, stores "4" on the user and
                // syncs the user.
                if (activity.selectedLevel > activity.currentLevel) {
                    activity.targetLevel = activity.selectedLevel
                    activity.refreshTarget()
                    activity.user?.target_level = activity.targetLevel.toString()
                    UserSync.update(activity.user)
                }
            }
            3 -> ViewUtils.startActivity(activity, RemindMeActivity::class.java, false)
            4 -> {
                if (activity.labels.isEmpty()) {
                    activity.showEmptyLabels()
                    return
                }
                val labels = arrayListOf<String>()
                var selectIndex = 0
                // A null label shows as empty text. If several labels match action_plan, the last
                // one wins; if none match, index 0 is preselected.
                activity.labels.forEachIndexed { index, label ->
                    labels.add(label.label ?: "")
                    if (activity.user?.action_plan == label.name) {
                        selectIndex = index
                    }
                }
                DialogUtil.showTextOptionsDialog(
                    selectIndex,
                    activity,
                    labels,
                    OptionsItemTask(
                        1,
                        labels,
                        activity
                    )
                )
            }
            else -> {
                val intent = Bundle()
                if (activity.binding.reTest.tag != null) {
                    // A tag that is set must hold an integer string, or toInt throws.
                    intent.putInt("type", activity.binding.reTest.tag.toString().toInt())
                } else {
                    intent.putInt("type", 2)
                }
                intent.putBoolean("fromTarget", true)
                ViewUtils.startActivityWithBundle(
                    activity,
                    GuideStartActivity::class.java,
                    intent,
                    12
                )
            }
        }
    }
}
