/*
 * Lets the user pick one of five text sizes and one of two pinyin colours, dimming the options not
 * chosen. Each size view maps by its position to the FontScaleLevel entry at the same index, so
 * the view list order must follow the enum order. A size tap writes preferences and
 * FontScalePrefs, but it redraws the marks only when autoSelect is on. A colour tap always redraws
 * them.
 */
package com.cylazo.main.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.binding2.FontSettingOptionsBinding
import app.font.FontScalePrefs
import app.font.PinyinColorPrefs
import com.cylazo.font.FontScaleLevel

/**
 * The five text sizes and the two pinyin colours. A size is kept in "fontSize" and, with
 * auto-select, marked at once; the listener hears the new scale.
 */
class FontOptionsLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    interface FontSizeListener {
        fun onFontSizeChanged(value: Float)
    }

    val binding = FontSettingOptionsBinding.inflate(LayoutInflater.from(context), this, true)
    private var autoSelect = false
    private var listener: FontSizeListener? = null
    private val sizeViews = listOf(
        binding.fontSettingOptionsFont1, binding.fontSettingOptionsFont2, binding.fontSettingOptionsFont3,
        binding.fontSettingOptionsFont4, binding.fontSettingOptionsFont5
    )

    init {
        // Index-based mapping: tapping the third view selects FontScaleLevel.entries[2].
        sizeViews.forEachIndexed { index, view -> view.setOnClickListener { select(FontScaleLevel.entries[index]) } }
        binding.fontOptionsPinyinColor1View.setOnClickListener { selectPinyinColor(1) }
        binding.fontOptionsPinyinColor2View.setOnClickListener { selectPinyinColor(2) }
        // Marks come from FontScalePrefs and PinyinColorPrefs as they stand when the layout is
        // built, so those values must already be loaded.
        mark()
    }

    fun setAutoSelect(auto: Boolean) {
        autoSelect = auto
    }

    fun setItemClickListener(listener: FontSizeListener?) {
        this.listener = listener
    }

    private fun select(level: FontScaleLevel) {
        // Mode 0 is MODE_PRIVATE. apply writes in the background, so mark and the listener rely on
        // the in-memory FontScalePrefs value set next.
        context.getSharedPreferences("CylaZo", 0).edit().putFloat("fontSize", level.value).apply()
        FontScalePrefs.currentLevel = level
        // Without autoSelect, the old size stays highlighted until something else calls mark, for
        // example a pinyin colour tap.
        if (autoSelect) mark()
        listener?.onFontSizeChanged(level.value)
    }

    private fun selectPinyinColor(index: Int) {
        com.huawei.hms.adapter.PrefsHelper.getEditor(0, "fontPinyinColorIndex", "key", "CylaZo").putInt("fontPinyinColorIndex", index).apply()
        PinyinColorPrefs.pinyinColorIndex = index
        mark()
    }

    /** The chosen size and pinyin colour are fully opaque, the others faded. */
    private fun mark() {
        sizeViews.forEachIndexed { index, view -> view.alpha = if (FontScaleLevel.entries[index] == FontScalePrefs.currentLevel) 1f else 0.4f }
        binding.fontOptionsPinyinColor1View.alpha = if (PinyinColorPrefs.pinyinColorIndex == 1) 1f else 0.4f
        binding.fontOptionsPinyinColor2View.alpha = if (PinyinColorPrefs.pinyinColorIndex == 2) 1f else 0.4f
    }
}
