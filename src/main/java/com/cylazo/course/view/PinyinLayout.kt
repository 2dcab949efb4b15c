/*
 * Lays out a text as a wrapping row of word items, each showing a word with its pinyin above it,
 * in one of three item layouts. The companion's populate methods split the text and the pinyin
 * into pieces and pair them by index. They inflate one item per text piece, keep the roots in
 * itemViews and hand them to the FlowLayout, and layoutVariant records which item binding was
 * used. The visibility, colour and score setters later walk itemViews and rebind each root with
 * the binding that layoutVariant names, so they act only on the items built by the last populate
 * call. Font roles are read only while items are built, so set them before populating.
 */
package com.cylazo.course.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import app.binding2.Pinyin2Binding
import app.binding2.PinyinItemBinding3
import app.binding2.PinyinMaxBinding
import ui.ViewUtils
import app.ui3.hide
import app.ui3.show
import app.ui3.splitWords
import com.cylazo.R
import com.cylazo.ext.AppUtils
import com.cylazo.ext.applyJapaneseTypeface
import com.cylazo.ext.setScoredText
import com.cylazo.font.FontRole
import com.cylazo.model.ChiVoxWord

class PinyinLayout : FlowLayout {
    constructor(context: Context):super(context, null)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    /**
     * text and pinyin hold the last strings passed to a populate method.
     */
    var text = ""
    var pinyin = ""
    /**
     * Roots of the items built by the last populate call, in text order; the populate methods
     * clear and refill this same list.
     */
    private val itemViews = arrayListOf<View>()
    /**
     * Read only while items are inflated, so changing a role leaves the items already shown
     * unchanged.
     */
    private var textFontRole: FontRole = FontRole.DEFAULT
    private var pinyinFontRole: FontRole = FontRole.DEFAULT

    /**
     * Only stores the roles; the items take them at the next populate call.
     */
    fun setFontRoles(textFontRole: FontRole, pinyinFontRole: FontRole) {
        this.textFontRole = textFontRole
        this.pinyinFontRole = pinyinFontRole
    }

    /**
     * Sets each item's pinyin view to GONE or visible, choosing the binding by layoutVariant; any
     * value other than 0, 2 and 3 changes nothing.
     */
    fun setPinyinVisible(show: Boolean) {
        for (item in itemViews) {
            when (layoutVariant) {
                0 -> {
                    val b = PinyinItemBinding3.bind(item)
                    ViewUtils.setVisibleOrGone(b.pinyinView, show)
                }
                2 -> {
                    val b = Pinyin2Binding.bind(item)
                    ViewUtils.setVisibleOrGone(b.pinyin2, show)
                }
                3 -> {
                    val b = PinyinMaxBinding.bind(item)
                    ViewUtils.setVisibleOrGone(b.pinyinMax, show)
                }
            }
        }
        // Switching views to GONE changes each item's size, so the flow is laid out again.
        relayout()
    }

    /**
     * color is a colour resource id, resolved once to a colour int and passed to setKeyTextColor
     * of both the pinyin view and the word view of each item.
     */
    fun setKeyTextColor(color: Int){
        val colorInt = ContextCompat.getColor(context, color)
        for (item in itemViews) {
            when (layoutVariant) {
                0 -> {
                    val b = PinyinItemBinding3.bind(item)
                    b.pinyinView.setKeyTextColor(colorInt)
                    b.textView.setKeyTextColor(colorInt)
                }
                2 -> {
                    val b = Pinyin2Binding.bind(item)
                    b.pinyin2.setKeyTextColor(colorInt)
                    b.hanzi2.setKeyTextColor(colorInt)
                }
                3 -> {
                    val b = PinyinMaxBinding.bind(item)
                    b.pinyinMax.setKeyTextColor(colorInt)
                    b.hanziMax.setKeyTextColor(colorInt)
                }
            }
        }
    }

