/*
 * Shows one full-screen lesson-guide page: guide content, optional guide audio, and a panel where
 * the learner records the guide text for a pronunciation score. Construction inflates the layout
 * and posts setupViews until the scroll view has been measured; setupViews wires continue, skip
 * and the speak controls. A speak tap plays the "record_start" sound, and that sound's end starts
 * evaluation with evaluatorListener. onResult and onError then update the panel through
 * updateRecordView, and after a delay resetActionPanel restores it. resultJob holds the pending
 * result coroutine and is cancelled on a new result or on detach.
 */
package com.cylazo.course.template.guide

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.widget.NestedScrollView

import callback.OnEvaluatorListener
import callback.OnNextListener

import com.airbnb.lottie.LottieAnimationView
import ui.getColorCompat
import ui.hide as gone
import ui.hide
import app.ui3.setHtmlText as setSpanText
import app.ui3.setTextColorRes
import app.ui3.setTextOrHide as setTextValue
import ui.show
import com.jalvemex.library.util.AnimUtil
import com.cylazo.R
import com.cylazo.base.BaseAudioActivity
import com.cylazo.base.RecordAudioActivity
import com.cylazo.base.RecordUtil
import com.cylazo.course.LessonGuideActivity
import com.cylazo.course.playview.PlayViewGuide
import com.cylazo.course.view.RecyclerFlowLayout
import com.cylazo.event.ResultEvent
import androidx.datastore.preferences.AnalyticsTracker
import com.cylazo.ext.CoinType
import com.cylazo.ext.Result
import com.cylazo.ext.withRtlMark as formatText
import com.cylazo.ext.applyGuideKeyColors as highlightKeys
import com.cylazo.ext.postEvent
import com.cylazo.main.view.ItemProgressView
import com.cylazo.model.LessonGuide
import com.cylazo.model.RecordInfo
import com.cylazo.model.RecordWord
import com.cylazo.util.LocalDataUtil

