/*
 * Handles a tap on the result of a speaking attempt by picking the exercise view from actionType
 * and then either rewarding a passing score or recording a failed one. Type 0 hands everything to
 * the word-sentence scorer. Types 1 and 2, and any other value, treat the template as a sentence,
 * word or word-write view. These three share one flow: report success and post a coin event, or
 * stop playback and submit a zero-score record, and then hide that view's recording panel.
 */
package com.cylazo.course.template

import android.content.Context
import android.view.View
import com.cylazo.base.BaseAudioActivity
import com.cylazo.course.BaseCourseActivity
import com.cylazo.event.CoinEvent
import com.cylazo.ext.CoinType
import com.cylazo.ext.Result
import com.cylazo.ext.postEvent
import com.cylazo.model.RecordInfo
import ui.ViewUtils

/**
 * The primary constructor takes the template first, while both secondary constructors take it
 * fifth and only reorder the arguments; the MutableList form copies the recordings into a new
 * list, so later changes to the caller's list are not seen here.
 */
class RecordResultClickListener(
    private val template: ExerciseTemplateView<*>,
    private val score: Double,
    private val context: Context,
    private val items: ArrayList<Any>,
    private val info: RecordInfo,
    private val actionType: Int
) : View.OnClickListener {

    constructor(
        score: Double,
        context: Context,
        items: ArrayList<Any>,
        info: RecordInfo,
        template: ExerciseTemplateView<*>,
        actionType: Int
    ) : this(template, score, context, items, info, actionType)

    /** The word card's form: its own list of the attempt's recordings. */
    constructor(
        score: Double,
        context: Context,
        items: MutableList<RecordInfo>,
        info: RecordInfo,
        template: ExerciseTemplateView<*>,
        actionType: Int
    ) : this(template, score, context, ArrayList<Any>(items), info, actionType)

    // 60分及以上算通过
    override fun onClick(v: View?) {
        // The cast in each branch throws ClassCastException if actionType doesn't match the
        // template's real type.
        when (actionType) {
            0 -> {
                template as WordSentenceView
                LayoutWordSentenceScore.onScore(template, score, context, items, info, v)
            }
            1 -> {
                template as SentenceExerciseView
                val binding = template.actionPanel
                // score.toInt() truncates before the comparison, so 59.9 becomes 59 and fails,
                // while 60.4 becomes 60 and passes.
                if (score.toInt() >= 60.0) {
                    (context as BaseAudioActivity).reportResult(Result.Yes)
                    // On a pass the host activity reports Yes and posts one coin event marked as
                    // the last, with the sentence view's isDefaultValue as the answer; items is
                    // cast to a list of RecordInfo without checking its elements.
                    context.postEvent(
                        CoinEvent(
                            num = 1.0, sid = "",
                            type = CoinType.Speak,
                            score = score,
                            answer = template.isDefaultValue,
                            isLast = true,
                            recordInfoList = items as ArrayList<RecordInfo>,
                            text = info.text
                        )
                    )
                } else {
                    (template.context as BaseAudioActivity).stopPlayer()
                    // On a fail the template activity's player and both listen buttons stop first,
                    // and then a record with every score zeroed is submitted only when the context
                    // is a course activity.
                    binding.actionPanelListen.stop()
                    binding.actionPanelListenSpeed.stop()
                    if (context is BaseCourseActivity) {
                        context.submitRecord(
                            items = items,
                            score = 0.0,
                            outSideScore = 0.0,
                            speakType = 2,
                            playSource = 2,
                            playProgress = 0.0,
                            answer = template.isDefaultValue,
                            speakText = info.text
                        )
                    }
                }
                // Runs for both outcomes, so the recording panel closes whether the attempt passed
                // or not.
                ViewUtils.hide(binding.recordingPanel)
            }
            2 -> {
                template as WordTemplate
                val binding = template.actionPanel
                // Uses the same threshold as the sentence branch, but word cards post an empty
                // answer instead of isDefaultValue.
                if (score.toInt() >= 60.0) {
                    (context as BaseAudioActivity).reportResult(Result.Yes)
                    context.postEvent(
                        CoinEvent(
                            num = 1.0, sid = "",
                            type = CoinType.Speak,
                            score = score,
                            answer = "",
                            isLast = true,
                            recordInfoList = items as ArrayList<RecordInfo>,
                            text = info.text
                        )
                    )
                } else {
                    (template.context as BaseAudioActivity).stopPlayer()
                    // Unlike the sentence branch, only the normal listen button is stopped.
                    binding.actionPanelListen.stop()
                    if (context is BaseCourseActivity) {
                        context.submitRecord(
                            items = items,
                            score = 0.0,
                            outSideScore = 0.0,
                            speakType = 2,
                            playSource = 2,
                            playProgress = 0.0,
                            answer = "",
                            speakText = info.text
                        )
                    }
                }
                ViewUtils.hide(binding.recordingPanel)
            }
            else -> {
                // Every actionType other than 0, 1 and 2 lands here, so an unexpected value still
                // assumes a word-write view.
                template as LessonWordWriteView
                val binding = template.actionPanel
                if (score.toInt() >= 60.0) {
                    (context as BaseAudioActivity).reportResult(Result.Yes)
                    context.postEvent(
                        CoinEvent(
                            num = 1.0, sid = "",
                            type = CoinType.Speak,
                            score = score,
                            answer = "",
                            isLast = true,
                            recordInfoList = items as ArrayList<RecordInfo>,
                            text = info.text
                        )
                    )
                } else {
                    (template.context as BaseAudioActivity).stopPlayer()
                    binding.actionPanelListen.stop()
                    if (context is BaseCourseActivity) {
                        context.submitRecord(
                            items = items,
                            score = 0.0,
                            outSideScore = 0.0,
                            speakType = 2,
                            playSource = 2,
                            playProgress = 0.0,
                            answer = "",
                            speakText = info.text
                        )
                    }
                }
                ViewUtils.hide(binding.recordingPanel)
            }
        }
    }

}
