/*
 * Opens a dictionary word detail when a word is clicked. It keeps its host, item, binding, text
 * and refs in untyped fields and casts them by mode only at click time. Mode 0 serves a word
 * option in TktSimpleExerciseView, mode 1 a word in a pinyin sentence, and any other mode a word
 * of an exercise adapter item picked by list index. Each path ends in
 * DictWordHelper.showWordDetail. The mode and the argument types must match, or the casts throw.
 */
package com.cylazo.course.template

import android.view.View
import androidx.datastore.preferences.AnalyticsTracker
import com.cylazo.course.CourseActivity
import com.cylazo.course.TextBookDetailActivity
import com.cylazo.course.view.LessonWordItem
import com.cylazo.course.view.PinYinData
import com.cylazo.course.view.SentenceWordHost
import com.cylazo.ext.DictWordHelper
import com.cylazo.model.ExerciseItem
import com.cylazo.model.LessonWords
import app.course.adapter.ExerciseAdapter
import app.binding2.PinyinSentenceBinding
import app.binding2.SimpleOptionsBinding
import java.io.Serializable
import kotlin.jvm.internal.Ref

class SentenceClickListener : View.OnClickListener {

    val host: Any?
    val item: Serializable?
    val index: Int
    val binding: Any?
    val text: Any?
    val refs: Any?
    val mode: Int

    /**
     * The argument types of this typed constructor match the casts of the mode-1 branch, which it
     * always selects.
     */
    constructor(host: SentenceWordHost, text: String, item: String, refs: Ref.ObjectRef<*>, index: Int, binding: PinyinSentenceBinding) {
        this.mode = 1
        this.host = host
        this.text = text
        this.item = item
        this.index = index
        this.binding = binding
        this.refs = refs
    }

    /**
     * Callers must pass the types the chosen mode's branch casts to; only the last call in the
     * fallback branch is guarded by a try.
     */
    constructor(host: Any?, item: Serializable?, index: Int, binding: Any?, text: Any?, refs: Any?, mode: Int) {
        this.mode = mode
        this.host = host
        this.item = item
        this.index = index
        this.binding = binding
        this.text = text
        this.refs = refs
    }

    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                val host = host as TktSimpleExerciseView
                val item = item as LessonWords
                val binding = binding as SimpleOptionsBinding
                val text = text as String
                val refs = refs as Ref.ObjectRef<*>
                // When the host has word clicks turned off, the click is ignored.
                if (!host.wordClickEnabled) {
                    return
                } else {
                    // The xpath always names items[0]; only the word index varies.
                    DictWordHelper.showWordDetail(item, host.fromId, "items[0].text:$index", binding.root, text, refs.element as String, null, fromSentence = host.fromSentence)
                }
            }
            1 -> {
                val host = host as SentenceWordHost
                val text = text as String
                val item = item as String
                val refs = refs as Ref.ObjectRef<*>
                val binding = binding as PinyinSentenceBinding
                // Newlines become spaces so a multi-line sentence is passed as a single line in
                // PinYinData.
                val sentence = text.replace("\n", " ").trim()
                val data0 = refs.element as String
                val root = binding.root
                // This cast narrows host to LessonWordItem, so sid, lessonWords, preXpath, offset
                // and enabled can be read below; any other SentenceWordHost throws here.
                host as LessonWordItem
                // track the click depending on the template currently shown
                val activity = root.context as? CourseActivity
                // Clicks are tracked only inside a CourseActivity that has a current template;
                // anywhere else the word detail still opens, untracked.
                if (activity != null) {
                    val template = activity.currentTemplate
                    if (template != null) {
                        if (template is VocabLearnView) {
                            AnalyticsTracker.trackEvent(root.context, "vocabLearn_sentence_click_word")
                        } else if (template is TextLearnView) {
                            AnalyticsTracker.trackEvent(root.context, "textLearn_sentence_click _word")
                        } else if (template is GrammarLearnView) {
                            AnalyticsTracker.trackEvent(root.context, "grammarLearn_sentence_click_word")
                        } else if (root.context is TextBookDetailActivity) {
                            AnalyticsTracker.trackEvent(root.context, "textBooksDetail_sentence_click_word")
                        }
                    }
                }
                val data = PinYinData(lessonId = host.sid, displayText = item, text = data0, index = index, xpath = sentence)
                // offset + index is added as integers before being appended, for example preXpath
                // "s:" with offset 3 and index 2 gives "s:5".
                DictWordHelper.showWordDetail(host.lessonWords, host.sid, host.preXpath + (host.offset + index), root, item, data0, data, fromSentence = host.enabled)
            }
            else -> {
                val host = host as ExerciseAdapter
                val item = item as ExerciseItem
                val binding = binding as View
                val text = text as List<*>
                val refs = refs as List<*>
                // Only showWordDetail and the list lookups are guarded; the casts above still
                // throw for mismatched arguments.
                try {
                    // The xpath has the form "items[i].text:j", for example item.index 2 and index
                    // 1 give "items[2].text:1". The word and its ref come from the same index of
                    // both lists.
                    DictWordHelper.showWordDetail(host.lessonWords, host.fromId, "items[" + item.index + "].text:" + index, binding, text[index] as String, refs[index] as String)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

    }
}
