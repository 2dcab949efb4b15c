package com.cylazo.course.options

import android.content.Context
import android.widget.LinearLayout
import listener.ExerciseActionListener

/**
 * The options grid of the choose-the-sound exercise (XSD): its option views and the template's
 * listener, to which a pick and its completion are reported.
 */
class OptionsLayoutGridXSD(context: Context) : LinearLayout(context) {

    val optionViews = arrayListOf<OptionItemView>()

    private var listener: ExerciseActionListener? = null
    val actionListener: ExerciseActionListener?
        get() = listener

    fun setActionListener(actionListener: ExerciseActionListener?) {
        listener = actionListener
    }
}
