/*
 * Lays out a sentence as a wrapping row of PinyinSentenceBinding items, one per word, each with
 * that word's pinyin over it. populateSentence splits the sentence and its pinyin into pieces,
 * pairs them by index, and colours the pinyin of the words listed as differ words. When a
 * LessonWordItem and pinyin are given, it also makes each item tappable through a
 * SentenceClickListener. The roots stay in itemViews, which the colour, visibility and score
 * setters walk and rebind afterwards. Font roles and skinColor are read during building, and
 * setSkin also applies skinColor to the items already shown.
 */
package com.cylazo.course.view

import android.content.Context
import android.text.Html
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import app.binding2.PinyinSentenceBinding
import ui.ViewUtils
import app.ui3.colorize
import app.ui3.hide
import app.ui3.highlightWords
import app.ui3.show
import app.ui3.splitWords
import com.cylazo.R
import kotlin.jvm.internal.Ref
import com.cylazo.course.template.SentenceClickListener
import com.cylazo.ext.applyJapaneseTypeface
import com.cylazo.ext.isPunctuation
import com.cylazo.ext.setScoredText
import com.cylazo.font.FontRole
import com.cylazo.model.ChiVoxWord

class PinyinLayoutSentence : FlowLayout {
    constructor(context: Context):super(context, null)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    /**
     * hanzi and pinyin hold the last sentence and its pinyin, with newlines turned into spaces.
     */
    var hanzi = ""
    var pinyin = ""
    val itemViews = arrayListOf<View>()
    private var hanziFontRole: FontRole = FontRole.DEFAULT
    private var pinyinFontRole: FontRole = FontRole.DEFAULT

    /**
     * The font role setters only store roles; items take them when they are next built.
     */
    fun setTextFontRole(role: FontRole) {
        hanziFontRole = role
    }

    fun setPinyinFontRole(role: FontRole) {
        pinyinFontRole = role
    }

    fun setFontRole(textRole: FontRole, pinyinRole: FontRole) {
        hanziFontRole = textRole
        pinyinFontRole = pinyinRole
    }

    /** The sentence's words with pinyin over each; wordItem makes the words tappable (maxWidth: the row's width, which the flow wraps at). */
    fun setContent(text: String?, pinyin: String?, maxWidth: Int, wordItem: LessonWordItem?) =
        populateSentence(this, text, pinyin, null, wordItem)

    /** The sentence with the words of differWords (the hints) coloured. */
    fun setSentence(text: String?, pinyin: String?, differWords: List<Any?>?, wordItem: LessonWordItem?, withDottedLine: Boolean) =
        populateSentence(this, text, pinyin, differWords?.map { it?.toString() }, wordItem, withDottedLine)

    /**
     * Forwards to setSentence, which turns each differ word into a string. Nulls survive that step
     * and are dropped in populateSentence.
     */
    fun populateSentence(text: String?, pinyin: String?, differWords: List<Any?>?, wordItem: LessonWordItem?, withDottedLine: Boolean) =
        setSentence(text, pinyin, differWords, wordItem, withDottedLine)

    /** The words' colour (a colour int) for the items laid out after this, and the ones shown. */
    var skinColor: Int? = null

    /**
     * Stores the colour int for later rebuilds and recolours the current items at once.
     */
    fun setSkin(color: Int) {
        skinColor = color
        applyTextColor(color)
    }

    /**
     * color is a colour int, not a resource id, and it is set on both the pinyin view and the word
     * view.
     */
    private fun applyTextColor(color: Int) {
        for (item in itemViews) {
            val b = PinyinSentenceBinding.bind(item)
            b.pinyin.setTextColor(color)
            b.hanzi.setTextColor(color)
        }
    }

    /**
     * Lays out a word (or a sentence) over its pinyin in textColor and the font family named
     * fontFamily; its words are looked up through lessonWordItem.
     */
    fun layoutWord(
        text: String?,
        pinyin: String?,
        innerFlow: Boolean,
        isSentence: Boolean,
        textColor: Int,
        fontFamily: String?,
        lessonWordItem: LessonWordItem?
    ) {
        // Builds the items with no differ words and no dotted lines. textColor, a colour int, then
        // recolours every item after any skinColor applied during building.
        setSentence(text, pinyin, null, lessonWordItem, false)
        applyTextColor(textColor)
        // A null or empty fontFamily keeps the typeface applyJapaneseTypeface set. Otherwise
        // Typeface.create picks a family by name in normal style, and only the word views get it.
        if (!fontFamily.isNullOrEmpty()) {
            val typeface = android.graphics.Typeface.create(fontFamily, android.graphics.Typeface.NORMAL)
            for (item in itemViews) {
                val b = PinyinSentenceBinding.bind(item)
                b.hanzi.typeface = typeface
            }
        }
    }

    /**
     * Sets each pinyin view to GONE or visible.
     */
    fun setPinyinVisible(show: Boolean) {
        for (item in itemViews) {
            val b = PinyinSentenceBinding.bind(item)
            ViewUtils.setVisibleOrGone(b.pinyin, show)
        }
    }

    /**
     * color is a colour resource id, resolved once to a colour int for both views of each item.
     */
    fun setKeyTextColor(color: Int){
        val colorInt = ContextCompat.getColor(context, color)
        for (item in itemViews) {
            val b = PinyinSentenceBinding.bind(item)
            b.pinyin.setKeyTextColor(colorInt)
            b.hanzi.setKeyTextColor(colorInt)
        }
    }

