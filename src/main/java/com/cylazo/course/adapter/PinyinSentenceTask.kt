/*
 * A Runnable that lays out one part of a sentence in a PinyinLayoutSentence. It passes the pager
 * adapter's sentence rows and a LessonWordItem starting at the shared word offset, then applies
 * the showPinYin preference. Because offset is a shared Ref.IntRef, tasks for consecutive
 * sentences must run in order, so each one starts where the previous one ended.
 */
package com.cylazo.course.adapter

import app.binding2.GrammarSentenceBinding3
import com.cylazo.base.AppContextHolder
import com.cylazo.course.view.LessonWordItem
import com.cylazo.course.view.PinyinLayoutSentence
import com.cylazo.model.LessonSentence
import ui.splitWords
import kotlin.jvm.internal.Ref

class PinyinSentenceTask(
    private val layout: PinyinLayoutSentence,
    private val text: String,
    private val parts: List<String>,
    private val index: Int,
    private val data: GrammarSentencePagerAdapter,
    private val binding: GrammarSentenceBinding3,
    private val sentence: LessonSentence,
    private val offset: Ref.IntRef
) : Runnable {
    override fun run() {
        // index must be a valid position in parts, or run throws.
        val part = parts[index]
        val rows = this.data.sentenceLists
        binding.sentenceContent.measuredWidth
        layout.setSentence(text, part, rows,
            LessonWordItem(data.lessonWords, "${sentence.sid}", offset.element),
            false
        )
        layout.setPinyinVisible(
            AppContextHolder.getContext().getSharedPreferences("CylaZo", 0).getBoolean("showPinYin", true)
        )
        // advance the word offset by the words of this sentence
        offset.element += text.replace("\n", " ").splitWords().size
    }

}
