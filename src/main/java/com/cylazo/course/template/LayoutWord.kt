/*
 * Builds one word card and wires its action panel for listening, spoken scoring and favoriting.
 * Init sizes and fills the image, pinyin, word, label chips and translation from m.word_entity,
 * then installs click handlers and asks the server whether the entity is already collected. A
 * speak tap plays a start sound, and only when that sound finishes does startEvaluation begin. Its
 * results arrive in evaluatorListener, which shows the score, colors the word, replays the user's
 * recording after 300 ms and then either triggers a coin event or shows the speak result.
 * recordState and recording gate these callbacks, and requestPending allows only one collect
 * request at a time.
 */
package com.cylazo.course.template

import com.cylazo.ext.runDelayed
import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import ui.hide as gone
import app.ui3.setTextColorRes
import app.ui3.setTextOrHide as setTextValue
import app.ui3.setVisibleOrGone as setVisible
import ui.showMessage
import ui.show as visible
import com.jalvemex.library.util.ViewClickListener
import com.cylazo.R
import com.cylazo.api.ApiCallback
import com.cylazo.api.CollectApi
import com.cylazo.base.App
import com.cylazo.base.BaseAudioActivity
import com.cylazo.base.RecordAudioActivity
import com.cylazo.base.startEvaluation
import com.cylazo.course.CourseActivity
import com.cylazo.course.ExerciseActivity
import com.cylazo.course.adapter.ClassifyAdapter
import com.cylazo.course.playview.PlayViewParent
import com.cylazo.event.CoinEvent
import com.cylazo.event.CollectEvent
import com.cylazo.ext.CoinType
import com.cylazo.ext.loadImage
import com.cylazo.ext.playScoreAnimation
import com.cylazo.ext.postEventFromView as sendEvent
import com.cylazo.ext.setupActionViews
import com.cylazo.ext.trackEvent as track
import com.cylazo.ext.trigger
import com.cylazo.model.Collect
import com.cylazo.model.CollectResult
import com.cylazo.model.CollectStatus
import com.cylazo.model.LessonEntity
import com.cylazo.model.LessonHelp
import com.cylazo.model.RecordInfo
import com.cylazo.util.LocalDataUtil
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import util.dpToPx as dip
import rc.CourseTemplateCallback
import rc.RecordListener
import rc.SupportHintsProvider
import app.binding2.ActionPanelBinding as ActionPanel
import app.binding2.WordBinding as LayoutWordBinding

/**
 * 单词模版
 */