    /**
     * Unlike setKeyTextColor, this passes the resource id itself to ViewUtils.setTextColorRes for
     * both views of each item.
     */
    fun setTextColor(color: Int){
        for (item in itemViews) {
            when (layoutVariant) {
                0 -> {
                    val b = PinyinItemBinding3.bind(item)
                    ViewUtils.setTextColorRes(b.pinyinView, color)
                    ViewUtils.setTextColorRes(b.textView, color)
                }
                2 -> {
                    val b = Pinyin2Binding.bind(item)
                    ViewUtils.setTextColorRes(b.pinyin2, color)
                    ViewUtils.setTextColorRes(b.hanzi2, color)
                }
                3 -> {
                    val b = PinyinMaxBinding.bind(item)
                    ViewUtils.setTextColorRes(b.pinyinMax, color)
                    ViewUtils.setTextColorRes(b.hanziMax, color)
                }
            }
        }
    }

    /**
     * Pairs scores with items by index: word i goes to item i's word view through setScoredText.
     * Extra words are ignored, and items past the end of list keep their text. An item that failed
     * to build is missing from itemViews, so later items pair with earlier words.
     */
    fun setTextResultChiVox(list: ArrayList<ChiVoxWord>) {
        itemViews.forEachIndexed { index, item ->
            if (index < list.size) {
                val word = list[index]
                when (layoutVariant) {
                    0 -> {
                        val b = PinyinItemBinding3.bind(item)
                        b.textView.setScoredText(word)
                    }
                    2 -> {
                        val b = Pinyin2Binding.bind(item)
                        b.hanzi2.setScoredText(word)
                    }
                    3 -> {
                        val b = PinyinMaxBinding.bind(item)
                        b.hanziMax.setScoredText(word)
                    }
                }
            }
        }
    }

    /**
     * 0, 2 or 3, set by populateDefault, populateHanziPinyin2 and populateHanziPinyinMax. It is
     * assigned inside their loops, so it changes only when at least one item is built.
     */
    private var layoutVariant = 0

