package androidx.recyclerview.widget

import android.text.InputFilter
import android.view.View
import com.cylazo.ai.AiQaActivity
import com.cylazo.ailesson.AiLessonRecordListener
import com.cylazo.ailesson.view.AiLessonPlayListener
import com.cylazo.course.adapter.ItemClickListener2
import com.cylazo.course.adapter.KnowlItemAdapter
import com.cylazo.course.playview.PlayViewParent
import com.cylazo.course.template.ExerciseTemplate
import com.cylazo.course.view.PinYinData
import com.cylazo.course.playview.PlayViewItem
import com.cylazo.ext.DictWordHelper
import com.cylazo.ext.focusWithKeyboard
import ui.hide
import ui.show
import util.DensityUtils

/**
 * The project's own listeners (not a RecyclerView class), chosen by [kind]:
 * kind 24: the play button of a KnowlItemAdapter row: a tap is counted as the vocabulary list's
 * voice click.
 * kind 29: a word of ExerciseTemplate's subject whose one blank was filled with the answer: words
 * tagged "text|xpath|index" show their popup at that xpath (the answer's at its item), others at
 * "subject:index".
 * kind 17: the AI Q&A page's record text box (its AiRecordTextStatusView), as AvatarClickListener is
 * the AI lesson's: a checked text opens the tips editor, the box's play button speaks, close resets
 * the record bar, a picked text is sent.
 */
class h0_2(@JvmField val target: Any?, @JvmField val kind: Int) :
    PlayViewParent.PlayActionListener, ItemClickListener2, AiLessonPlayListener {

    override fun onVoice() {
        if (kind == 24) {
            androidx.datastore.preferences.AnalyticsTracker.logEvent((target as KnowlItemAdapter).context, "knowledgeBank_vocabList_click_voice")
        }
    }

    override fun onItemClick(exerciseIndex: Int, view: View, type: String, pinYinData: PinYinData) {
        if (kind == 29) {
            val template = target as ExerciseTemplate
            val parts = type.split("|")
            if (parts.size == 3) {
                DictWordHelper.showWordPopup(
                    template.modelWord, template.fromId, "${parts[1]}:${parts[2]}", view, parts[0],
                    pinYinData.pinyin ?: "", pinYinData = pinYinData, fromSentence = template.fromSentence
                )
            } else {
                DictWordHelper.showWordPopup(
                    template.modelWord, template.fromId, "subject:$exerciseIndex", view, type,
                    pinYinData.pinyin ?: "", pinYinData = pinYinData, fromSentence = template.fromSentence
                )
            }
        }
    }

    override fun onCheck(text: String, checked: Boolean): Boolean {
        if (kind != 17) return false
        val activity = target as AiQaActivity
        if (activity.pageOffset == 1) {
            return false
        }
        val binding = activity.binding
        if (checked) {
            binding.aiLessonTrTipsEditView.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(activity.minRecordLength))
            binding.aiLessonTrTipsEditBtnLayout.hide()
            binding.aiLessonTrTipsEditDelView.show()
            binding.aiLessonTrTipsEditSendView.show()
            binding.aiChatView.setPadding(0, 0, 0, DensityUtils.dp2px(activity, 50))
            activity.scrollToBottom()
        } else {
            binding.aiLessonTrTipsEditView.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(activity.maxRecordLength))
            binding.aiLessonTrTipsEditBtnLayout.show()
            binding.aiLessonTrTipsEditDelView.hide()
            binding.aiLessonTrTipsEditSendView.hide()
        }
        if (text.isNotEmpty()) {
            binding.aiLessonBottomLayout.hide()
            binding.aiLessonTrTipsLayout.show()
            binding.aiLessonTrTipsEditView.setText(text)
            binding.aiLessonTrTipsEditView.setSelection(binding.aiLessonTrTipsEditView.text.toString().length)
            binding.aiLessonTrTipsEditView.focusWithKeyboard(activity)
        }
        return true
    }

    override fun onPlay(url: String, playViewItem: PlayViewItem) {
        if (kind == 17) {
            val activity = target as AiQaActivity
            activity.playingItem = playViewItem
            activity.speechManager.speak(url, null, "", "-1", listener = AiLessonRecordListener(activity))
        }
    }

    override fun close() {
        if (kind == 17) {
            (target as AiQaActivity).setRecordState(35, 0, true)
        }
    }

    override fun onSelect(first: String, second: String) {
        if (kind == 17) {
            val activity = target as AiQaActivity
            activity.onSpeechResult(first, "点击翻译框中发送文本", "1", second)
            activity.binding.aiRecordTextStatusView.reset()
        }
    }
}
