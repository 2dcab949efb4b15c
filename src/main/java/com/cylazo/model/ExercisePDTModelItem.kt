/*
 * Describes one card of a pairing exercise: its content fields map to JSON keys by name, and the
 * flags in the class body hold screen state for selecting, matching and checking.
 */
package com.cylazo.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ExercisePDTModelItem(
        @SerializedName("ansIndex")
        var ansIndex: Int? = null,//答案下标
        @SerializedName("index")
        var index: Int? = null,//列表下标
        @SerializedName("sentence_id")
        var sentenceId: Int? = null,
        @SerializedName("text")
        var text: String? = null,
        @SerializedName("pinyin")
        var pinyin: String? = null,
        @SerializedName("pinyin_unit")
        var pinyin_unit: String? = null,
        @SerializedName("translation")
        var translation: String? = null,
        @SerializedName("image")
        var image: String? = null,
        @SerializedName("audio")
        var audio: String? = null,
        @SerializedName("type")
        var type: Int? = null,
        @SerializedName("word_id")
        var wordId: Int? = null) : Serializable{

    /**
     * Picks the longer of text and translation, text on a tie, or an empty string when both are
     * null; text "猫" (1) and translation "cat" (3) give "cat".
     */
    fun getMaxStr() = listOfNotNull(text, translation).maxByOrNull { it.length } ?: ""

    /** The older positional order (answer index, index, text, pinyin, translation, image, audio, type) the ECNU exercise builder uses. */
    constructor(
        answerIndex: Int?, listIndex: Int?, itemText: String?, itemPinyin: String?, itemTranslation: String?,
        itemImage: String?, itemAudio: String?, itemType: Int?
    ) : this(
        ansIndex = answerIndex, index = listIndex, text = itemText, pinyin = itemPinyin, translation = itemTranslation,
        image = itemImage, audio = itemAudio, type = itemType
    )

    /**
     * Being outside the constructor, these flags are left out of equals, hashCode, copy and
     * toString.
     */
    var isSelected: Boolean = false
    var isMatch: Boolean = false
    var hasError: Boolean = false
    var isSubmit: Boolean = false
    var isSuccess: Boolean = false

    /**
     * Leaves hasError untouched.
     */
    fun resetStatus(){
        isSelected = false
        isMatch = false
        isSubmit = false
        isSuccess = false
    }
}