    companion object {

        /**
         * Same as populateDefault with withDottedLine false.
         */
        fun setTextWithPinyin(layout: PinyinLayout, words: String?, pinyins: String?) = populateDefault(layout, words, pinyins)

        /**
         * Builds one PinyinItemBinding3 item per piece of words. A null words returns before
         * anything changes; otherwise the old views and items are dropped first. Example: if words
         * splits into three pieces and pinyins into two, items 0 and 1 take pinyin pieces 0 and 1,
         * and item 2 shows a single space as its pinyin.
         */
        fun populateDefault(
            layout: PinyinLayout,
            words: String?,
            pinyins: String?,
            withDottedLine: Boolean = false
        ) {
            // This is the layout's own list, so clearing and filling it here updates the state the
            // setters read.
            val itemViews = layout.itemViews
            if (words == null) return
            layout.removeAllViews()
            layout.text = words
            // toString turns a null pinyins into the text "null". pinyinArr is read only when
            // pinyins is non-empty, so that text never reaches a view.
            layout.pinyin = pinyins.toString()
            itemViews.clear()
            val texts = words.splitWords()
            val pinyinArr = pinyins.toString().splitWords()
            texts.forEachIndexed { i, s ->
                try {
                    val b = PinyinItemBinding3.inflate(LayoutInflater.from(layout.context), layout, false)
                    layout.layoutVariant = 0
                    b.textView.applyJapaneseTypeface()
                    // Apply explicit role + optional size variants
                    if (layout.textFontRole != FontRole.DEFAULT) {
                        b.pinyinView.setFontRole(layout.pinyinFontRole)
                        b.textView.setFontRole(layout.textFontRole)
                    } else {
                        AppUtils.applyTextSizes(4, b.textView, b.pinyinView, words)
                    }
                    if (!pinyins.isNullOrEmpty()) {
                        // A pinyin piece ending in a newline tags the item root with
                        // R.id.return_tag set to 1; only the pinyin pieces are checked for this.
                        if (pinyinArr.size > i && pinyinArr[i].endsWith("\n")) {
                            b.root.setTag(R.id.return_tag, 1)
                        }
                        // A missing pinyin piece, or one containing "__", shows a single space.
                        // Otherwise a text piece equal to "__" gets empty pinyin, and any other
                        // piece gets its pinyin piece with newlines removed.
                        if (pinyinArr.size <= i || pinyinArr[i].contains("__")) {
                            b.pinyinView.text = " "
                        } else {
                            b.pinyinView.text =
                                if (s == "__") "" else pinyinArr[i].replace("\n", "")
                        }
                        b.pinyinView.show()
                    } else {
                        // With null or empty pinyins, no item shows a pinyin view.
                        b.pinyinView.hide()
                    }
                    b.textView.text = s.replace("\n", "")
                    itemViews.add(b.root)
                    // The dotted line is only ever shown here, never hidden, so without
                    // withDottedLine it stays as the item layout inflates it.
                    if (withDottedLine) b.dottedLineView.show()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // Click handling is turned off before the items are added to the flow.
            layout.setClickEnable(false)
            layout.addItemViews(itemViews)
        }

        /**
         * Same steps as populateDefault, but with Pinyin2Binding items and layoutVariant 2. There
         * is no AppUtils sizing when the text role is the default, a "__" text piece still gets
         * its pinyin piece, and there is no dotted line.
         */
        fun populateHanziPinyin2(layout: PinyinLayout, words: String?, pinyins: String?) {
            val itemViews = layout.itemViews
            if (words == null) return
            layout.removeAllViews()
            layout.text = words
            layout.pinyin = pinyins.toString()
            itemViews.clear()
            val texts = words.splitWords()
            val pinyinArr = pinyins.toString().splitWords()
            texts.forEachIndexed { i, s ->
                try {
                    val b = Pinyin2Binding.inflate(LayoutInflater.from(layout.context), layout, false)
                    b.hanzi2.applyJapaneseTypeface()
                    if (layout.textFontRole != FontRole.DEFAULT) {
                        b.pinyin2.setFontRole(layout.pinyinFontRole)
                        b.hanzi2.setFontRole(layout.textFontRole)
                    }
                    layout.layoutVariant = 2
                    if (!pinyins.isNullOrEmpty()) {
                        if (pinyinArr.size > i && pinyinArr[i].endsWith("\n")) {
                            b.root.setTag(R.id.return_tag, 1)
                        }
                        if (pinyinArr.size <= i || pinyinArr[i].contains("__")) {
                            b.pinyin2.text = " "
                        } else {
                            b.pinyin2.text = pinyinArr[i].replace("\n", "")
                        }
                        b.pinyin2.show()
                    } else {
                        b.pinyin2.hide()
                    }
                    b.hanzi2.text = s.replace("\n", "")
                    itemViews.add(b.root)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            layout.setClickEnable(false)
            layout.addItemViews(itemViews)
        }

        /**
         * Same steps as populateHanziPinyin2, with PinyinMaxBinding items and layoutVariant 3.
         */
        fun populateHanziPinyinMax(layout: PinyinLayout, words: String?, pinyins: String?) {
            val itemViews = layout.itemViews
            if (words == null) return
            layout.removeAllViews()
            layout.text = words
            layout.pinyin = pinyins.toString()
            itemViews.clear()
            val texts = words.splitWords()
            val pinyinArr = pinyins.toString().splitWords()
            texts.forEachIndexed { i, s ->
                try {
                    val b = PinyinMaxBinding.inflate(LayoutInflater.from(layout.context), layout, false)
                    b.hanziMax.applyJapaneseTypeface()
                    if (layout.textFontRole != FontRole.DEFAULT) {
                        b.pinyinMax.setFontRole(layout.pinyinFontRole)
                        b.hanziMax.setFontRole(layout.textFontRole)
                    }
                    layout.layoutVariant = 3
                    if (!pinyins.isNullOrEmpty()) {
                        if (pinyinArr.size > i && pinyinArr[i].endsWith("\n")) {
                            b.root.setTag(R.id.return_tag, 1)
                        }
                        if (pinyinArr.size <= i || pinyinArr[i].contains("__")) {
                            b.pinyinMax.text = " "
                        } else {
                            b.pinyinMax.text = pinyinArr[i].replace("\n", "")
                        }
                        b.pinyinMax.show()
                    } else {
                        b.pinyinMax.hide()
                    }
                    b.hanziMax.text = s.replace("\n", "")
                    itemViews.add(b.root)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            layout.setClickEnable(false)
            layout.addItemViews(itemViews)
        }
    }


    /** A long text (more than four characters) in the smaller Pinyin2 items; offset: unused here. */
    fun showLongText(text: String?, pinyin: String?, offset: Int) = populateHanziPinyin2(this, text, pinyin)

    /** A short text in the large PinyinMax items. */
    fun showShortText(text: String?, pinyin: String?, offset: Int) = populateHanziPinyinMax(this, text, pinyin)

    /**
     * Both short-form setters pass an offset of 0.
     */
    fun setLongText(text: String?, pinyin: String?) = showLongText(text, pinyin, 0)

    fun setShortText(text: String?, pinyin: String?) = showShortText(text, pinyin, 0)

    /**
     * setPinyinShown and updatePinyin both forward to setPinyinVisible.
     */
    fun setPinyinShown(show: Boolean) = setPinyinVisible(show)

    fun updatePinyin(show: Boolean) = setPinyinVisible(show)

    /** Text over pinyin, one item a word; the items wrap within the layout's own width. */
    fun setPinyinText(fontSize: Int, text: String?, pinyin: String?, maxWidth: Int = 0) = populateDefault(this, text, pinyin)

    /**
     * setFonts and setFontRole both forward to setFontRoles, so they too take effect only at the
     * next populate call.
     */
    fun setFonts(textFontRole: FontRole, pinyinFontRole: FontRole) = setFontRoles(textFontRole, pinyinFontRole)

    fun setFontRole(textFontRole: FontRole, pinyinFontRole: FontRole) = setFontRoles(textFontRole, pinyinFontRole)

    /** Lays out text over pinyin, one item a word; withDottedLine marks the words as blanks to fill. */
    fun bindText(text: String?, pinyin: String?, withDottedLine: Boolean) = populateDefault(this, text, pinyin, withDottedLine)

    /** Shows data's words over their pinyin, in data's sizes; the words are hidden unless isShowWord. */
    fun loadData(data: PinYinData) {
        // wordList, when non-null, is joined with spaces and wins over word. pinyinList is joined
        // the same way, and a null pinyinList leaves every pinyin view hidden.
        val words = data.wordList?.joinToString(" ") ?: data.word
        val pinyins = data.pinyinList?.joinToString(" ")
        populateDefault(this, words, pinyins)
        // populateDefault always builds PinyinItemBinding3 items, so each root is rebound with
        // that binding.
        for (item in itemViews) {
            val b = PinyinItemBinding3.bind(item)
            // A size of 0 or less keeps the size populateDefault chose; TextView.textSize takes
            // scaled-pixel units.
            if (data.fontSize > 0) b.pinyinView.textSize = data.fontSize
            if (data.wordFontSize > 0) b.textView.textSize = data.wordFontSize
            // When isShowWord is false, only the pinyin line stays visible.
            if (!data.isShowWord) b.textView.hide()
        }
    }

    /** Shows an item's text over its pinyin (the pair a grammar or word entity's pinyinV2 gives); null leaves the layout as it is. */
    fun setPinyinV2(data: PinYinData?) {
        data ?: return
        // data.text and data.pinyin go through populateDefault, so a null text also leaves the
        // layout as it is.
        populateDefault(this, data.text, data.pinyin)
    }
}
