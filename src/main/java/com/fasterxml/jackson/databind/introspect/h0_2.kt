package com.fasterxml.jackson.databind.introspect

import android.app.Dialog
import android.view.View
import app.binding2.SortTktWordOptionBinding
import cloudspeech.SpeechCloud
import com.cylazo.R
import com.cylazo.ai.AiTransActivity
import com.cylazo.ai.AiTransDetailActivity
import com.cylazo.api.ApiCallback
import com.cylazo.api.ClockApi
import com.cylazo.course.StartActivity
import com.cylazo.course.UnitActivity
import com.cylazo.course.adapter.CombinationCallback
import com.cylazo.course.adapter.CombinationPDTSubjectAdapter
import com.cylazo.course.adapter.ItemClickListener2
import com.cylazo.course.template.CombinationOrderTemplate
import com.cylazo.course.template.ItemClickAdapterListener
import com.cylazo.course.template.SortTktExercise
import com.cylazo.course.template.SubjectExerciseTemplate
import com.cylazo.course.view.FlowLayout
import com.cylazo.course.view.ItemViewState
import com.cylazo.course.view.PinYinData
import com.cylazo.course.view.RecordingPanel
import com.cylazo.encourage.EncourageActivity
import com.cylazo.event.DownloadTaskEvent
import com.cylazo.ext.DictWordHelper
import com.cylazo.ext.postEvent
import com.cylazo.ext.toJson2
import com.cylazo.model.AiTrans
import com.cylazo.model.Combination
import com.cylazo.model.DownloadFile
import com.cylazo.model.ExerciseModel
import com.cylazo.model.LessonSentence
import com.cylazo.model.LessonStart
import com.cylazo.model.LessonWords
import com.cylazo.model.RecordInfo
import com.cylazo.util.DialogResultCallback
import java.io.File

/**
 * The project's own listeners of the lesson, AI and check-in screens (not a Jackson class), chosen by [kind]:
 * 6 / 7: the AI translation's play button (AiTransActivity / AiTransDetailActivity, b the AiTrans) when the server gave
 * no audio: the translation is synthesised into the cache once and played from there; no audio, no play.
 * 15: the lesson card picker of StartActivity (a the lessons): the picked lesson starts.
 * 16: UnitActivity's download confirm (b the files): the download starts.
 * 21: the subject words of SubjectExerciseTemplate (b its LessonWords): the word's popup, as the subject's own listener.
 * 22: SubjectExerciseTemplate's recording panel: the players stop while recording, the score is judged.
 * 23: the combination options (a the subject rows, b the template): the picked option fills the current row, a picked
 * one goes back out of its row.
 * 25: SortTktExercise's options: a tap puts the option's item among the chosen words, or takes it back out.
 * 26: SortTktExercise's answer sentences (b the exercise): the word's popup.
 * 27: the word review card's example sentences (a the LessonWords, b the sentence): the word's popup.
 * 29: the check-in dialog of EncourageActivity (b the duration): the missed day is checked in, then the month reloads.
 */
class h0_2(@JvmField val kind: Int, @JvmField val a: Any?, @JvmField val b: Any?) :
    () -> Boolean, DialogResultCallback, ItemClickListener2, RecordingPanel.RecordingListener, CombinationCallback,
    FlowLayout.OnItemClickListener {

    override fun invoke(): Boolean {
        val trans = b as AiTrans
        val view = if (kind == 6) (a as AiTransActivity).binding.aiTransPlayView else (a as AiTransDetailActivity).binding.aiTransPlayView
        if (view.mPath.isEmpty()) {
            val file = File(view.context.cacheDir, "trans_${trans.id}.mp3")
            if (file.exists() || SpeechCloud.synthesize(trans.translation ?: "", null, file)) {
                view.mPath = file.absolutePath
            }
        }
        return view.mPath.isNotEmpty()
    }

    override fun onSelect(model: Any?, position: Int) {
        (b as StartActivity).startLesson(model as LessonStart)
    }

    override fun onSelected(dialog: Dialog, index: Int) {
        when (kind) {
            16 -> {
                @Suppress("UNCHECKED_CAST")
                val list = b as ArrayList<DownloadFile>
                (a as UnitActivity).postEvent(DownloadTaskEvent(list))
            }
            29 -> {
                val activity = a as EncourageActivity
                ClockApi.mendClock(activity.clockTag, b as String, object : ApiCallback<String>(activity) {
                    override fun success(any: String) {
                        activity.loadMonth(activity.monthOffset)
                    }
                })
            }
        }
    }

    override fun onItemClick(exerciseIndex: Int, view: View, type: String, pinYinData: PinYinData) {
        when (kind) {
            21 -> ItemClickAdapterListener(b as LessonWords?, a as SubjectExerciseTemplate).onItemClick(exerciseIndex, view, type, pinYinData)
            26 -> {
                val template = a as SortTktExercise
                DictWordHelper.showWordPopup(
                    template.modelWord, template.fromId, pinYinData.xpath ?: "", view, pinYinData.text ?: type,
                    pinYinData.pinyin ?: "", pinYinData, (b as ExerciseModel?)?.toJson2(), template.fromSentence
                )
            }
            27 -> {
                val sentence = b as LessonSentence
                DictWordHelper.showWordPopup(
                    a as LessonWords?, sentence.id, "text:$exerciseIndex", view, type, pinYinData.pinyin ?: "",
                    pinYinData, fromSentence = true
                )
            }
        }
    }

    override fun start() {
        (a as SubjectExerciseTemplate).onRecordStart()
    }

    override fun onRecordResult(recordInfo: RecordInfo, times: Int) {
        val template = a as SubjectExerciseTemplate
        template.recordInfo = recordInfo
        template.onRecordingResult()
    }

    override fun onPlayStop() {
        (a as SubjectExerciseTemplate).onRecordingResult()
    }

    override fun onCombinationSelected(combination: Combination) {
        val adapter = a as CombinationPDTSubjectAdapter
        if (combination.selected) {
            adapter.combinations.firstOrNull { it.answerUser == combination.text && it.answerUserPinyin == combination.pinyin }?.let {
                it.answerUser = null
                it.answerUserPinyin = null
            }
            combination.selected = false
        } else {
            val row = adapter.combinations.getOrNull(adapter.currentIndex) ?: return
            row.answerUser = combination.text
            row.answerUserPinyin = combination.pinyin
            combination.selected = true
        }
        adapter.currentIndex = adapter.combinations.indexOfFirst { it.answerUser.isNullOrEmpty() }
        adapter.notifyDataSetChanged()
    }

    override fun onItemClick(item: ItemViewState) {
        val template = a as SortTktExercise
        if (template.isReady) return
        val option = item.itemView.getTag(R.id.tkt_options_value_index)
        val viewItem = SortTktWordOptionBinding.bind(item.itemView)
        item.setVisible(viewItem.item, !item.visible)
        for (exerciseItem in template.model.items) {
            if (option is Int && exerciseItem.index == option) {
                if (item.visible) {
                    template.exerciseItems.add(exerciseItem)
                    template.applyColorToLayout(viewItem.sortTktOptionPinyinView, R.color.dy_txt_check, true)
                } else {
                    viewItem.item.setBackgroundResource(R.drawable.bg_grid_default)
                    template.exerciseItems.remove(exerciseItem)
                    template.applyColorToLayout(viewItem.sortTktOptionPinyinView, R.color.dy_txt_l1, false)
                }
                break
            }
        }
        template.buildDragWords()
        template.refreshBottomButton()
    }
}