@SuppressLint("ViewConstructor")
class LayoutWord(
    context: Context,
    localFileDir: String,
    private val m: LessonEntity,
    private val actionPanel: ActionPanel,
    private val actionImage: ImageView
) : BaseTemplate<LayoutWordBinding>(context, LayoutWordBinding::inflate, localFileDir),
    CourseTemplateCallback, SupportHintsProvider {
    /**
     * Server id of the collect record, filled by collect() or fetchCollectStatus(); uncollect()
     * returns early without a request while it is null.
     */
    private var collectId: Int? = null
    /**
     * Decides whether an icon tap runs collect() or uncollect(); it changes only inside request
     * success callbacks.
     */
    private var collected: Boolean = false
    /**
     * One flag shared by collect, uncollect and fetchCollectStatus, cleared in each callback's
     * end(); because fetchCollectStatus runs during init, icon taps before its end() are ignored.
     */
    private var requestPending: Boolean = false
    /**
     * Last value passed to onRecordingChanged; while true, onRecordScore drops results and the
     * delayed replay coroutine exits early.
     */
    private var recording: Boolean = false
    /**
     * Created once per instance and passed to every startEvaluation call from this view.
     */
    private val uuid = UUID.randomUUID().toString()
    /**
     * Holds -1 when idle, is set to 11 on a speak tap and to 10 before replaying the user's
     * recording; playback-finished listeners compare against these values so a stale playback end
     * does nothing.
     */
    private var recordState = -1
    /**
     * Coroutine that waits before replaying the recording; the recording panel tap cancels it.
     */
    private var job: Job? = null

    /**
     * The whole setup sits in one try block, so an exception at any step skips every later step
     * and is only printed.
     */
    init {
        try {
            showAutoHelp()
            // Without an image, the pinyin gets a top margin instead of the image's space.
            if (!m.word_entity?.image.isNullOrEmpty()) {
                // Integer math, e.g. a 1080 px screen gives width 1080*8/9 = 960 and height
                // 960*13/23 = 542 (12480/23 truncated).
                binding.image.layoutParams.width = App.screenWidth() * 8 / 9
                binding.image.layoutParams.height = binding.image.layoutParams.width * 13 / 23
                binding.imageAlpha.layoutParams.width = App.screenWidth() * 8 / 9
                binding.imageAlpha.layoutParams.height = binding.image.layoutParams.width * 13 / 23
                binding.image.loadImage(
                    localFileDir,
                    m.word_entity?.image
                )
                // The overlay matching the image is shown only when nightMode is true.
                binding.imageAlpha.setVisible(nightMode)
            } else {
                (binding.pinyin.layoutParams as? LinearLayout.LayoutParams)?.topMargin =
                    context.dip(58)
            }
            // Pinyin visibility comes from a stored preference that defaults to true;
            // onAnswerChecked can change it later.
            binding.pinyin.setVisible(LocalDataUtil.getBoolean2("showPinYin", true))
            binding.pinyin.setTextValue(m.word_entity?.pinyin)
            // Applies the stored speed preference through the same callback the host uses later.
            onFocusChanged(LocalDataUtil.getBoolean2("speedSelect", false))
            binding.word.setTextValue(m.word_entity?.text)

            // Labels are split on "|", so "noun|verb" gives two chips laid out in wrapping rows.
            if (m.word_entity?.classifyLabel.isNullOrEmpty().not()) {
                binding.classifyRecyclerView.layoutManager = FlexboxLayoutManager(context).apply {
                    flexDirection = FlexDirection.ROW
                    flexWrap = FlexWrap.WRAP
                }
                binding.classifyRecyclerView.visible()
                binding.classifyRecyclerView.adapter = ClassifyAdapter(
                    m.word_entity?.classifyLabel.toString().split("|")
                )
            }

            // The text is always set, but it is made visible here only when the preference is
            // true; setTranslationVisible toggles it afterwards.
            binding.tr.text = m.word_entity?.translation?.text
            if (LocalDataUtil.getBoolean2("trShowOrHint", true)) {
                binding.tr.visible()
            }
            // The path must be set before prepare() is called.
            actionPanel.actionPanelListen.mPath = m.word_entity?.audio.toString()
            actionPanel.actionPanelListen.prepare()
            actionPanel.actionPanelListen.setOnActionListener(object :
                PlayViewParent.PlayActionListener {
                override fun onPlay() {
                    context.track("vocabLearn_voice")
                }

                override fun onPlayStateChanged(isPlaying: Boolean) {
                }
            })
            // A speak tap does not record at once: it sets recordState to 11, installs a listener
            // on the activity's playback and plays the start sound, and evaluation starts only
            // when that sound ends.
            actionPanel.actionPanelSpeak.setOnClickListener(object : ViewClickListener() {
                override fun onViewClick(v: View?) {
                    if (isRecording) return
                    context.track("vocabLearn_recording")
                    recordState = 11
                    (context as RecordAudioActivity).setPlayStatusListener(object :
                        BaseAudioActivity.PlayStatusListener {
                        // Runs when the start sound ends; it returns if the view is detached or
                        // recordState is no longer 11, for example after onRecordingChanged reset
                        // it.
                        override fun onPlaybackFinished(isCompleted: Boolean, isError: Boolean) {
                            if (isDetached) return
                            context.track("vocabLearn_recording_stop")
                            if (recordState != 11) return
                            // Reset before starting so a second playback end cannot start another
                            // evaluation.
                            recordState = -1
                            (context as RecordAudioActivity).stopPlayback()
                            // Missing text, pinyin and audio are passed as empty strings, while
                            // text_chivox is passed through as it is, even when null.
                            startEvaluation(
                                context as RecordAudioActivity,
                                m.word_entity?.text ?: "",
                                m.word_entity?.pinyin ?: "",
                                m.word_entity?.text_chivox,
                                m.word_entity?.audio ?: "",
                                uuid,
                                null,
                                evaluatorListener
                            )
                            // Shows the recording state: panel, message, wave animation, and hides
                            // any earlier score.
                            actionPanel.recordingPanel.visible()
                            actionPanel.messageView.visible()
                            actionPanel.scoreLayout.gone()
                            actionPanel.waveLayoutSVGA.w()
                            actionPanel.waveLayoutSVGA.visible()
                            actionPanel.messageView.setTextValue(context.getString(R.string.recording))
                            // Replaces the tap handler set below for the start-sound phase; now a
                            // tap always asks for a delayed stop, but it hides the panel only if
                            // isRecording2() is false.
                            actionPanel.recordingPanel.setOnClickListener(object : ViewClickListener() {
                                override fun onViewClick(v: View?) {
                                    if (!(context as RecordAudioActivity).isRecording2()) {
                                        actionPanel.recordingPanel.gone()
                                    }
                                    (context as RecordAudioActivity).stopRecordDelayed()
                                }
                            })
                        }
                    })

                    (context as BaseAudioActivity).playFeedbackSound("record_start")
                    // Handler for the phase before evaluation starts: a tap stops at once and
                    // hides the panel.
                    actionPanel.recordingPanel.setOnClickListener(object : ViewClickListener() {
                        override fun onViewClick(v: View?) {
                            (context as RecordAudioActivity).stopRecordDelayed()
                            actionPanel.recordingPanel.gone()
                        }
                    })
                }
            })
            // Shows the uncollected icon until fetchCollectStatus answers.
            actionImage.setImageResource(R.drawable.ic_word_collect)
            fetchCollectStatus()
            actionImage.setOnClickListener {
                if (collected) {
                    uncollect()
                } else {
                    collect()
                }
            }
            setupActionViews(
                actionPanel.actionPanelLayout,
                actionPanel.actionPanelSpeak,
                actionPanel.actionPanelRight
            )
            // The help tip appears 2000 ms after construction, and only when help content is
            // non-empty.
            if (!m.word_entity?.help?.content.isNullOrEmpty()) {
                runDelayed(2000L) {
                    // 追加一个unicode控制字符来处理RTL文本[只有RTL语系才加上unicode控制字符]
                    val content = if (LocalDataUtil.isRtlLang()) {
                        "${0x200F.toChar()}${m.word_entity?.help?.content}"
                    } else {
                        m.word_entity?.help?.content
                    }
                    binding.helpTipsView.setTextValue(content)
                    binding.helpTipsLayout.animation =
                        AnimationUtils.loadAnimation(context, R.anim.float_up_slide)
                    binding.helpTipsLayout.tag = 1
                    binding.helpTipsLayout.visible()
                }
            }
            loadScores(m.word_entity?.id.toString(), "word")

            // Page events are logged only for premium courses, and this assumes the context is a
            // CourseActivity.
            if (isPremiumCourse()) {
                (context as CourseActivity).logPageEvent("word", null, "enter_page")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Declared after init, but init uses it only inside a click callback, which runs after
     * construction, so the property is set by then.
     */
    private val evaluatorListener = object : RecordListener() {
        override fun onRecordError(recordInfo: RecordInfo) {
            // On error the message is appended to log and the panel is hidden, and no score is
            // shown.
            log += "录音异常:${recordInfo.stInfo?.result?.errorMsg}"
            actionPanel.recordingPanel.gone()
            context.track("vocabLearn_recordingMark_wrong")
        }

        // Receives the evaluation result: it shows the score at once, then replays the recording
        // and finally rewards the user or shows the result.
        override fun onRecordScore(recordInfo: RecordInfo) {
            val path = recordInfo.path
            val recordScore = recordInfo.getRecordScore()
            // A result that arrives while recording is true is dropped before any UI change.
            if (recording) return

            // toInt truncates, so 79.9 becomes 79 and falls below the 80 color band.
            val score = recordScore.toInt()
            actionPanel.scoreLayout.showScore(
                score,
                scoreList
            )
            actionPanel.scoreLayout.visible()
            actionPanel.waveLayoutSVGA.gone()
            // Threshold from preferences, default 40, compared as a double. With the default, a
            // score of 85 gets the first color, 30 gets the second and 60 gets the third.
            val scoreTag = LocalDataUtil.getInt2("user_voice_score", 40).toDouble()
            // 按分数给单词着色
            binding.word.setTextColorRes(
                if (score >= 80) 2131100753 else if (score < scoreTag) 2131100754 else 2131099974
            )
            playScoreAnimation(binding.word)

            (context as BaseAudioActivity).playFeedbackSound("record_end")

            // The same single-item list goes to both the coin event and the speak result.
            val recordInfoList = arrayListOf(recordInfo)
            // Runs on the main dispatcher so the views can be touched after the delay; job is kept
            // so a panel tap can cancel it.
            job = GlobalScope.launch(Dispatchers.Main) {
                delay(300)
                actionPanel.waveLayoutSVGA.gone()
                // Installed before the recording/detached check, so the panel keeps this handler
                // even when the replay is skipped. A tap cancels the wait, resets state, stops
                // audio and settles the attempt right away.
                actionPanel.recordingPanel.setOnClickListener {
                    job?.cancel()
                    recordState = -1
                    stopAudio()
                    // The integer score is compared with the threshold, e.g. 39.6 gives 39, which
                    // is below 40.0, so the result screen is shown instead of the coin event.
                    if (recordScore.toInt() >= scoreTag) {
                        context.trigger(
                            CoinEvent(
                                1.0,
                                CoinType.Speak,
                                recordScore,
                                "",
                                true,
                                recordInfoList,
                                text = recordInfo.text
                            )
                        )
                    } else {
                        (context as? ExerciseActivity)?.showSpeakResult(
                            recordInfoList,
                            0.0,
                            0.0,
                            2,
                            2,
                            0.0,
                            "",
                            source = recordInfo.text
                        )
                    }
                    actionPanel.recordingPanel.gone()
                }
                // Leaves the replay out if recording started or the view was detached during the
                // delay.
                if (recording || isDetached) {
                    return@launch
                }
                actionPanel.recordingPanel.visible()
                actionPanel.messageView.visible()
                // Lets the replay's finish listener tell a natural end from one after the panel
                // tap, which sets -1.
                recordState = 10
                (context as BaseAudioActivity).playWithListener(
                    path,
                    object : BaseAudioActivity.PlayStatusListener {
                        override fun onPlaybackFinished(isCompleted: Boolean, isError: Boolean) {
                            // If state changed, the tap handler has already settled the attempt,
                            // so this only resets and returns to avoid a second reward.
                            if (recordState != 10) {
                                recordState = -1
                                return
                            }
                            context.track("vocabLearn_voice_stop")
                            // Tracking uses the raw double score in bands below 60, below 80, and
                            // 80 or more.
                            when {
                                recordScore < 60 -> context.track("vocabLearn_recordingMark_bad")
                                recordScore < 80 -> context.track("vocabLearn_recordingMark_medium")
                                recordScore >= 80 -> context.track("vocabLearn_recordingMark_good")
                            }
                            // This path passes the real score to showSpeakResult, while the tap
                            // path above passes 0.0.
                            if (recordScore.toInt() >= scoreTag) {
                                context.trigger(
                                    CoinEvent(
                                        1.0,
                                        CoinType.Speak,
                                        recordScore,
                                        "",
                                        true,
                                        recordInfoList,
                                        text = recordInfo.text
                                    )
                                )
                            } else {
                                (context as? ExerciseActivity)?.showSpeakResult(
                                    recordInfoList,
                                    0.0,
                                    0.0,
                                    2,
                                    2,
                                    recordScore,
                                    "",
                                    source = recordInfo.text
                                )
                            }
                            actionPanel.recordingPanel.gone()
                            recordState = -1
                        }
                    }
                )
            }
            // Runs right away, before the 300 ms coroutine resumes.
            actionPanel.messageView.setTextValue(context.getString(R.string.recording_completed))
        }
    }

    /**
     * Sends the entity type, or an empty string when it is null, together with the entity id;
     * ignored while another request is pending.
     */
    private fun collect() {
        if (requestPending) return
        requestPending = true
        CollectApi.collect(
            m.entity_type ?: "",
            m.entity_id.toString(),
            object : ApiCallback<CollectResult>(
                context
            ) {
                override fun success(t: CollectResult) {
                    collected = true
                    collectId = t.collect_id
                    actionImage.setImageResource(R.drawable.ic_word_is_collect)

                    t.msg?.let { this@LayoutWord.showMessage(it) }

                    // Stores the new collect on the word and posts a CollectEvent so other views
                    // can update.
                    m.word_entity?.let {
                        it.collect = Collect(t.collect_id, "word", m.entity_id.toString())
                        this@LayoutWord.sendEvent(CollectEvent(it))
                    }
                }

                override fun end() {
                    requestPending = false
                }
            }
        )
    }

    /**
     * Needs collectId; with none it returns without setting requestPending.
     */
    private fun uncollect() {
        if (requestPending) return
        val id = collectId ?: return
        requestPending = true
        CollectApi.cancelCollect(
            id.toString(),
            object : ApiCallback<CollectResult>(
                context
            ) {
                override fun success(t: CollectResult) {
                    collected = false
                    collectId = null
                    actionImage.setImageResource(R.drawable.ic_word_collect)

                    t.msg?.let { this@LayoutWord.showMessage(it) }

                    m.word_entity?.let {
                        it.collect = null
                        this@LayoutWord.sendEvent(CollectEvent(it))
                    }
                }

                override fun end() {
                    requestPending = false
                }
            }
        )
    }

    /**
     * Called once from init. A response whose target_id equals m.entity_id marks the entity
     * collected, and any other response, including a null target_id, clears the word's collect;
     * both paths post a CollectEvent.
     */
    private fun fetchCollectStatus() {
        if (requestPending) return
        requestPending = true
        CollectApi.getCollectStatus(
            m.entity_type.toString(),
            m.entity_id.toString(),
            object : ApiCallback<CollectStatus>(
                context
            ) {
                override fun success(t: CollectStatus) {
                    if (t.target_id != null && t.target_id == m.entity_id) {
                        collectId = t.id
                        collected = true
                        actionImage.setImageResource(R.drawable.ic_word_is_collect)
                        m.word_entity?.let {
                            it.collect = Collect(t.id, "word", m.entity_id.toString())
                            this@LayoutWord.sendEvent(CollectEvent(it))
                        }
                    } else {
                        m.word_entity?.let {
                            it.collect = null
                            this@LayoutWord.sendEvent(CollectEvent(it))
                        }
                    }
                }

                override fun end() {
                    requestPending = false
                }
            }
        )
    }

    /**
     * Stops both the activity's playback and the listen button's own playback.
     */
    private fun stopAudio() {
        (context as BaseAudioActivity).stopPlayback()
        actionPanel.actionPanelListen.stop()
    }

    /**
     * Answer checking controls pinyin visibility.
     */
    override fun onAnswerChecked(isChecked: Boolean) {
        binding.pinyin.setVisible(isChecked)
    }

    override fun onFocusChanged(speedVisible: Boolean) {
        actionPanel.actionPanelListen.showSpeed(speedVisible)
    }

    /**
     * Always allows auto-advance.
     */
    override fun canAutoAdvance(): Boolean = true

    /**
     * Logs a leave event for premium courses and always returns true.
     */
    override fun onBackPressed(): Boolean {
        if (isPremiumCourse()) {
            (context as CourseActivity).logPageEvent("word", null, "leave_page", "continue")
        }
        return true
    }

    override fun setTranslationVisible(isVisible: Boolean) {
        if (isVisible) binding.tr.visible() else binding.tr.gone()
    }

    /**
     * Always returns null.
     */
    override fun getSupportHints(): LessonHelp? {
        return null
    }

    /**
     * Stores the flag. When it turns true, it resets recordState so pending playback listeners
     * return early, asks for a delayed stop of recording, hides the panel and stops audio; when
     * false, it only stores the flag.
     */
    override fun onRecordingChanged(recording: Boolean) {
        this.recording = recording
        if (recording) {
            // 当前正在评测，暂停播音
            recordState = -1
            (context as RecordAudioActivity).stopRecordDelayed()
            actionPanel.recordingPanel.gone()
            stopAudio()
        }
    }
}
