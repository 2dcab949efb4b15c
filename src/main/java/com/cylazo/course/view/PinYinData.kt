package com.cylazo.course.view

import com.cylazo.model.ChiVoxWord

class PinYinData(
    val isReturn: Boolean = false,
    val solidLine: Boolean = false,
    val text: String? = null,
    val pinyin: String? = null,
    val index: Int? = -1,
    val xpath: String? = null,
    val id: String? = null,
    val textColor: String? = null,
    val pinyinColor: String? = null,
    var sentence: String? = null
) : java.io.Serializable {
    /** A word tapped in a lesson sentence: the lesson (sentence) id and the word as shown. */
    constructor(lessonId: String?, displayText: String?, text: String?, index: Int?, xpath: String?) : this(text = text, index = index, xpath = xpath) {
        this.lessonId = lessonId
        this.displayText = displayText
    }

    var dataId: String? = null
    var recordWord: ChiVoxWord? = null
    var lessonId: String? = null
    var displayText: String? = null

    /** The word (the text unless set; PinyinLayout.loadData shows it with its words and their pinyin). */
    var word: String = text ?: ""
    /** The id of what the word was tapped in (the dictionary view log's content). */
    var sourceId: String? = null
    var wordList: ArrayList<String>? = null
    var pinyinList: ArrayList<String>? = null
    var type: String = ""
    var isShowWord: Boolean = true
    var isReplaceNumber: Boolean = false
    /** Pinyin and word text sizes in sp (0: the item's own). */
    var fontSize: Float = 0f
    var wordFontSize: Float = 0f

    /** The id of what the word is from (= id; the analysis words carry their exercise's id). */
    val fromId: String?
        get() = id

    /** The word's place in its sentence (index). */
    val position: Int
        get() = index ?: -1

    /**
     * Compares every field including the mutable dataId and recordWord, so changing either after
     * insertion into a hash set or map breaks lookup.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PinYinData) return false

        if (isReturn != other.isReturn) return false
        if (solidLine != other.solidLine) return false
        if (text != other.text) return false
        if (pinyin != other.pinyin) return false
        if (index != other.index) return false
        if (xpath != other.xpath) return false
        if (id != other.id) return false
        if (dataId != other.dataId) return false
        if (textColor != other.textColor) return false
        if (pinyinColor != other.pinyinColor) return false
        if (sentence != other.sentence) return false
        if (recordWord != other.recordWord) return false

        return true
    }

    /**
     * Uses the same fields as equals, with null counting as 0, keeping equal objects at equal
     * hashes.
     */
    override fun hashCode(): Int {
        var result = isReturn.hashCode()
        result = 31 * result + solidLine.hashCode()
        result = 31 * result + (text?.hashCode() ?: 0)
        result = 31 * result + (pinyin?.hashCode() ?: 0)
        result = 31 * result + (index?.hashCode() ?: 0)
        result = 31 * result + (xpath?.hashCode() ?: 0)
        result = 31 * result + (id?.hashCode() ?: 0)
        result = 31 * result + (dataId?.hashCode() ?: 0)
        result = 31 * result + (textColor?.hashCode() ?: 0)
        result = 31 * result + (pinyinColor?.hashCode() ?: 0)
        result = 31 * result + (sentence?.hashCode() ?: 0)
        result = 31 * result + (recordWord?.hashCode() ?: 0)
        return result
    }

    /** One character of a split evaluation: the hanzi over its pinyin, in its result's colours ("#RRGGBB"). */
    data class DataBean(
        val hzPinyin: String? = null,
        val hz: String? = null,
        val colorPinyin: String? = null,
        val colorBackground: String? = null
    )

    override fun toString(): String {
        return "PinYinData(isReturn=$isReturn, solidLine=$solidLine, text=$text, pinyin=$pinyin, index=$index, xpath=$xpath, id=$id, data_id=$dataId, textColor=$textColor, pinyinColor=$pinyinColor, sentence=$sentence, recordWord=$recordWord)"
    }

}
