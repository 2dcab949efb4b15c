/*
 * Handles taps on single words of an exercise and opens a dictionary popup through
 * DictWordHelper.showWordPopup, passing the host's fromId and fromSentence and the lesson's words.
 * The private constructor's mode picks the text source. The two public constructors differ only in
 * argument order, which selects mode 0 (subject text) or mode 1 (audio text). Each tap builds a
 * location key, such as "audioText:2" or "subject:4", and passes it with the word and its pinyin.
 */
package com.cylazo.course.template

import com.cylazo.course.adapter.ItemClickListener2
import com.cylazo.course.view.PinYinData
import com.cylazo.ext.DictWordHelper
import com.cylazo.model.LessonWords
import android.view.View
import ui.splitWords as splitAudioText

class ItemClickAdapterListener private constructor(
    private val mode: Int,
    private val host: ExerciseTemplateView<*>,
    private val lessonWords: LessonWords?
) : ItemClickListener2 {

    // mode 0: words of the subject text
    constructor(lessonWords: LessonWords?, host: ExerciseTemplateView<*>) : this(0, host, lessonWords)

    // mode 1: words of the audio text
    constructor(host: ExerciseTemplateView<*>, lessonWords: LessonWords?) : this(1, host, lessonWords)

    override fun onItemClick(index: Int, view: View, cn: String, data: PinYinData) {
        if (mode == 1) {
            val pinyin = data.pinyin
            // In mode 1 the word is the entry at index of the host model's audioText after
            // splitting. A null audioText passes an empty word.
            val audio = host.model.audioText?.let { audioText ->
                splitAudioText(audioText)
            }?.get(index) ?: ""
            DictWordHelper.showWordPopup(
                lessonWords,
                host.fromId,
                "audioText:$index",
                view,
                audio,
                pinyin ?: "",
                data,
                fromSentence = host.fromSentence
            )
        } else {
            // A subject cell may encode "word|a|b". With exactly three parts, the key becomes
            // "a:b" and the word is the first part, so "你|s|3" gives key "s:3" and word "你". Any
            // other part count passes cn whole with key "subject:index".
            val nodes = cn.split("|")
            val pinyin = data.pinyin
            if (nodes.size == 3) {
                DictWordHelper.showWordPopup(
                    lessonWords,
                    host.fromId,
                    "${nodes[1]}:${nodes[2]}",
                    view,
                    nodes[0],
                    pinyin ?: "",
                    data,
                    fromSentence = host.fromSentence
                )
            } else {
                DictWordHelper.showWordPopup(
                    lessonWords,
                    host.fromId,
                    "subject:$index",
                    view,
                    cn,
                    pinyin ?: "",
                    data,
                    fromSentence = host.fromSentence
                )
            }
        }
    }
}
