package com.cylazo.talk.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.TextView

@SuppressLint("AppCompatCustomView")
class TagTextView : TextView {

    /**
     * Always true, so the result of super.onTouchEvent is never returned.
     */
    private val intercept: Boolean = true
    private val linkColor = Color.parseColor("#19B0F8")
    var keyClickListener: TalkSignal? = null

    /** The tag tap's listener (MomentView: the CourseTemplate of kind 28 that opens the tag). */
    @JvmName("applyKeyClickListener")
    fun setKeyClickListener(listener: TalkSignal?) {
        keyClickListener = listener
    }
    /**
     * Reporting no focusable content keeps a parent row from treating this text as a focus target.
     */
    override fun hasFocusable(): Boolean {
        return false
    }

    var linkHit: Boolean = false

    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : super(context, attrs)

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Reset before dispatch so a link handler during super.onTouchEvent can set it for this
        // event only.
        linkHit = false
        val res = super.onTouchEvent(event)

        // When intercepting, the touch counts as handled only if a link was hit
        if (intercept) {
            return linkHit
        }
        return res

    }

}
