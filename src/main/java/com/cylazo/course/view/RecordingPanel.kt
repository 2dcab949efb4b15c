/*
 * Runs a record-and-score panel by inflating its binding and switching the child views between the
 * recorder, a score and a continue button. Callers set the plain fields (value, pinyin, audio,
 * record index, score list and flags) before a recording starts. `clickRecord` and the record
 * button both go through `RecordClickListener`, and the `updateScore` extension later reads those
 * fields to show the result. The `clickStop` flag is shared by the click handlers: while it is
 * true, taps on the panel and the record button are ignored until `showIdleState` clears it. A
 * one-second `Runnable` posted on the view counts recording seconds until `stopRecordTimer` or
 * detachment removes it.
 */
package com.cylazo.course.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.binding2.RecordingPanelBinding
import com.cylazo.R
import com.cylazo.ai.SwitchClickListener
import com.cylazo.course.playview.PlayViewItem
import com.cylazo.model.RecordInfo
import java.util.UUID
import ui.hide as gone
import ui.visibility
import ui.show as visible

class RecordingPanel constructor(
    context: Context,
    attrs: AttributeSet
) : LinearLayout(context, attrs) {

    // Round background shared by the user audio and split evaluation buttons
    private val circleBg: Drawable by lazy {
        // The background is built lazily on first use and shared, so both buttons that take it get
        // the same drawable object.
        val drawable = GradientDrawable()
        drawable.shape = GradientDrawable.OVAL
        drawable.setColor(Color.parseColor("#4DFFFFFF"))
        drawable
    }
    /**
     * Inflated with attachToParent false and then added by hand, so the root can be given
     * match-parent width and wrap-content height here.
     */
    val binding = RecordingPanelBinding.inflate(LayoutInflater.from(context), this, false).apply {
        addView(root)
        root.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)

        // This tap only marks that a recording was asked for, and it is ignored while `clickStop`
        // is set.
        recordingView.setOnClickListener {
            if (!clickStop) {
                clickedRecord = true
            }
        }
        userAudioView.setAiPlayJson(true, false)
        userAudioLayout.background = circleBg
        userAudioLayout.setOnClickListener {
            userAudioView.performClick()
        }
    }
    val mCallback = RecordingPanelCallback(this)
    /**
     * A fresh random id is drawn for each panel instance.
     */
    val uuid = UUID.randomUUID().toString()
    internal var end = false
    internal var skip = false
    internal var valueChiVox: String? = null

    internal var recordIndex = 0
    var lineReferenceText = ""
    internal var value: String = ""
    internal var pinyin: String = ""
    internal var audio: String = ""
    var recordingListener: RecordingListener? = null
        private set
    /**
     * The user audio button shows only when this is true and `userAudioView` already has a
     * non-empty path.
     */
    internal var showUserAudio: Boolean = true
    var clickedRecord = false
    var clickStop = false
    internal var postResultNotice = true

    internal var scoreList = arrayListOf<Int>()

    /** Set once the panel leaves the window; recorder events after that are ignored. */
    var isReleased = false

    /**
     * Removing the pending tick here means no seconds are reported once the panel is off screen.
     */
    override fun onDetachedFromWindow() {
        isReleased = true
        stopRecordTimer()
        super.onDetachedFromWindow()
    }

    /**
     * A null or empty path keeps whatever path the view already had, but `setFromUser2(false)` is
     * applied either way.
     */
    fun setUserAudioPath(path: String?) {
        binding.apply {
            if (!path.isNullOrEmpty()) {
                userAudioView.mPath = path
            }
            userAudioView.setFromUser2(false)
        }
    }
    /**
     * This is the same as `showIdleState` except that it also hides `exerciseBtnLayout` and does
     * not reset `clickStop`.
     */
    fun showRecordingView() {
        binding.apply {
            // A panel tap goes back to the idle layout unless `clickStop` has been set by the
            // score step.
            panelClickView.setOnClickListener {
                if (!clickStop) {
                    showIdleState()
                }
            }
            waveLayoutSVGA.stopWave()
            panelClickView.gone()
            nextView.gone()
            scoreView.gone()
            recordingView.visible()
            // Tag 1 is set only by `setSplitEvaluation` when segments exist, so otherwise the
            // button stays as it was.
            if (splitEvaluationView.tag == 1) {
                splitEvaluationView.visible()
            }
            btnLayout.visible()
            userAudioLayout.visibility(showUserAudio && userAudioView.mPath.isNotEmpty())
            messageView.gone()
            exerciseBtnLayout.gone()
        }
    }

    /**
     * With non-empty segments it tags the button, styles it and wires it, then returns without
     * showing it, so `showRecordingView`/`showIdleState` reveal it later. With null or empty
     * segments it hides the button.
     */
    fun setSplitEvaluation(value: String?, speak: ArrayList<com.cylazo.model.SegmentedEvaluation>?) {
        binding.apply {
            if (!speak.isNullOrEmpty()) {
                splitEvaluationView.tag = 1
                splitEvaluationView.background = circleBg
                splitEvaluationView.setOnClickListener(SwitchClickListener(this@RecordingPanel, speak, value))
                return
            }
            splitEvaluationView.gone()
        }
    }
    fun showIdleState() {
        // This clears the flag that `updateScore`'s panel tap sets, so taps work again.
        clickStop = false
        binding.apply {
            panelClickView.setOnClickListener {
                if (!clickStop) {
                    showIdleState()
                }
            }
            waveLayoutSVGA.stopWave()
            panelClickView.gone()
            nextView.gone()
            scoreView.gone()
            recordingView.visible()
            userAudioLayout.visibility(showUserAudio && userAudioView.mPath.isNotEmpty())
            if (splitEvaluationView.tag == 1) {
                splitEvaluationView.visible()
            }
            btnLayout.visible()
            messageView.gone()
        }
    }
    fun setRecordingTipsVisible(visible: Boolean) {
        binding.apply {
            recordingTipsView.visibility(visible)
        }
    }
    fun setRecordingTipsViewListener(back: () -> Unit) {
        binding.apply {
            recordingTipsView.setOnClickListener {
                back()
            }
        }
    }
    fun getNextView(): View {
        return binding.nextView
    }
    /** The same, for a Java Function0 (the score step of the character record template). */
    @JvmName("setBtnContinueClickFunction")
    fun setBtnContinueClickListener(action: Function0<*>) = setBtnContinueClickListener { action.invoke() }

    fun setBtnContinueClickListener(action: () -> Unit) {
        binding.exerciseBtnLayout.setBtnContinueClickListener(false, action)
    }
    /**
     * Replaces the recorder with the continue button; `result` may be null and is passed straight
     * to `setRightOrError`.
     */
    fun setContinue(result: Boolean?) {
        binding.apply {
            waveLayoutSVGA.stopWave()
            panelClickView.gone()
            nextView.gone()
            recordingView.gone()
            messageView.gone()
            bottomView.gone()
            exerciseBtnLayout.setButtonText(context.getString(R.string._continue))
            exerciseBtnLayout.visible()
            exerciseBtnLayout.setRightOrError(result)
            userAudioLayout.visibility(showUserAudio && userAudioView.mPath.isNotEmpty())
        }
    }
    fun setTrClickListener(action: () -> Unit) {
        binding.apply {
            exerciseBtnLayout.setTrClickListener(action)
        }
    }

    fun setEnd(end: Boolean) {
        this.end = end
    }

    fun setSkip(skip: Boolean) {
        this.skip = skip
    }

    fun setValueChiVox(valueChiVox: String?) {
        this.valueChiVox = valueChiVox
    }

    fun setRecordIndex(recordIndex: Int) {
        this.recordIndex = recordIndex
    }

    fun setValue(value: String) {
        this.value = value
    }

    fun setPinyin(pinyin: String) {
        this.pinyin = pinyin
    }

    fun setAudio(audio: String) {
        this.audio = audio
    }

    fun setShowUserAudio(showUserAudio: Boolean) {
        this.showUserAudio = showUserAudio
    }

    fun setPostResultNotice(postResultNotice: Boolean) {
        this.postResultNotice = postResultNotice
    }

    fun setScoreList(scoreList: ArrayList<Int>) {
        this.scoreList = scoreList
    }

    /** Starts a recording as a tap on the record button does (practice mode starts it by itself). */
    fun clickRecord() {
        // This uses the same listener the tap path would use, with 0 as its second argument, fired
        // against `recordingView` as if it had been tapped.
        RecordClickListener(this, 0).onSingleClick(binding.recordingView)
    }

    fun setRecordingListener(listener: RecordingListener?) {
        recordingListener = listener
    }

    /** Told each recording's score once it is in (after [RecordingListener.onRecordResult]). */
    var recordScoreListener: ((Double) -> Unit)? = null
        private set

    /** Told the seconds recorded so far, once a second while a recording runs. */
    var recordSecondsListener: ((Int) -> Unit)? = null
        private set

    fun setRecordScoreListener(listener: (Double) -> Unit) {
        recordScoreListener = listener
    }

    fun setRecordSecondsListener(listener: (Int) -> Unit) {
        recordSecondsListener = listener
    }

    private var recordSeconds = 0
    /**
     * Each run counts one second, reports it, then posts itself again, so it keeps going until
     * removed. For example, a start at 0 reports 1 after one second, 2 after two, and so on.
     */
    private val recordTimer = object : Runnable {
        override fun run() {
            recordSeconds++
            recordSecondsListener?.invoke(recordSeconds)
            postDelayed(this, 1000)
        }
    }

    /** Starts counting the seconds of a new recording (from 0). */
    fun startRecordTimer() {
        // Removing first keeps a second start from running two chains that would each add a second
        // per tick.
        removeCallbacks(recordTimer)
        recordSeconds = 0
        postDelayed(recordTimer, 1000)
    }

    /** Stops counting when the recording ends. */
    fun stopRecordTimer() {
        removeCallbacks(recordTimer)
    }

    /**
     * Told when a recording starts, when its score is in (with the panel's record index) and when
     * the learner stops the playback that follows.
     */
    interface RecordingListener {
        fun start()
        fun onRecordResult(recordInfo: RecordInfo, times: Int)
        fun onPlayStop()
    }

    /** Shows a score that is already known (no new recording) in place of the recorder. */
    fun showResult(score: Int) {
        binding.apply {
            waveLayoutSVGA.stopWave()
            recordingView.gone()
            // The known score is drawn with the panel's score list and end flag, the same way
            // `updateScore` draws a new one.
            scoreView.setSourceInt(score, scoreList, end)
            scoreView.visible()
        }
    }

    val panelBinding get() = binding
}
