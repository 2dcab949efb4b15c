/*
 * A full-screen lesson-guide page that inflates its layout, plays the step's audio when there is
 * one, and, once the scroll view has been laid out, fills in the text and wires the continue, skip
 * and record buttons. Tapping speak registers a one-shot record-event listener, sends
 * "record_start", and on the next callback starts an evaluation tagged with this view's uuid and
 * reporting to evaluatorListener. When recording ends, the listener waits a second, shows the
 * score and, if the uuid matches, per-word marks; three seconds later it restores the action
 * buttons. The delayed work is held in recordEndJob, which is cancelled on detach.
 */
package com.cylazo.course.template

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.jalvemex.library.extension.getColorCompat
import com.jalvemex.library.extension.gone
import com.jalvemex.library.extension.invisible
import com.jalvemex.library.extension.setRichText
import com.jalvemex.library.extension.setTextColorRes
import com.jalvemex.library.extension.show
import com.jalvemex.library.extension.showText
import com.jalvemex.library.util.ViewHelper
import com.cylazo.R
import com.cylazo.base.BaseActivity
import com.cylazo.base.RecordAudioActivity
import com.cylazo.base.RecordSubmitter
import com.cylazo.course.LessonGuideActivity
import com.cylazo.course.k2.GuideStepListener
import com.cylazo.course.k2.RecordEvaluatorListener
import com.cylazo.event.ResultEvent
import com.cylazo.ext.CoinType
import com.cylazo.ext.Result
import com.cylazo.ext.trackEvent as logEvent
import com.cylazo.ext.matchKeywords
import com.cylazo.ext.postEvent
import com.cylazo.ext.withRtlMark as toDisplayText
import com.cylazo.model.LessonGuide
import com.cylazo.model.RecordInfo
import com.cylazo.model.RecordWord
import com.cylazo.util.PreferenceHelper
import java.util.UUID
import kotlinx.android.synthetic.main.layout_lesson_guide_lyt.view.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@SuppressLint("ViewConstructor")
class LayoutLessonGuideLYT(
    context: Context,
    localPath: String,
    m: LessonGuide,
    val listener: GuideStepListener?
) : FrameLayout(context) {

    var view: View
    /**
     * Random per instance; sent with each evaluation and compared in onRecordEnd so word marks are
     * applied only to results tagged with this page's id.
     */
    val uuid = UUID.randomUUID().toString()

    /**
     * Holds the delayed result-display coroutine so onDetachedFromWindow can cancel it.
     */
    private var recordEndJob: Job? = null

    init {
        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        view = LayoutInflater.from(context).inflate(R.layout.layout_lesson_guide_lyt, null)
        addView(view)
        // When the step has audio, the play control is shown, pointed at it and started at once;
        // with no audio it keeps its layout state.
        m.audio?.let {
            view.playView.show()
            view.playView.mPath = it
            view.playView.play()
        }
        // Posted so it runs after layout, when scrollView.measuredHeight is known; the content
        // layout then fills at least the visible scroll area.
        view.scrollView.post {
            view.contentLayout.minimumHeight = view.scrollView.measuredHeight
            view.contentView.setRichText(
                matchKeywords(
                    m.content?.toDisplayText(),
                    m.keys
                )
            )
            view.recyclerFlowLayout.bindText(
                12,
                m.text?.toDisplayText(),
                m.pinyin
            )
            // Shared by continue and skip, so listener.next() runs at most once from this page,
            // whichever is tapped first.
            var enableNext = true
            view.continueView.setOnClickListener {
                if (enableNext) {
                    enableNext = false
                    listener?.next()
                }
            }
            view.skipView.setOnClickListener {
                context.logEvent(
                    if ((context as? LessonGuideActivity)?.isNewUserGuide() == true) "guideClass_click_skip_recording_newUserGuide"
                    else "guideClass_click_skip_recording_home"
                )
                if (enableNext) {
                    enableNext = false
                    listener?.next()
                }
            }
            // Tapping the recording animation stops the recording, but only when the host is a
            // RecordAudioActivity.
            view.actionPanelSpeakSVGA.setOnClickListener { v ->
                (context as? RecordAudioActivity)?.stopRecord()
            }
            // Skip is hidden and continue disabled for the whole attempt; continue is enabled
            // again only in onRecordEnd.
            view.actionPanelSpeak.setOnClickListener { v ->
                with(view) {
                    skipView.gone()
                    ViewHelper.disable(continueView)
                }
                // Recording starts on the first callback after the "record_start" event
                var pending = false
                (context as? BaseActivity)?.setRecordEventListener(object : BaseActivity.RecordEventListener {
                    // The listener removes itself on the first callback that arrives while pending
                    // is true, so each tap starts at most one evaluation.
                    override fun onEvent(isRecording: Boolean, isEnabled: Boolean) {
                        if (pending) {
                            pending = false
                            (context as? BaseActivity)?.setRecordEventListener(null)
                            showRecordState(true, null)
                            (context as? RecordAudioActivity)?.apply {
                                // Missing text, pinyin and audio are sent as empty strings, while
                                // textChivox is sent with its spaces replaced by "|" or as null.
                                RecordSubmitter.startEvaluation(
                                    this,
                                    m.text ?: "",
                                    m.pinyin ?: "",
                                    m.textChivox?.replace(
                                        " ",
                                        "|"
                                    ),
                                    m.audio ?: "",
                                    uuid,
                                    evaluatorListener
                                )
                            }
                        }
                    }
                })
                // Set only after registration, so a callback during setRecordEventListener is
                // ignored and only one that follows "record_start" counts.
                pending = true
                (context as? BaseActivity)?.recordEvent("record_start")
            }
        }
    }

    /**
     * Called three seconds after a score appears; hides the score and brings back skip and speak
     * for another try.
     */
    private fun showActionButtons() {
        with(view) {
            scoreView.gone()
            scoreProgressView.gone()
            skipView.show()
            actionPanelSpeak.show()
        }
    }

    /**
     * Shows one of three states: recording (recording2 true), idle (info null, also used on
     * failure), or scored (info given).
     */
    private fun showRecordState(recording2: Boolean, info: RecordInfo?) {
        if (recording2) {
            with(view) {
                clickRecordingView.showText(context.getString(R.string.record_label_6))
                actionPanelSpeak.invisible()
                actionPanelSpeakSVGA.show()
                actionPanelSpeakSVGA.setAnimation("svga_json/record_start.json")
                actionPanelSpeakSVGA.playAnimation()
            }
        } else {
            if (info == null) {
                with(view) {
                    clickRecordingView.showText(context.getString(R.string.speaking_practice_1))
                    actionPanelSpeak.show()
                    actionPanelSpeakSVGA.invisible()
                    scoreView.invisible()
                    scoreProgressView.invisible()
                }
            } else {
                with(view) {
                    clickRecordingView.invisible()
                    actionPanelSpeak.invisible()
                    actionPanelSpeakSVGA.invisible()
                    // A tenCentInfo replaces the chiVox score even when its result is missing;
                    // e.g. chiVox 70 with a tenCentInfo whose result is null gives 0.
                    var score = info.chiVoxInfo?.score ?: 0
                    info.tenCentInfo?.let {
                        score = it.result?.suggestedScore?.toInt() ?: 0
                    }
                    val progressBgColor = Color.parseColor("#EEEFF2")
                    scoreProgressView.bgColor = progressBgColor
                    // The pass threshold comes from preferences and defaults to 40.
                    val failScore = PreferenceHelper.getInt("user_voice_score", 40)
                    // 80 always passes, whatever the threshold: with failScore 90, a score of 85
                    // still gets the first colour; with the default 40, a 50 does too.
                    if (score >= 80 || score >= failScore) {
                        scoreView.setTextColorRes(2131099955)
                        scoreProgressView.setProgressColor(
                            context.getColorCompat(
                                2131099955
                            )
                        )
                    } else {
                        scoreView.setTextColorRes(2131099956)
                        scoreProgressView.setProgressColor(
                            context.getColorCompat(
                                2131099956
                            )
                        )
                    }
                    scoreView.showText(score.toString())
                    scoreProgressView.value(score)
                    scoreProgressView.show()
                    // This check is separate from the colour check: a score of 50 is coloured as a
                    // pass under the default threshold but posts no ResultEvent.
                    if (score >= 60) {
                        this@LayoutLessonGuideLYT.postEvent(
                            ResultEvent(
                                Result.Yes, 0.0, CoinType.Test,
                                "",
                                true,
                                null
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Cancelling stops both the 1-second and 3-second delays, so no view updates run after the
     * page leaves the window.
     */
    override fun onDetachedFromWindow() {
        recordEndJob?.cancel()
        recordEndJob = null
        super.onDetachedFromWindow()
    }

    /**
     * Passed to RecordSubmitter.startEvaluation; both callbacks update this page's views.
     */
    private val evaluatorListener = object : RecordEvaluatorListener {

        override fun onRecordFailed(recordInfo: RecordInfo) {
            // A failed recording goes back to the idle state.
            showRecordState(false, null)
        }

        override fun onRecordEnd(recordInfo: RecordInfo) {
            (context as? BaseActivity)?.recordEvent("record_end")
            // Runs on the main thread because it touches views; the job is stored so a detach
            // cancels it.
            recordEndJob = GlobalScope.launch(Dispatchers.Main) {
                delay(1000)
                // The score is shown before the uuid check, so it appears even for a result tagged
                // with another id.
                showRecordState(false, recordInfo)
                with(view) {
                    ViewHelper.enable(continueView)
                    // Tencent word results are turned into RecordWord entries with trimmed text,
                    // and chiVox lists are passed through as they are; if both are present, both
                    // setters run.
                    if (recordInfo.uuid == uuid) {
                        recordInfo.tenCentInfo?.result?.let {
                            val list = arrayListOf<RecordWord>()
                            it.words.forEach { wordItem ->
                                list.add(
                                    RecordWord(
                                        wordItem.word.trim(),
                                        wordItem.pronAccuracy,
                                        false
                                    )
                                )
                            }
                            view.recyclerFlowLayout.setTextResult(list)
                        }
                        recordInfo.chiVoxInfo?.list?.let {
                            view.recyclerFlowLayout.setTextResultChiVox(it)
                        }
                    }
                    // The score stays on screen for three seconds before the buttons reset.
                    delay(3000)
                    showActionButtons()
                }
            }
        }
    }
}