    /**
     * Passes the resource id itself to ViewUtils.setTextColorRes for both views.
     */
    fun setTextColor(color: Int){
        for (item in itemViews) {
            val b = PinyinSentenceBinding.bind(item)
            ViewUtils.setTextColorRes(b.pinyin, color)
            ViewUtils.setTextColorRes(b.hanzi, color)
        }
    }

    /**
     * Resets each pinyin view to R.color.dy_txt_l1 and reassigns its text as a plain String, which
     * drops the HTML colour spans set for differ words. Scores pair with items by index, and items
     * past the end of list keep their word text.
     */
    fun setTextResultChiVox(list: ArrayList<ChiVoxWord>) {
        itemViews.forEachIndexed { index, item ->
            val b = PinyinSentenceBinding.bind(item)
            ViewUtils.setTextColorRes(b.pinyin, R.color.dy_txt_l1)
            b.pinyin.text = b.pinyin.text.toString()
            if (index < list.size) {
                b.hanzi.setScoredText(list[index])
            }
        }
    }

    companion object {

        const val defaultMode = 0

        /**
         * Rebuilds the items for words; a null words returns before anything changes.
         * withDottedLine defaults to true, which setContent relies on. Example: differWords of
         * [null, "", "ab"] filters to ["ab"], so only a piece equal to "ab" gets coloured pinyin.
         */
        fun populateSentence(
            sentence: PinyinLayoutSentence,
            words: String?,
            pinyins: String?,
            differWords: List<String?>?,
            wordItem: LessonWordItem?,
            withDottedLine: Boolean = true,
        ) {
            val itemViews = sentence.itemViews
            if (words == null) return

            sentence.removeAllViews()
            val filteredDifferWords = differWords
                ?.mapNotNull { it }              // 去掉 null
                ?.filter { it.isNotEmpty() }     // 去掉空串
            // Newlines become spaces before splitting, so no piece here carries a line break.
            sentence.hanzi = words.replace("\n", " ")
            sentence.pinyin = (pinyins ?: "").replace("\n", " ")

            itemViews.clear()
            val texts = sentence.hanzi.splitWords()
            val pinyinArr = sentence.pinyin.splitWords()
            texts.forEachIndexed { index, s ->
                try {
                    val b = PinyinSentenceBinding.inflate(LayoutInflater.from(sentence.context), sentence, false)
                    b.hanzi.applyJapaneseTypeface()
                    // If either role is non-default, both are applied, so the default role is set
                    // explicitly too.
                    if (sentence.hanziFontRole != FontRole.DEFAULT || sentence.pinyinFontRole != FontRole.DEFAULT) {
                        b.pinyin.setFontRole(sentence.pinyinFontRole)
                        b.hanzi.setFontRole(sentence.hanziFontRole)
                    }
                    // The dotted line stays only when withDottedLine is true and the piece is not
                    // punctuation.
                    if (!withDottedLine || s.isPunctuation()) {
                        b.dottedLineView.hide()
                    }
                    var isDifferWord = false

                    /*如果differWords中包含此词，则标色*/
                    if (s.isNotEmpty()) {
                        // The whole piece must match a filtered entry exactly; a null list marks
                        // nothing.
                        if(filteredDifferWords?.contains(s) ?: false){
                            isDifferWord = true
                        }
                    }
                    var word : String? = ""
                    if (pinyins.isNullOrEmpty()) {
                        b.pinyin.hide()
                    } else {
                        // Past the end of pinyinArr, word stays "" and the pinyin view is still
                        // shown, but empty.
                        if(index < pinyinArr.size){
                            word = pinyinArr[index]
                            if(isDifferWord){
                                // The trailing space goes inside the HTML that colorize builds
                                // with a fixed hex colour; flag 0 is the legacy HTML mode.
                                b.pinyin.text = Html.fromHtml("${pinyinArr[index]} ".colorize("#FEAC2B"), 0)
                            }
                            else{
                                b.pinyin.text = pinyinArr[index]
                            }
                        }else{
                            b.pinyin.text = ""
                        }
                        b.pinyin.show()
                    }
                    val hanzi = b.hanzi
                    // The word view gets the piece along with an ArrayList copy of the filtered
                    // differ words, or null.
                    hanzi.highlightWords(
                        s,
                        filteredDifferWords?.let { ArrayList(it) },
                        null
                    )
                    itemViews.add(b.root)

                    // Items become tappable only with a wordItem and non-empty pinyins. The
                    // listener gets the full words, the piece, its pinyin piece wrapped in a
                    // Ref.ObjectRef, the index and the item's binding.
                    if(wordItem != null && !pinyins.isNullOrEmpty()){

                        b.apply {

                            root.setOnClickListener(
                                SentenceClickListener(
                                    wordItem,
                                    words,
                                    s,
                                    Ref.ObjectRef<String?>().also { it.element = word },
                                    index,
                                    b
                                )
                            )
                        }
                    }
                } catch (e: Exception) {
                    // A piece whose item throws is logged and left out, so later indexes in
                    // itemViews shift.
                    e.printStackTrace()
                }
            }
            // A stored skin colour is applied once all items exist, recolouring both lines of each
            // new item.
            sentence.skinColor?.let { sentence.applyTextColor(it) }
            // Click handling on the layout itself is turned off before the items are added to the
            // flow.
            sentence.setClickEnable(false)
            sentence.addItemViews(itemViews)
        }
    }
}
