/*
 * Applies a changed setting switch on the detail screen, chosen by the option type's ordinal. The
 * first ordinal toggles content visibility and refreshes the content, the next two set sound and
 * auto play, and later ordinals are ignored.
 */
package com.cylazo.vocabulary

import com.cylazo.main.view.OnSettingOptionChangeListener
import com.cylazo.main.view.SettingOptionsLayout

class SettingOptionsHandler(
    private val activity: VocabularyDetailActivity
) : OnSettingOptionChangeListener {
    override fun onOptionChanged(z: Boolean, type: SettingOptionsLayout.Type) {
        when (type.ordinal) {
            0 -> {
                activity.detailView.setContentVisible(z)
                activity.refreshContent()
            }

            1 -> activity.detailView.setSoundEnabled(z)
            2 -> activity.detailView.setAutoPlay(z)
        }
    }
}
