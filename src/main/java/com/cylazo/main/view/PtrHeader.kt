package com.cylazo.main.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView

/** The home list's pull-down header; it shows a short message while pulled. */
class PtrHeader @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private val messageView = TextView(context).also { addView(it) }

    fun showMessage(message: String) {
        messageView.text = message
    }
}
