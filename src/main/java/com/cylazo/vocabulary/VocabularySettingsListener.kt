package com.cylazo.vocabulary

import com.cylazo.main.view.SettingChangeListener
import com.cylazo.main.view.SettingOptionsLayout
import com.cylazo.util.DialogUtil
import listener.ActionListener

class VocabularySettingsListener(
    private val activity: VocabularyStudyActivity,
) : SettingChangeListener {

    /** Opens the lesson settings dialog (the study screen's more button) reporting to this listener. */
    fun show() = DialogUtil.showSettingOptionsDialog(activity, this)

    /**
     * Ordinals outside 0 to 2 are ignored; reordering the Type enum changes which action each
     * option triggers.
     */
    override fun onSettingChanged(enabled: Boolean, type: SettingOptionsLayout.Type) {
        // dispatch by the position of the option in SettingOptionsLayout.Type
        when (type.ordinal) {
            0 -> activity.setPinyinVisible(enabled)
            // Only templates that implement ActionListener receive this toggle; the others skip
            // it.
            1 -> (activity.currentTemplate as? ActionListener)?.onOptionChanged(enabled)
            2 -> activity.currentTemplate?.onRecordingChanged(enabled)
        }
    }
}
