package com.cylazo.view

import android.content.Context
import android.util.AttributeSet
import android.graphics.Typeface
import androidx.appcompat.widget.AppCompatTextView

/**
 * The app's plain text view; layouts and adapters set its text, colours and background directly.
 */
open class SCTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /** The text's style as Typeface gives it: 0 normal, 1 bold, 2 italic, 3 bold italic. */
    fun setMyTypeFace(style: Int) {
        setTypeface(Typeface.create(typeface, style))
    }
}
