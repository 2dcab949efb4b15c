package androidx.camera.camera2.impl

import com.cylazo.base.AppContextHolder
import com.cylazo.course.adapter.GrammarSentencePagerAdapter
import com.cylazo.course.view.LessonWordItem
import com.cylazo.course.view.PinyinLayoutSentence
import com.cylazo.model.LessonSentence

/**
 * The project's own Runnable (not a CameraX class), chosen by [kind]:
 * kind 16: a grammar sentence whose text and pinyin lines do not pair up is laid out whole in one
 * PinyinLayoutSentence (the per-line case is PinyinSentenceTask), then its pinyin follows the
 * "showPinYin" setting.
 */
class WholeSentenceTask(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val sentence: Any?,
    @JvmField val data: Any?,
    @JvmField val binding: Any?
) : Runnable {
    override fun run() {
        when (kind) {
            16 -> {
                val layout = target as PinyinLayoutSentence
                val sentence = sentence as LessonSentence
                val adapter = data as GrammarSentencePagerAdapter
                layout.setSentence(
                    sentence.text, sentence.pinyin, adapter.sentenceLists,
                    LessonWordItem(adapter.lessonWords, "${sentence.sid}"),
                    false
                )
                layout.setPinyinVisible(
                    AppContextHolder.getContext().getSharedPreferences("CylaZo", 0).getBoolean("showPinYin", true)
                )
            }
        }
    }
}
