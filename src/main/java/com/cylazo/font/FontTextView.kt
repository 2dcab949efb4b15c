package com.cylazo.font

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView
import app.font.FontChangeDispatcher
import app.font.FontChangeListener
import app.font.FontScalePrefs
import app.font.FontSizeTable

/**
 * A TextView whose size follows its font role at the chosen font scale.
 */
open class FontTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr), FontChangeListener {

    var fontRole = FontRole.DEFAULT
        private set

    fun setFontRole(role: FontRole) {
        fontRole = role
        updateFontScale(FontScalePrefs.currentLevel)
    }

    /** The font family name the text is laid out in elsewhere (a pinyin layout's words), null for the default. */
    var fontFamily: String? = null

    /** The text's style as Typeface gives it: 0 normal, 1 bold, 2 italic, 3 bold italic. */
    fun setMyTypeFace(style: Int) {
        setTypeface(Typeface.create(typeface, style))
    }

    fun updateFontScale(level: FontScaleLevel) {
        if (fontRole == FontRole.DEFAULT) return
        setTextSize(TypedValue.COMPLEX_UNIT_SP, FontSizeTable.getFontSize(fontRole, level))
    }

    override fun onFontChanged(level: FontScaleLevel, type: FontChangeType) {
        if (type != FontChangeType.COLOR_PINYIN) updateFontScale(level)
    }

    private val defaultTextColors = textColors

    /** A colour that, while set, is shown instead of the view's own (local) pinyin colour. */
    var keyTextColor: Int? = null
        @JvmName("applyKeyTextColor") set(value) {
            field = value
            updatePinyinColor()
        }

    private var ignoreLocalColor = false

    fun setKeyTextColor(color: Int?) {
        keyTextColor = color
    }

    fun resetKeyTextColor() {
        keyTextColor = null
    }

    fun refreshFont() = updateFontScale(FontScalePrefs.currentLevel)

    fun resetTextStyle() = resetColors()

    fun resetColors() {
        keyTextColor = null
        setTextColor(defaultTextColors)
    }

    fun setIgnoreLocalPinyinColor(ignore: Boolean) {
        ignoreLocalColor = ignore
    }

    fun updatePinyinColor() {
        val key = keyTextColor
        if (key != null) setTextColor(key) else if (!ignoreLocalColor) setTextColor(defaultTextColors)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        FontChangeDispatcher.addListener(this)
        updateFontScale(FontScalePrefs.currentLevel)
    }

    override fun onDetachedFromWindow() {
        FontChangeDispatcher.removeListener(this)
        super.onDetachedFromWindow()
    }
}
