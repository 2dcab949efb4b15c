/*
 * Builds a pinyin practice card from a PinYinStartModelItem: a title, an optional image sized to
 * the screen, the target text with its translation, and a row of sub-items, each of which plays
 * its own audio and takes the highlighted style when tapped. When the target's recording value is
 * positive, the record button of the shared ExerciseActionView starts a cycle: a start cue plays,
 * then RecordCallback starts the evaluator once that cue finishes, then evaluatorListener shows
 * the score and plays back the user's recording. The recording, status and stopped fields are
 * shared by all these callbacks and decide which step may run, and onStopped resets them and halts
 * recording and playback.
 */
package com.cylazo.course.template

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import callback.CourseTemplateCallback
import callback.RecordListener
import callback.SupportHintsProvider
import ui.getColorCompat
import ui.hide as gone
import app.ui3.setVisibleOrGone as setNightMode
import app.ui3.setTextColorRes
import app.ui3.setTextOrHide as setTextValue
import ui.show
import com.cylazo.R
import com.cylazo.base.App
import com.cylazo.base.BaseAudioActivity
import com.cylazo.base.RecordAudioActivity
import com.cylazo.base.evaluator
import app.binding2.PinyinCardBinding as LayoutPinyinCardBinding
import app.binding2.PinyinCardMinBinding as LayoutPinyinCardMinBinding
import com.cylazo.ext.withRtlMark as formatText
import com.cylazo.ext.loadImage
import com.cylazo.ext.resolveFilePath
import com.cylazo.model.PinYinStartModelItem
import com.cylazo.model.RecordInfo
import com.cylazo.util.LocalDataUtil
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The card is built only through this constructor with its model and action view, so the lint
 * warning about missing standard view constructors is suppressed.
 */
