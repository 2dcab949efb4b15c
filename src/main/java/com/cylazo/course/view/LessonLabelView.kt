package com.cylazo.course.view

import android.content.Context
import android.util.AttributeSet
import com.cylazo.view.SCTextView

/**
 * Small label on a lesson card (its study type).
 */
class LessonLabelView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : SCTextView(context, attrs) {
    /** The lesson's label; type is the lesson kind the label belongs to. */
    fun setLabel(type: String?, label: CharSequence?) = setLabel(label)

    fun setLabel(label: CharSequence?) {
        text = label
        visibility = if (label.isNullOrEmpty()) GONE else VISIBLE
    }
}
