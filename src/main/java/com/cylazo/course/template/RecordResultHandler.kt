/*
 * Reacts to the end of a recording by scoring it and hiding the host view's recording panel. The
 * mode chooses which exercise view the host is cast to. Modes other than 0 also log analytics
 * events bucketed by score. A passing score reports Result.Yes to the activity and posts a
 * CoinEvent. A failing score submits the record through BaseCourseActivity instead. Of the
 * secondary constructors, one fixes mode 3 and the other fixes mode 0, so modes 1 and 2 can only
 * be set through the primary constructor.
 */
package com.cylazo.course.template

import android.content.Context
import androidx.datastore.preferences.AnalyticsTracker
import com.cylazo.base.BaseAudioActivity
import com.cylazo.course.BaseCourseActivity
import com.cylazo.event.CoinEvent
import com.cylazo.ext.CoinType
import com.cylazo.ext.postEvent
import com.cylazo.ext.Result
import com.cylazo.model.RecordInfo
import com.cylazo.base.StateListener
import ui.ViewUtils

class RecordResultHandler<T> (
    val score: Double,
    val context : Context,
    val items: ArrayList<T>,
    val info: RecordInfo,
    val host : ExerciseTemplateView<*>,
    val mode : Int
) : StateListener {

    /**
     * The argument order differs from the primary constructor. Here context comes first and score
     * second, which keeps this signature distinct from the mode-0 constructor below.
     */
    constructor(context: Context, score: Double, host: WordSentenceView, items: ArrayList<T>, info: RecordInfo) : this(
        score, context, items, info, host, 3){ }

    constructor(score: Double, context: Context, host: SentenceExerciseView, items: ArrayList<T>, info: RecordInfo) : this(
        score, context, items, info, host, 0){ }

    // mode selects which template type host is
    override fun onStateChanged(recording: Boolean, paused: Boolean) {
        // The recording and paused arguments are ignored, so every call runs the full scoring path
        // again.
        when(mode){
            0 -> {
                val sev = host as SentenceExerciseView
                // toInt truncates toward zero, so 59.9 becomes 59 and fails. A score of 60.0
                // passes. The hard cast here throws if the context is not a BaseAudioActivity.
                if(score.toInt() >= 60) {
                    (context as BaseAudioActivity).reportResult(Result.Yes)
                    context.postEvent(CoinEvent(1.0, CoinType.Speak, score, sev.pendingText, true, items, text = info.text))

                } else {
                    (context as? BaseCourseActivity)?.let {
                        // The safe cast means a failing score is dropped silently when the context
                        // is not a BaseCourseActivity.
                        it.submitRecord(items, 0.0, 0.0, examsCount = 2, answer = 2, score = score, text = sev.pendingText, type = info.text)
                    }
                }
                // The panel is hidden whether the score passed or failed.
                ViewUtils.gone(sev.actionPanel.recordingPanel)
            }
            1 -> {
                AnalyticsTracker.logEvent(context, "vocabLearn_voice_stop")
                // The bands are below 60 bad, 60 up to but not including 80 medium, and 80 or
                // above good. This matches the pass test below, so 59.9 is logged bad and fails,
                // and 60.0 is logged medium and passes.
                if (score < 60) {
                    AnalyticsTracker.logEvent(context, "vocabLearn_recordingMark_bad")
                } else if (score < 80) {
                    AnalyticsTracker.logEvent(context, "vocabLearn_recordingMark_medium")
                } else if (score >= 80) {
                    AnalyticsTracker.logEvent(context, "vocabLearn_recordingMark_good")
                }
                // Mode 1 sends an empty string as the event text, while mode 0 sends the host's
                // pending text.
                if (score.toInt() >= 60) {
                    (context as BaseAudioActivity).reportResult(Result.Yes)
                    context.postEvent(
                        CoinEvent(
                            1.0, CoinType.Speak, score, "", true, items,
                            text = info.text
                        )
                    )

                } else {
                    (context as? BaseCourseActivity)?.let {
                        it.submitRecord(items, 0.0, 0.0, examsCount = 2, answer = 2, score = score, text = "", type = info.text)
                    }
                }

                // The host is cast only here, after the events have been sent, so a wrong host
                // type fails at this point.
                ViewUtils.gone((host as VocabLearnView).actionPanel.recordingPanel)
            }
            2 -> {
                // Mode 2 repeats the mode 1 flow and differs only in hiding the panel of a
                // LessonWordWriteView.
                AnalyticsTracker.logEvent(context, "vocabLearn_voice_stop")
                if (score < 60) {
                    AnalyticsTracker.logEvent(context, "vocabLearn_recordingMark_bad")
                } else if (score < 80) {
                    AnalyticsTracker.logEvent(context, "vocabLearn_recordingMark_medium")
                } else if (score >= 80) {
                    AnalyticsTracker.logEvent(context, "vocabLearn_recordingMark_good")
                }
                if (score.toInt() >= 60) {
                    (context as BaseAudioActivity).reportResult(Result.Yes)
                    context.postEvent(
                        CoinEvent(
                            1.0, CoinType.Speak, score, "", true, items,
                            text = info.text
                        )
                    )

                } else {
                    (context as? BaseCourseActivity)?.let {
                        it.submitRecord(items, 0.0, 0.0, examsCount = 2, answer = 2, score = score, text = "", type = info.text)
                    }
                }

                ViewUtils.gone((host as LessonWordWriteView).actionPanel.recordingPanel)
            }
            else -> {
                // This branch covers mode 3, which the WordSentenceView constructor sets, and also
                // any value the other branches do not match.
                val wtv = host as WordSentenceView
                AnalyticsTracker.logEvent(context, "vocabLearn_voice_stop")
                if (score < 60) {
                    AnalyticsTracker.logEvent(context, "vocabLearn_recordingMark_bad")
                } else if (score < 80) {
                    AnalyticsTracker.logEvent(context, "vocabLearn_recordingMark_medium")
                } else if (score >= 80) {
                    AnalyticsTracker.logEvent(context, "vocabLearn_recordingMark_good")
                }
                if (score.toInt() >= 60) {
                    (context as BaseAudioActivity).reportResult(Result.Yes)
                    // The sentence id takes the text slot that mode 0 fills with the pending text.
                    context.postEvent(
                        CoinEvent(
                            1.0, CoinType.Speak, score, wtv.sentenceId, true, items,
                            text = info.text
                        )
                    )

                } else {
                    (context as? BaseCourseActivity)?.let {
                        it.submitRecord(items, 0.0, 0.0, examsCount = 2, answer = 2, score = score, text = wtv.sentenceId, type = info.text)
                    }
                }

                // The panel is hidden last, after the passing or failing result has been handled.
                ViewUtils.gone(wtv.actionPanel.recordingPanel)
            }
        }
    }
}
