package com.cylazo.course.template

import android.view.Gravity
import com.cylazo.base.AppContextHolder
import com.cylazo.course.options.OptionsLayoutLinear
import com.cylazo.model.ExerciseJson

/**
 * The audio choice's options, laid out under the subject once the item layout is measured: one
 * row each (one column for two options or fewer), answered through the template, pinyin as saved.
 * [audio] is the exercise's own audio, which the play view above already holds.
 */
fun ExerciseJson.showElement(audio: String?, localFileDir: String, template: ChoiceAudioTemplate) {
    val layout = OptionsLayoutLinear(template.context)
    layout.columnCount = if (items.size <= 2) 1 else layout.columnCount
    layout.setActionListener(template)
    layout.setGravity(Gravity.BOTTOM)
    template.binding.itemLayout.addView(layout)
    layout.bindData(
        this, localFileDir,
        AppContextHolder.getApp().getSharedPreferences("CylaZo", 0).getBoolean("showPinYin", true)
    )
    for (i in 0 until layout.childCount) {
        template.shakeViews.add(layout.getChildAt(i))
    }
}