@SuppressLint("ViewConstructor")
class LayoutPinyinCard(
    context: Context,
    localFileDir: String,
    private val model: PinYinStartModelItem,
    private val actionView: ExerciseActionView
) : BaseTemplate<LayoutPinyinCardBinding>(context, LayoutPinyinCardBinding::inflate, ""), CourseTemplateCallback, SupportHintsProvider {
    /**
     * True from a record tap until the evaluator reports back or the card is stopped; while true,
     * taps on the audio items and further record taps are ignored.
     */
    private var recording = false
    /**
     * Set by onStopped; an evaluator result that arrives while this is true shows no score.
     */
    private var stopped = false
    /**
     * Copied from the target in init; initRecordButton shows the record button only when this is
     * above zero.
     */
    private var recordType = 0
    // 11: waiting for the record-start sound to finish, 10: playing back the user's recording
    private var status = -1
    /**
     * Created once for each card instance and passed to every evaluator call this card makes.
     */
    private val uuid = UUID.randomUUID().toString()

    init {
        // Any exception during setup is only printed, so the card can end up partly filled.
        try {
            // A non-empty title shows the header and its divider line, while an empty or null
            // title hides the header.
            model.title?.apply {
                if (isNotEmpty()) {
                    binding.headTitle.setTextValue(this.formatText())
                    binding.titleLine.show()
                } else binding.headTitle.gone()
            } ?: binding.headTitle.gone()
            model.target_pinyin?.apply {
                recordType = recording
                binding.title.setTextValue(title?.formatText())
                if (!image.isNullOrEmpty()) {
                    val imgWith = App.instance.let {
                        val m8 = it.getScreenWidth() * 8 / 9
                        m8
                    }
                    val imgHeight = imgWith * 13 / 23
                    binding.image.let {
                        it.layoutParams.width = imgWith
                        it.layoutParams.height = imgHeight
                    }
                    // The overlay takes the image's exact size, and its visibility follows
                    // nightMode.
                    binding.imageAlpha.let {
                        it.layoutParams.width = imgWith
                        it.layoutParams.height = imgHeight
                        it.setNightMode(nightMode)
                    }
                    binding.image.loadImage(localFileDir, image)
                    binding.image.show()
                }
                binding.maxValue.text = text?.formatText()
                binding.trValue.text = translation?.text?.formatText()
                // The stored flag trShowOrHint defaults to true, so the translation is shown
                // unless it was turned off.
                if (LocalDataUtil.instance.getBoolean2("trShowOrHint", true)) {
                    binding.trValue.show()
                }
                val mainTextColor = context.getColorCompat(R.color.main_text_color)
                val mainColor = context.getColorCompat(R.color.main_color)
                (context as BaseAudioActivity).playAudio(localFileDir.resolveFilePath(audio.toString()))
                binding.maxValue.setOnClickListener {
                    if (this@LayoutPinyinCard.recording) return@setOnClickListener
                    (context as BaseAudioActivity).playAudio(localFileDir.resolveFilePath(audio.toString()))
                    binding.maxValue.setTextColor(mainTextColor)
                    binding.maxValueLayout.setBackgroundResource(R.drawable.bg_pinyin_card_min)
                    // Resets every sub-item to the plain style so that only the main text keeps
                    // the highlighted look.
                    for (i in 0 until binding.minValueLayout.childCount) {
                        val min = LayoutPinyinCardMinBinding.bind(binding.minValueLayout.getChildAt(i))
                        min.minValue.setTextColor(mainColor)
                        min.minValueItem.setBackgroundResource(R.drawable.bg_pinyin_card)
                    }
                }
                // Clears any children already in the container so that only the model's items
                // appear.
                binding.minValueLayout.removeAllViews()
                items?.forEach {minItem ->
                    binding.minValueLayout.let {
                        // The item is inflated without attaching and is then added explicitly on
                        // the next line.
                        val minBind = LayoutPinyinCardMinBinding.inflate(LayoutInflater.from(it.context), binding.minValueLayout, false)
                        binding.minValueLayout.addView(minBind.root)
                        minBind.minValue.text = minItem.text?.formatText()
                        minBind.root.setOnClickListener {
                            if (this@LayoutPinyinCard.recording) return@setOnClickListener
                            (context as BaseAudioActivity).playAudio(localFileDir.resolveFilePath(minItem.audio.toString()))
                            // Every sub-item, this one included, is reset first; then the main
                            // text is dimmed and this item alone is highlighted.
                            for (i in 0 until binding.minValueLayout.childCount) {
                                val min = LayoutPinyinCardMinBinding.bind(binding.minValueLayout.getChildAt(i))
                                min.minValue.setTextColor(mainColor)
                                min.minValueItem.setBackgroundResource(R.drawable.bg_pinyin_card)
                            }
                            binding.maxValue.setTextColor(mainColor)
                            binding.maxValueLayout.setBackgroundResource(R.drawable.bg_pinyin_card)
                            minBind.minValue.setTextColor(mainTextColor)
                            minBind.minValueItem.setBackgroundResource(R.drawable.bg_pinyin_card_min)
                        }
                    }
                }
                initRecordButton()
            }
            showAutoHelp()
        } catch (e: Exception) { e.printStackTrace() }
    }

    /**
     * Declared after init, but init only registers click handlers, so this listener is not read
     * until construction has finished.
     */
    private val evaluatorListener = object : RecordListener() {
        override fun onRecordError(recordInfo: RecordInfo) {
            log += "录音异常:${recordInfo.stInfo?.result?.errorMsg}"
            // Hiding the stop view ends the record cycle, so the record button works again.
            recording = false
            actionView.stopView?.gone()
        }

        override fun onRecordSuccess(recordInfo: RecordInfo) {
            val path = recordInfo.path
            val mScore = recordInfo.getRecordScore()

            recording = false
            // recording is cleared before this check, so a stopped card can still start a new
            // recording later.
            if (stopped) {
                return
            }

            // The score is truncated: 59.9 is shown as 59 in the low-score colour, while 60.0 gets
            // the high-score colour.
            actionView.scoreText?.text = mScore.toInt().toString()
            actionView.scoreText?.show()
            actionView.scoreText?.setTextColorRes(
                    if (mScore.toInt() >= 60) R.color.score_hight else R.color.score_low)
            (context as BaseAudioActivity).playFeedbackSound("record_end")


            // After 300 ms the user's recording is played back. A tap on the wave during the delay
            // or the playback cancels the job, resets status and stops the audio.
            scoreJob = GlobalScope.launch(Dispatchers.Main) {
                delay(300L)
                actionView.waveLayout?.setWaveColor(R.color.home_bg)
                actionView.waveLayout?.setOnClickListener {
                    scoreJob?.cancel()
                    status = -1
                    stopAudioPlayback()
                    actionView.stopView?.gone()
                }

                // The card may have been stopped or detached during the delay, so the playback is
                // skipped in that case.
                if (!stopped && !isDetached()) {
                    actionView.stopView?.show()
                    actionView.hintText?.show()
                    actionView.waveLayout?.setWaveColor(R.color.home_bg)
                    actionView.waveLayout?.show()

                    // Marks playback of the user's own recording, so the listener below hides the
                    // stop view only if no other step has changed status in the meantime.
                    status = 10

                    (context as BaseAudioActivity).playWithListener(path, object : BaseAudioActivity.PlayStatusListener {
                        override fun onPlaybackFinished(isLastTrack: Boolean, isSkipped: Boolean) {
                            if (status == 10) actionView.stopView?.gone()
                            status = -1
                        }
                    })
                }
            }
            // Runs at once, before the delayed block.
            actionView.hintText?.setTextValue(context.getString(R.string.pinyin_001))
        }
    }
    private var scoreJob: Job? = null

    private fun initRecordButton() {
        // Cards whose recording value is zero or below get no record button.
        if (recordType <= 0) return
        actionView.recordView?.show()
        actionView.recordView?.setOnClickListener {
            if (recording)return@setOnClickListener
            recording = true

            // Marks the start cue as playing. RecordCallback is registered before the cue starts
            // so that it receives the cue's end.
            status = 11
            (context as RecordAudioActivity).setPlayStatusListener(RecordCallback(this))

            (context as BaseAudioActivity).playFeedbackSound("record_start")
            // A tap while the cue is playing sets status to -1, so RecordCallback will not start
            // the evaluator when the cue ends.
            actionView.waveLayout?.setOnClickListener {
                status = -1
                (context as RecordAudioActivity).stopRecordDelayed()
                actionView.stopView?.gone()
                recording = false
            }
        }
    }

    override fun onAnswerChecked(result: Boolean) {}
    override fun isRecordable(): Boolean = true
    override fun isScorable(): Boolean = true
    override fun setTranslationVisible(show: Boolean) {
        if (show) {
            binding.trValue.show()
        } else {
            binding.trValue.gone()
        }
    }
    override fun getSupportHints() = model.target_pinyin?.help

    /**
     * Resuming only clears the flag. Stopping also cancels any pending record step and stops all
     * playback.
     */
    override fun onStopped(isStopped: Boolean) {
        stopped = isStopped
        if (!isStopped) return
        status = -1
        recording = false
        (context as RecordAudioActivity).stopRecordDelayed()
        actionView.stopView?.gone()
        stopAudioPlayback()
    }

    private fun stopAudioPlayback() {
        (context as BaseAudioActivity).stopPlayback()
    }

    /**
     * A nested class, not an inner one, so it reaches the card's private state only through the
     * card reference it holds.
     */
    class RecordCallback(
            private val card: LayoutPinyinCard
    ) : BaseAudioActivity.PlayStatusListener {
        override fun onPlaybackFinished(isLastTrack: Boolean, isSkipped: Boolean) {
            // A detached card must not touch the action view.
            if (card.isDetached()) return
            // Acts only on the end of the start cue. Resetting status to -1 makes sure the
            // evaluator starts once for each tap.
            if (card.status == 11){
                card.status = -1
                card.actionView.stopView?.show()
                card.actionView.hintText?.show()
                card.actionView.scoreText?.gone()
                card.actionView.waveLayout?.setWaveColor(R.color.result_orange)
                card.actionView.waveLayout?.show()
                card.actionView.hintText?.setTextValue(card.context.getString(R.string.pinyin_005))

                card.actionView.waveLayout?.setOnClickListener {
                    // The stop view is hidden right away only if recording has not yet begun;
                    // otherwise it waits for the evaluator's result.
                    if (!(card.context as RecordAudioActivity).isRecording2()) {
                        card.actionView.stopView?.gone()
                    }
                    (card.context as RecordAudioActivity).stopRecordDelayed()
                    card.recording = false
                }

                val item = card.model.target_pinyin

                (card.context as RecordAudioActivity).stopPlayback()
                (card.context as RecordAudioActivity).evaluator(
                        item?.text.toString(),
                        item?.text.toString(),
                        item?.text_chivox,
                        item?.audio ?: "",
                    card.uuid,
                    null,
                    card.evaluatorListener)
            }
        }
    }
}
