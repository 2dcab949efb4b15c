package com.cylazo.course.template

import android.graphics.Paint
import app.binding2.LayoutXztBinding

/**
 * Posted on the choice template's title once its text is set (kind 1): the laid-out title is
 * centred on one line, started at the start when it wraps.
 */
class StatusClickListener(private val template: ExerciseTemplate, private val kind: Int) : Runnable {
    override fun run() {
        alignTitle((template.binding as LayoutXztBinding).title, Paint.Align.CENTER)
    }
}
