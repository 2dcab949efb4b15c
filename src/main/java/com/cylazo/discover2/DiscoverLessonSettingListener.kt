/*
 * Applies setting toggles from the lesson detail options: translation shows or hides translations
 * in the entity list, speed redraws the list and may adjust volume, and other types are ignored.
 */
package com.cylazo.discover2

import com.cylazo.main.view.SettingChangeListener
import com.cylazo.main.view.SettingOptionsLayout

class DiscoverLessonSettingListener(private val activity: Discover2LessonDetailActivity) : SettingChangeListener {

    override fun onSettingChanged(checked: Boolean, type: SettingOptionsLayout.Type) {
        val adapter = activity.entityAdapter
        when (type) {
            SettingOptionsLayout.Type.Tr -> {
                activity.showOrHint = checked
                adapter.showTranslation = checked
                adapter.notifyDataSetChanged()
            }
            SettingOptionsLayout.Type.Speed -> {
                adapter.notifyDataSetChanged()
                // Volume changes only while ORIGIN audio plays: checked gives 0.7 and unchecked
                // restores 1.0.
                if (activity.audioSource == Discover2LessonDetailActivity.PlayingAudioSource.ORIGIN) {
                    activity.setVolume(if (checked) 0.7f else 1.0f)
                }
            }
            else -> {}
        }
    }
}
