package com.cylazo.course.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.ui3.splitWords
import com.cylazo.ai.adapter.ActionClickListener
import com.cylazo.course.adapter.ItemClickListener2
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayout

/**
 * Text shown word by word, each word a box of its pinyin above its hanzi; the boxes wrap like
 * words in a line. A tap on a word goes to listener.
 */
class PinyinFlexboxLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FlexboxLayout(context, attrs) {

    enum class ItemType { WORD, PUNCTUATION }

    var listener: ItemClickListener2? = null

    var isPinyinVisible = true
        set(value) {
            field = value
            for (i in 0 until childCount) {
                ((getChildAt(i) as? LinearLayout)?.getChildAt(0))?.visibility = if (value) View.VISIBLE else View.GONE
            }
        }

    init {
        flexWrap = FlexWrap.WRAP
    }

    /** Text sizes (sp) of the words' hanzi and pinyin set after this; 0 keeps the default. */
    var hanziSize = 0f
    var pinyinSize = 0f

    /** Words are separated by spaces in both text and pinyin; backgroundRes frames each word. */
    fun setContent(backgroundRes: Int, text: String?, pinyin: String?) {
        removeAllViews()
        val words = text.orEmpty().splitWords()
        val pinyins = pinyin.orEmpty().splitWords()
        words.forEachIndexed { index, word ->
            val item = PinyinItemData(
                if (word.all { !Character.isLetterOrDigit(it) }) ItemType.PUNCTUATION else ItemType.WORD,
                word, pinyins.getOrElse(index) { "" }, index, text.orEmpty()
            )
            val box = LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                setBackgroundResource(backgroundRes)
                addView(TextView(context).apply {
                    this.text = item.pinyin
                    visibility = if (isPinyinVisible) View.VISIBLE else View.GONE
                    if (pinyinSize > 0) textSize = pinyinSize
                })
                addView(TextView(context).apply {
                    this.text = item.hanzi
                    if (hanziSize > 0) textSize = hanziSize
                })
                if (item.type == ItemType.WORD) setOnClickListener(ActionClickListener(25, this@PinyinFlexboxLayout, item))
            }
            addView(box, ComponentFactory(this, 1).invoke() as LayoutParams)
        }
        applyColors()
    }

    fun setDescription(text: String?, pinyin: String?, backgroundRes: Int) = setContent(backgroundRes, text, pinyin)

    /** Where a word tap is logged from: page, its id and the format of the word's label (e.g. "name:%s"). */
    var logPage = ""
    var logId: String? = null
    var logFormat = "%s"

    fun logEvent(page: String, id: String?, format: String) {
        logPage = page
        logId = id
        logFormat = format
    }

    private var wordColor: Int? = null
    private var boxColor: Int? = null

    /** color: the words' text; boxColor: the tint of each word's frame. */
    fun setHighlightColors(color: Int, boxColor: Int) {
        wordColor = color
        this.boxColor = boxColor
        applyColors()
    }

    fun setColors(color: Int, boxColor: Int) = setHighlightColors(color, boxColor)

    private fun applyColors() {
        for (i in 0 until childCount) {
            val box = getChildAt(i) as? LinearLayout ?: continue
            boxColor?.let { box.background?.mutate()?.setTint(it) }
            wordColor?.let { c -> for (j in 0 until box.childCount) (box.getChildAt(j) as? TextView)?.setTextColor(c) }
        }
    }

    fun setTextColor(colorRes: Int) {
        val color = ContextCompat.getColor(context, colorRes)
        for (i in 0 until childCount) {
            val box = getChildAt(i) as? LinearLayout ?: continue
            for (j in 0 until box.childCount) (box.getChildAt(j) as? TextView)?.setTextColor(color)
        }
    }
}
