package com.cylazo.course.template

import android.view.View

/** The writing card's hint button (kind 3): the board shows how the stroke due is written. */
class TemplateClickListener(private val view: WritingExerciseView, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        view.binding.writeComposeView.incrementRedraw()
    }
}
