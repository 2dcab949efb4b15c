package com.cylazo.character

import android.content.Context
import android.widget.FrameLayout
import com.cylazo.main.view.SettingChangeListener
import com.cylazo.main.view.SettingOptionsLayout

/** The character lesson's "more" dialog: the lesson option switches, changes reported to [listener]. */
class LessonMoreDialogView(context: Context, listener: SettingChangeListener) : FrameLayout(context) {

    val optionsLayout = SettingOptionsLayout(context)

    init {
        optionsLayout.setCheckedChangeListener(listener)
        addView(optionsLayout)
    }
}
