package com.cylazo.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import app.binding2.ButtonViewBinding

/**
 * Rounded button holding one text (btn_view, android:text in a layout); the fill colour is drawn as a pill behind it.
 */
class BtnView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    val binding = ButtonViewBinding.inflate(LayoutInflater.from(context), this, true)

    private val fill = GradientDrawable().apply { cornerRadius = 1000f }

    init {
        // the button's word from the layout (android:text), as a TextView takes it
        context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.text)).apply {
            setText(getText(0))
            recycle()
        }
    }

    fun setText(text: CharSequence?) {
        binding.btnTextView.text = text
    }

    fun setButtonText(text: CharSequence?) = setText(text)

    fun setTextColor(color: Int) {
        binding.btnTextView.setTextColor(color)
    }

    fun setColor(color: Int) {
        fill.setColor(color)
        background = fill
    }

    /** Fill colour as a "#RRGGBB" string (the guide pages pick day/night hex colours). */
    fun setColor(color: String) = setColor(Color.parseColor(color))

    fun setFillColorRes(colorRes: Int) = setColor(ContextCompat.getColor(context, colorRes))

    /** Fill colour as an int and text colour as a "#RRGGBB" string. */
    fun setColors(fillColor: Int, textColor: String) {
        setColor(fillColor)
        setTextColor(Color.parseColor(textColor))
    }

    fun setClickListener(action: () -> Unit) {
        setOnClickListener { action() }
    }

    /** text, its colour and the button's fill in one call. */
    fun setStyle(text: CharSequence?, textColor: Int, fillColor: String) {
        setText(text)
        setTextColor(textColor)
        setColor(fillColor)
    }

    fun setFillColorRes(color: String) = setColor(color)

    /** Fill colour as a "#RRGGBB" string with the corners rounded by radius px. */
    fun setCardBackground(color: String, radius: Int) {
        fill.cornerRadius = radius.toFloat()
        setColor(color)
    }
}
