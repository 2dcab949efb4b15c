/*
 * Callback that either hands sparring AI data to the UI thread or follows playback time through a
 * lesson's sentences. Branch 0 casts the value to AiData and posts it to the sparring activity
 * with the subtitle buffer and a string. Other branches treat the value as a Long time in the same
 * unit as each sentence's time list. They find the matching sentence and call the lesson or report
 * activity only when the index held in the shared IntRef changes.
 */
package com.cylazo.ailesson

import com.cylazo.model.AiData
import com.cylazo.model.ChatMessageModel
import com.cylazo.sparring.SparringChatActivity
import kotlin.jvm.internal.Ref
import java.io.Serializable

/**
 * Hands sparring AI data to the UI thread, or maps the playback progress to the
 * current lesson sentence and shows it when it changes.
 * Branches:
 * - 0: sparring branch
 * - 1: AI lesson branch
 * - else: AI lesson report branch
 */
class LessonSentenceTracker(
    val branch: Int,
    val currentSubtitleRef: Serializable, // Sparring: StringBuffer; else: ChatMessageModel
    val activityRef: Any,        // Sparring: SparringChatActivity; Lesson/Report: Ref.IntRef
    val tData: Any?              // Sparring: String; Lesson/Report: AiLessonActivity / AiLessonReportActivity
) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        when (branch) {
            0 -> {
                val activity = activityRef as SparringChatActivity
                val currentSubtitle = currentSubtitleRef as StringBuffer
                val tData = tData as String?
                val data = it as AiData

                // Posting lets invoke be called from another thread while onAiData still runs on
                // the UI thread.
                activity.runOnUiThread {
                    activity.onAiData(data, currentSubtitle, tData)
                }
            }
            1 -> {
                // AI 课程页
                val index = activityRef as Ref.IntRef
                val currentSubtitle = currentSubtitleRef as ChatMessageModel
                val activity = tData as AiLessonActivity
                val time = (it as Long)
                // The search starts from the last shown index, so a time that no sentence covers
                // keeps the current sentence.
                var newIndex = index.element
                var i = 0
                // Every sentence is checked and the last match wins. For example, ranges [0,2000]
                // and [1500,3000] at time 1800 give index 1. A time list whose size is not 2 only
                // needs its start at or before time, so it keeps matching at all later times.
                currentSubtitle.data_json?.kewen?.sentences?.forEach { sentence ->
                    sentence.time?.let { t ->
                        if (t[0] <= time) {
                            if (t.size == 2) {
                                if (t[1] >= time) {
                                    newIndex = i
                                }
                            } else {
                                newIndex = i
                            }
                        }
                    }
                    // i counts every sentence, including those with a null time, so it always
                    // equals the position in sentences.
                    i += 1
                }
                // The activity is called only on a change, so repeated ticks inside one sentence
                // do nothing.
                if (newIndex != index.element) {
                    index.element = newIndex
                    currentSubtitle.data_json?.kewen?.sentences?.get(newIndex)?.let {
                        activity.showKeWenSentence(it)
                    }
                }
            }
            else -> {
                // AI 课程回放页（report）
                val index = activityRef as Ref.IntRef
                val currentSubtitle = currentSubtitleRef as ChatMessageModel
                val activity = tData as AiLessonReportActivity
                val time = (it as Long)
                var newIndex = index.element
                var i = 0
                // This is the same matching as branch 1, but the result goes to
                // AiLessonReportActivity.showSentence.
                currentSubtitle.data_json?.kewen?.sentences?.forEach { sentence ->
                    sentence.time?.let { t ->
                        if (t[0] <= time) {
                            if (t.size == 2) {
                                if (t[1] >= time) {
                                    newIndex = i
                                }
                            } else {
                                newIndex = i
                            }
                        }
                    }
                    i += 1
                }
                if (newIndex != index.element) {
                    index.element = newIndex
                    currentSubtitle.data_json?.kewen?.sentences?.get(newIndex)?.let {
                        activity.showSentence(it)
                    }
                }
            }
        }
    }
}
