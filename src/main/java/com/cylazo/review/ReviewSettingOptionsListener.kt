/*
 * Applies settings toggles to the review course screen, choosing the action by the enum constant's
 * ordinal. Only ordinals 0, 1, 2 and 7 have an effect; every other ordinal is ignored.
 */
package com.cylazo.review

import com.cylazo.course.template.WordReviewCard
import com.cylazo.main.view.SettingChangeListener
import com.cylazo.main.view.SettingOptionsLayout

class ReviewSettingOptionsListener(
    val activity: ReviewCourseActivity
) : SettingChangeListener {

    override fun onSettingChanged(enabled: Boolean, type: SettingOptionsLayout.Type) {
        // Dispatches on the position of the option within SettingOptionsLayout.Type
        when (type.ordinal) {
            0 -> activity.setPinyinVisible(enabled)
            1 -> activity.setTranslationVisible(enabled)
            2 -> {
                activity.binding.actionPanel.actionPanelListen.setSpeedMode(enabled)
                // Skipped when no template is current.
                activity.currentTemplate?.onRecordingChanged(enabled)
            }

            7 -> {
                val card = activity.currentTemplate
                // Templates other than WordReviewCard ignore this setting.
                if (card is WordReviewCard) {
                    card.setFirstShowTr(enabled)
                }
            }

            else -> {}
        }
    }
}
