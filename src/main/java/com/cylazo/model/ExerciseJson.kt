/*
 * Holds one exercise's content together with the learner's answer state, and is Serializable so
 * the whole object can be passed along. initItemsIndex stamps each item with its starting
 * position, and shuffle compares against those stamps to tell whether reordering moved anything,
 * so initItemsIndex must run first. The show checks decide what to display from which media and
 * text fields are non-empty.
 */
package com.cylazo.model

import android.text.TextUtils
import java.io.Serializable
import java.util.Collections

/** Serializable placeholder for an answer that has not been set. */
private object NoAnswer : Serializable

data class ExerciseJson(
    val segmented_evaluation: ArrayList<SegmentedEvaluation>? = null,
    var answer: Any = NoAnswer,
    var answers: ArrayList<Answer> = arrayListOf(),
    var my_answer: Any = NoAnswer,
    var my_answers: ArrayList<Answer> = arrayListOf(),
    var answer_result: Boolean? = null,
    var audio: String = "",
    var video: String? = null,
    var image: String = "",
    var items: ArrayList<ExerciseItem> = arrayListOf(),
    var children: ArrayList<ExerciseChildren> = arrayListOf(),
    var itemsType: String = "",
    var audioText: String? = null,
    var audioPinyin: String? = null,
    var answerAudio: String? = null,
    var answerSubject: String = "",
    var answerPinyin: String? = "",
    var answerTranslation: String? = "",
    var hollow_text: String? = null,
    var subject: String = "",
    var pinyin: String? = null,
    var pinyin_unit: String? = null,
    var subjectChivox: String? = null,
    var subjectPinyin: String? = null,
    var translation: Translation? = null,
    var character: WordCharacter? = null,
    var characters: ArrayList<WordCharacter>? = arrayListOf(),
    var classifyLabel: String? = null,
    var auto_generate_id: Int? = null,
    var auto_generate_type: String? = null // sentence 和 word
):Serializable {
    /** The flag word of the subject the learner picked (subtype "2"). */
    var subjectFlag: String? = null


    /** The kind of the answer entity ("word" for a character's word) and its id (the hanzi id). */
    var answerType: String? = null
    var answer_token: Int? = null

    /**
     * Gives auto_generate_id only for sentence-generated exercises: type "word" with id 7 yields
     * null.
     */
    val wordDictId: Int?
        get() {
            return if (fromSentence()) auto_generate_id else null
        }

    fun fromSentence(): Boolean {
        return auto_generate_type == "sentence"
    }

    fun fromWord(): Boolean {
        return auto_generate_type == "word"
    }

    /**
     * Guard so indices are stamped once and keep recording the original order even if called again
     * after a shuffle.
     */
    var isInit = false
    fun initItemsIndex() {
        if (!isInit) {
            isInit = true
            items.forEachIndexed { index, item ->
                item.index = index
            }
        }
    }

    fun showAudio(): Boolean {
        // Video wins: audio is shown only when there is audio and no video.
        return !TextUtils.isEmpty(audio) && video.isNullOrEmpty()
    }

    fun showPinyin():Boolean{
        return !TextUtils.isEmpty(subjectPinyin)
    }

    fun showSubject():Boolean{
        // The subject area also shows when only subjectPinyin is set.
        return !TextUtils.isEmpty(subject) || showPinyin()
    }

    /**
     * Neither flag is reset, so once shuffed is true, or five shuffles have run, later calls
     * shuffle only once.
     */
    private var shuffed = false
    private var shuffeTotal = 0
    fun shuffle() {
        // Reorders the items list in place.
        Collections.shuffle(items)
        items.forEachIndexed { index, item ->
            if(item.index != index) {
                shuffed = true
            }
        }
        shuffeTotal++
        // retry up to 5 times until at least one item has moved
        if(!shuffed && shuffeTotal < 5){
            // A one-item list never moves, so this recursion stops when shuffeTotal reaches 5.
            shuffle()
        }
    }
}