import java.util.UUID

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@SuppressLint("ViewConstructor")
class LayoutLessonGuideLYT(
    context: Context,
    localPath: String,
    lessonGuide: LessonGuide,
    val listener: OnNextListener?
) : FrameLayout(context) {

    /**
     * Sent with each evaluation request; onResult fills the per-word results only when the
     * returned recordInfo carries this same uuid.
     */
    val uuid = UUID.randomUUID().toString()
    /**
     * Cancelled before each new launch and on detach, so at most one delayed result sequence is
     * pending.
     */
    private var resultJob: Job? = null
    private val evaluatorListener = object : OnEvaluatorListener {
        // Returns the panel to its idle state and brings back skip and continue, which the speak
        // tap hid.
        override fun onError(recordInfo: RecordInfo) {
            updateRecordView(false, null)
            view.findViewById<TextView>(R.id.skipView).show()
            AnimUtil.fadeIn(view.findViewById<TextView>(R.id.continueView))
        }

        override fun onResult(recordInfo: RecordInfo) {
            (context as? BaseAudioActivity)?.playSysAudio("record_end")
            resultJob?.cancel()
            // Timeline: the score appears after 1 s and the panel resets 3 s later, 4 s after the
            // result arrives.
            resultJob = GlobalScope.launch(Dispatchers.Main) {
                delay(1000)
                updateRecordView(false, recordInfo)
                AnimUtil.fadeIn(view.findViewById<TextView>(R.id.continueView))
                // The score panel above updates for any result, but word marks go only to results
                // tagged with this page's uuid.
                if (recordInfo.uuid == uuid) {
                    recordInfo.tenCentInfo?.result?.also { result ->
                        val recordWords = ArrayList<RecordWord>()
                        // Each Tencent word is trimmed and paired with its pronAccuracy before
                        // being handed to the flow layout.
                        for (word in result.words) {
                            recordWords.add(
                                RecordWord(
                                    word.word.trim(),
                                    word.pronAccuracy,
                                    false
                                )
                            )
                        }
                        view.findViewById<RecyclerFlowLayout>(R.id.recyclerFlowLayout)
                            .setTextResult(recordWords)
                    }
                    // The ChiVox list is passed as is; if both result types are present, this call
                    // runs after the Tencent one.
                    recordInfo.chiVoxInfo?.list?.also { list ->
                        view.findViewById<RecyclerFlowLayout>(R.id.recyclerFlowLayout)
                            .setTextResultChiVox(list)
                    }
                }
                delay(3000)
                resetActionPanel()
            }
        }
    }

    /**
     * Inflated without a parent and then added to this frame. Kotlin runs initializers in
     * declaration order, so this must come before init. evaluatorListener only reads view when its
     * callbacks fire.
     */
    var view: View = LayoutInflater.from(context).inflate(
        R.layout.layout_lesson_guide_lyt,
        null
    ).also { addView(it) }

    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        // With no guide audio, the play view keeps the visibility set in the layout.
        lessonGuide.audio?.also { audio ->
            view.findViewById<PlayViewGuide>(R.id.playView).show()
            view.findViewById<PlayViewGuide>(R.id.playView).mPath = audio
            view.findViewById<PlayViewGuide>(R.id.playView).play(false)
        }

        // Deferred until the scroll view has been laid out, so its measuredHeight is known when
        // setupViews reads it.
        view.findViewById<NestedScrollView>(R.id.scrollView).post {
            setupViews(lessonGuide, context)
        }
    }

    private fun setupViews(lessonGuide: LessonGuide, context: Context) {

        view.findViewById<LinearLayout>(R.id.contentLayout).apply {
            // Makes the content at least as tall as the visible scroll area.
            minimumHeight = view.findViewById<NestedScrollView>(R.id.scrollView).measuredHeight
        }
        view.findViewById<TextView>(R.id.contentView).apply {
            // The content gets the RTL mark, then key highlighting, and is rendered as HTML.
            setSpanText(lessonGuide.content?.formatText().highlightKeys(lessonGuide.keys))
        }
        view.findViewById<RecyclerFlowLayout>(R.id.recyclerFlowLayout).apply {
            setData(12, lessonGuide.text?.formatText(), lessonGuide.pinyin)
        }

        // Shared by continue and skip so that only the first tap moves on
        var enableNext = true
        view.findViewById<TextView>(R.id.continueView).setOnClickListener {
            if (enableNext) {
                enableNext = false
                listener?.next()
            }
        }
        view.findViewById<TextView>(R.id.skipView).setOnClickListener {
            // The analytics event is logged on every skip tap, even after enableNext has been
            // cleared. The event name depends on whether the host LessonGuideActivity reports
            // new-user-guide mode.
            val isNewUserGuide = (context as? LessonGuideActivity)?.isNewUserGuide() ?: false
            AnalyticsTracker.logEvent(
                context,
                if (isNewUserGuide) "guideClass_click_skip_recording_newUserGuide" else "guideClass_click_skip_recording_home"
            )
            if (enableNext) {
                enableNext = false
                listener?.next()
            }
        }

        // Stops an ongoing recording; the outcome arrives through evaluatorListener.
        view.findViewById<LottieAnimationView>(R.id.actionPanelSpeakSVGA).setOnClickListener {
            (context as? RecordAudioActivity)?.stopRecord()
        }
        // Skip and continue are hidden while recording and come back through onError, onResult or
        // resetActionPanel.
        view.findViewById<ImageView>(R.id.actionPanelSpeak).setOnClickListener {
            view.findViewById<TextView>(R.id.skipView).gone()
            AnimUtil.fadeOut(view.findViewById<TextView>(R.id.continueView))
            // Recording starts once, after the "record_start" sound has played
            var step = 0
            (context as? BaseAudioActivity)?.setAudioListener(object : BaseAudioActivity.AudioListener {
                // onPlayEnd fires for any finished audio. The step check lets only the end that
                // follows step = 1 start evaluation, and clearing the listener keeps later sounds
                // from starting it again.
                override fun onPlayEnd(isSysAudio: Boolean, fromUser: Boolean) {
                    if (step == 1) {
                        step = 0
                        (context as? BaseAudioActivity)?.setAudioListener(null)
                        updateRecordView(true, null)
                        (context as? RecordAudioActivity)?.also {
                            // Null text, pinyin and audio are sent as empty strings; spaces in
                            // textChivox become "|".
                            RecordUtil.startEvaluate(
                                it,
                                lessonGuide.text ?: "",
                                lessonGuide.pinyin ?: "",
                                lessonGuide.textChivox?.replace(" ", "|"),
                                lessonGuide.audio ?: "",
                                uuid,
                                evaluatorListener
                            )
                        }
                    }
                }
            })
            // Set before the sound starts, so its end callback sees step 1.
            step = 1
            (context as? BaseAudioActivity)?.playSysAudio("record_start")

        }
    }

    /**
     * Keeps the delayed result coroutine from touching the views after this page leaves the
     * window.
     */
    override fun onDetachedFromWindow() {
        resultJob?.cancel()
        super.onDetachedFromWindow()
    }

    /**
     * Brings back the speak button and skip. clickRecordingView, which the result state hid, is
     * not shown again here.
     */
    private fun resetActionPanel() {
        view.findViewById<TextView>(R.id.scoreView).gone()
        view.findViewById<ItemProgressView>(R.id.scoreProgressView).gone()

        view.findViewById<TextView>(R.id.skipView).show()
        view.findViewById<ImageView>(R.id.actionPanelSpeak).show()
    }
    /**
     * Three states: recording (true), idle or error (false with null info), and scored result
     * (false with info).
     */
    private fun updateRecordView(isRecording: Boolean, recordInfo: RecordInfo?) {
        if (isRecording) {
            view.findViewById<TextView>(R.id.clickRecordingView).setTextValue(context.getString(R.string.record_label_6))
            view.findViewById<ImageView>(R.id.actionPanelSpeak).hide()
            view.findViewById<LottieAnimationView>(R.id.actionPanelSpeakSVGA).show()
            view.findViewById<LottieAnimationView>(R.id.actionPanelSpeakSVGA).apply {
                setAnimation("svga_json/record_start.json")
                playAnimation()
            }

        } else if (recordInfo == null) {
            view.findViewById<TextView>(R.id.clickRecordingView).setTextValue(context.getString(R.string.speaking_practice_1))
            view.findViewById<ImageView>(R.id.actionPanelSpeak).show()
            view.findViewById<LottieAnimationView>(R.id.actionPanelSpeakSVGA).hide()
            view.findViewById<TextView>(R.id.scoreView).hide()
            view.findViewById<ItemProgressView>(R.id.scoreProgressView).hide()
        } else {
            view.findViewById<TextView>(R.id.clickRecordingView).hide()
            view.findViewById<ImageView>(R.id.actionPanelSpeak).hide()
            view.findViewById<LottieAnimationView>(R.id.actionPanelSpeakSVGA).hide()
            // Example: ChiVox score 70 with no Tencent info gives 70; Tencent info whose result is
            // null gives 0.
            var score = recordInfo.chiVoxInfo?.score ?: 0
            // A Tencent result, when present, replaces the ChiVox score
            recordInfo.tenCentInfo?.also {
                score = it.result?.suggestedScore?.toInt() ?: 0
            }
            view.findViewById<ItemProgressView>(R.id.scoreProgressView).setBgColor(Color.parseColor("#EEEFF2"))
            // The pass mark comes from local data and defaults to 40.
            val pass = LocalDataUtil.getInt("user_voice_score", 40).toDouble()
            // Green if the score reaches 80 or the stored pass mark. A stored mark of 90 still
            // passes 85 through the 80 rule, and the default 40 passes 50.
            if (score >= 80 || score >= pass) {
                view.findViewById<TextView>(R.id.scoreView)
                    .setTextColorRes(R.color.color_09976D)
                view.findViewById<ItemProgressView>(R.id.scoreProgressView)
                    .setProgressColor(context.getColorCompat(R.color.color_09976D))
            } else {
                view.findViewById<TextView>(R.id.scoreView)
                    .setTextColorRes(R.color.color_EF497A)
                view.findViewById<ItemProgressView>(R.id.scoreProgressView)
                    .setProgressColor(context.getColorCompat(R.color.color_EF497A))
            }
            view.findViewById<TextView>(R.id.scoreView).setTextValue(score.toString())
            view.findViewById<ItemProgressView>(R.id.scoreProgressView).updateProgress(score)
            view.findViewById<ItemProgressView>(R.id.scoreProgressView).show()
            // This threshold is separate from the colour rule: with the default pass mark, a score
            // of 50 is shown green but posts no ResultEvent.
            if (score >= 60){
                postEvent(ResultEvent(Result.Yes, 0.0, CoinType.Test, "", true, null))
            }
        }
    }
}
