/*
 * Presents one vocabulary word for practice: its pinyin, text, label and translation, a WebView
 * that animates the strokes of each character in turn, and an action panel for listening to and
 * recording the word. Construction fills the character list, loads a local HTML page and wires the
 * panel. The page calls back into HanziJsBridge for stroke data and write results, and a finished
 * write returns through EventBus on the main thread to reset the character. Recording runs as a
 * small state machine in recordState, and onPrevious/onNext step characterIndex through the
 * characters.
 */
package com.cylazo.course.template

import android.annotation.SuppressLint
import android.content.Context
import android.net.http.SslError
import android.os.Build
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView

import ui.hide as gone
import util.pxToDp
import app.ui3.setTextColorRes
import app.ui3.setTextOrHide as setTextValue
import ui.show
import app.ui3.setVisibleOrGone as visibleIf
import com.jalvemex.library.util.SingleClickListener
import com.cylazo.R
import com.cylazo.base.BaseAudioActivity
import com.cylazo.base.RecordAudioActivity
import com.cylazo.base.SpeechEvalHelper
import com.cylazo.course.ExerciseActivity
import com.cylazo.course.playview.PlayViewParent
import com.cylazo.course.util.CharacterWriteCounter
import com.cylazo.course.util.CourseEventLogger
import com.cylazo.event.CoinEvent
import com.cylazo.event.PlayYesOrNoEvent
import com.cylazo.event.WriteFinished
import com.cylazo.ext.CoinType
import com.cylazo.ext.Result
import com.cylazo.ext.playScoreAnimation
import com.cylazo.ext.postEvent
import com.cylazo.ext.postEventFromView as sendEvent
import com.cylazo.ext.trackEvent
import com.cylazo.model.LessonEntity
import com.cylazo.model.LessonHelp
import com.cylazo.model.RecordInfo
import com.cylazo.model.WordCharacter
import com.cylazo.util.AppLogger
import com.cylazo.util.LocalDataUtil

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import rc.CourseTemplateCallback
import rc.RecordListener
import rc.SupportHintsProvider

import app.binding2.ActionPanelBinding as ActionPanel
import app.binding2.WordEcnuBinding as LayoutWordEcnuBinding

import java.util.UUID

@SuppressLint("ViewConstructor")
class LayoutWordECNU(context: Context, localFileDir: String, private val lesson: LessonEntity, private val lessonId: Long,
                     private val actionPanel: ActionPanel, actionImage: ImageView
) : BaseTemplate<LayoutWordEcnuBinding>(
    context,
    { inflater, parent, attachToParent -> LayoutWordEcnuBinding.inflate(inflater, parent, attachToParent) },
    localFileDir
), CourseTemplateCallback, SupportHintsProvider {
    // Position in characters, not in the word text: characters with no entry are skipped, so the
    // two can differ.
    private var characterIndex = 0
    // Toggled by the hint button and passed straight to the page's hideShowOutLine call.
    private var outlineVisible = false
    private val characters = arrayListOf<WordCharacter>()
    private var recording = false
    private var scoreJob: Job? = null
    // Recording state: -1 idle, 11 waiting for the start cue sound to end before evaluation
    // starts, 10 playing back the user's take before the score is submitted. Callbacks check the
    // value so each stage acts at most once.
    private var recordState: Int = -1
    private var animateNext = true
    // Random per template instance and passed to every evaluation started from this word.
    private val sessionId: String = UUID.randomUUID().toString()
    private var lessonIdText: String = ""

    // Receives speech evaluation results started from the speak button.
    private val evaluatorListener = object : RecordListener() {
        override fun error(recordInfo: RecordInfo) {
            // Only the evaluator's error message is appended to the log; the recording panel is
            // hidden so the user can start again.
            log += "录音异常:${recordInfo.stInfo?.result?.errorMsg}"
            actionPanel.recordingPanel.gone()
            context.trackEvent("vocabLearn_recordingMark_wrong")
        }

        override fun score(recordInfo: RecordInfo) {
            val path = recordInfo.path
            val recordScore = recordInfo.getRecordScore()
            // A result that arrives after setRecording(true) is dropped here, before any panel or
            // text change.
            if (recording) return
            actionPanel.scoreLayout.setScore(recordScore.toInt(), scoreList)
            actionPanel.scoreLayout.show()
            actionPanel.waveLayoutSVGA.gone()
            // Pass mark, read from local data with 40 as the default.
            val voiceUserScore = LocalDataUtil.getInt("user_voice_score", 40).toDouble()
            // Worked case with the default pass mark 40: a score of 85 gives the excellent
            // background, 30 gives the wrong one and 75 the normal one.
            binding.word.setTextColorRes(
                when {
                    recordScore.toInt() >= 80 -> R.drawable.word_tag_bg_excellent
                    recordScore.toInt() < voiceUserScore -> R.drawable.word_tag_bg_wrong
                    else -> R.drawable.word_tag_bg_normal
                }
            )
            binding.word.playScoreAnimation()
            (context as BaseAudioActivity).playFeedbackSound("record_end")
            val listCoin = arrayListOf(recordInfo)
            // Waits 300 ms on the main thread before playing the user's take back, so the score
            // animation shows first.
            scoreJob = GlobalScope.launch(Dispatchers.Main) {
                delay(300)
                actionPanel.waveLayoutSVGA.gone()
                // Tapping the panel during playback skips the rest: it cancels the job, submits
                // the result at once and hides the panel.
                actionPanel.recordingPanel.setOnClickListener {
                    scoreJob?.cancel()
                    // recordState is set to -1 before stopPlayback so the playback listener below
                    // sees a state other than 10 and does not submit the same result a second
                    // time.
                    recordState = -1
                    stopPlayback()
                    // Same pass test as after playback: at or above the pass mark sends a speak
                    // coin event, below it hands the score to ExerciseActivity instead.
                    if (recordScore.toInt() >= voiceUserScore) {
                        context.sendEvent(CoinEvent(1.0, CoinType.Speak, recordScore, "", true, listCoin, text = recordInfo.text))
                    } else {
                        (context as? ExerciseActivity)?.submitSpeakResult(listCoin, 0.0, 0.0, 2, 2, recordScore, "", text = recordInfo.text)
                    }
                    actionPanel.recordingPanel.gone()
                }

                // A new recording or a detached view during the delay ends the job here, before
                // playback starts.
                if (recording || isDetached) return@launch
                actionPanel.recordingPanel.show()
                actionPanel.messageView.show()

                //func 播放反馈
                recordState = 10
                (context as BaseAudioActivity).playWithListener(path, object : BaseAudioActivity.PlayStatusListener {
                    override fun onPlaybackFinished(isNext: Boolean, check: Boolean) {
                        // Only acts while still in state 10, i.e. neither a tap nor setRecording
                        // has already handled this result.
                        if (recordState == 10) {
                            context.trackEvent("vocabLearn_voice_stop")
                            // Analytics bands are fixed at 60 and 80 and differ from the
                            // configurable pass mark: a score of 50 counts as bad here yet still
                            // earns a coin with the default mark of 40.
                            when {
                                recordScore < 60 -> {
                                    context.trackEvent("vocabLearn_recordingMark_bad")
                                }

                                recordScore >= 60 && recordScore < 80 -> {
                                    context.trackEvent("vocabLearn_recordingMark_medium")
                                }

                                recordScore >= 80 -> {
                                    context.trackEvent("vocabLearn_recordingMark_good")
                                }
                            }
                            if (recordScore.toInt() >= voiceUserScore) {
                                context.sendEvent(CoinEvent(1.0, CoinType.Speak, recordScore, "", true, listCoin, text = recordInfo.text))
                            } else {
                                (context as? ExerciseActivity)?.submitSpeakResult(listCoin, 0.0, 0.0, 2, 2, recordScore, "", text = recordInfo.text)
                            }
                            actionPanel.recordingPanel.gone()
                        }
                        // Reset runs whether or not the state matched, so a late finish from
                        // another playback also returns to idle.
                        recordState = -1
                    }
                })
            }
            // Runs synchronously in score(), before the delayed job shows the panel.
            actionPanel.messageView.setTextValue(context.getString(R.string.speech_evaluate_start_recording))
        }
    }

    init {
        try {
            // The whole setup sits in one try block, so a failure at any step leaves the later
            // steps undone and is only printed.
            showAutoHelp()
            // Must be set before any write result arrives; hanziBack skips the write count lookup
            // while it is empty.
            lessonIdText = lesson.id.toString()
            onFocusChanged(LocalDataUtil.getBoolean2("speedSelect", false))
            // Keeps word order and looks up each character of the word text by its trimmed text. A
            // repeated character adds the same entry again; a character without an entry is
            // skipped.
            lesson.word_entity?.text?.forEach { text ->
                lesson.word_entity?.characters?.firstOrNull { it.text.trim() == text.toString() }?.run {
                    characters.add(this)
                }
            }
            initWebView()
            binding.pinyin.setTextValue(lesson.word_entity?.pinyin)
            binding.pinyin.visibleIf(LocalDataUtil.getBoolean2("showPinYin", true))
            binding.word.setTextValue(lesson.word_entity?.text)
            binding.classifyLabel.setTextValue(lesson.word_entity?.classifyLabel)
            binding.tr.text = lesson.word_entity?.translation?.text
            if (LocalDataUtil.getBoolean2("trShowOrHint", true)) {
                binding.tr.show()
            } else {
                binding.tr.gone()
            }
            // The same word audio is given to both the normal and the speed-selected listen
            // controls.
            actionPanel.actionPanelListen.mPath = lesson.word_entity?.audio.toString()
            actionPanel.actionPanelListen.prepare()
            actionPanel.actionPanelListen.setOnActionListener(object : PlayViewParent.PlayActionListener {
                override fun onPlayStart() {
                    context.trackEvent("vocabLearn_voice")
                }

                override fun onPlayEnd(isLong: Boolean) {
                }
            })
            actionPanel.actionPanelWrite.gone()
            actionPanel.actionPanelListenSpeed.show()
            actionPanel.actionPanelListenSpeed.setSpeedSelected(true)
            actionPanel.actionPanelListenSpeed.mPath = lesson.word_entity?.audio.toString()
            // Speak flow: set state 11, play the start cue, then start evaluation only when the
            // cue finishes and the state is still 11.
            actionPanel.actionPanelSpeak.setOnClickListener(object : SingleClickListener() {
                override fun onSingleClick(view: View) {
                    // Ignores the tap while busy, before any state or listener change.
                    if (isBusy()) return
                    context.trackEvent("vocabLearn_recording")
                    recordState = 11
                    (context as RecordAudioActivity).setPlayStatusListener(object : BaseAudioActivity.PlayStatusListener {
                        override fun onPlaybackFinished(isNext: Boolean, check: Boolean) {
                            // Cue playback can finish after the view is detached; nothing runs
                            // then.
                            if (isDetached) return
                            context.trackEvent("vocabLearn_recording_stop")
                            // setRecording(true) or a new tap may have reset the state in the
                            // meantime, and then evaluation is not started.
                            if (recordState == 11) {
                                recordState = -1
                                (context as RecordAudioActivity).stopPlayback()
                                SpeechEvalHelper.startEvaluation(
                                    context as RecordAudioActivity,
                                    lesson.word_entity?.text ?: "",
                                    lesson.word_entity?.pinyin ?: "",
                                    lesson.word_entity?.text_chivox,
                                    lesson.word_entity?.audio ?: "",
                                    sessionId,
                                    null,
                                    evaluatorListener
                                )
                                actionPanel.recordingPanel.show()
                                actionPanel.messageView.show()
                                actionPanel.scoreLayout.gone()
                                actionPanel.waveLayoutSVGA.w()
                                actionPanel.waveLayoutSVGA.show()
                                actionPanel.messageView.setTextValue(context.getString(R.string.speech_evaluate_stop_recording))
                                // Replaces the panel listener set below: once evaluation has
                                // started, a tap stops recording and hides the panel only when
                                // isRecording2 is false.
                                actionPanel.recordingPanel.setOnClickListener(object : SingleClickListener() {
                                    override fun onSingleClick(view: View) {
                                        val recordAudioActivity = (context as RecordAudioActivity)
                                        if (!recordAudioActivity.isRecording2) {
                                            actionPanel.recordingPanel.gone()
                                        }
                                        recordAudioActivity.stopRecordDelayed()
                                    }
                                })
                            }
                        }
                    })
                    (context as BaseAudioActivity).playFeedbackSound("record_start")
                    // While the cue is still playing, a tap stops recording and hides the panel;
                    // this listener is replaced once evaluation starts.
                    actionPanel.recordingPanel.setOnClickListener(object : SingleClickListener() {
                        override fun onSingleClick(view: View) {
                            (context as RecordAudioActivity).stopRecordDelayed()
                            actionPanel.recordingPanel.gone()
                        }
                    })
                }
            })

            actionImage.gone()
            // Loaded by word id with the type "word".
            loadScores(lesson.word_entity?.id.toString(), "word")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView() {
        // Registration here is balanced by the unregister in onDetachedFromWindow.
        EventBus.getDefault().register(this)
        binding.webView.clearCache(true)
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                // Shows the current character only when the list has entries, since showCharacter
                // indexes into it.
                if (characters.isNotEmpty()) showCharacter(characterIndex)
                binding.progress.gone()
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                super.onReceivedError(view, request, error)
                // errorCode and description on WebResourceError need API 23, so older devices log
                // nothing.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    AppLogger.d("LayoutWordECNU", "errorCode:${error?.errorCode} ${error?.description}")
                }
            }

            override fun onReceivedSslError(
                view: WebView?,
                handler: SslErrorHandler?,
                error: SslError?
            ) {
                // The superclass handler decides what happens to the request; the primary error is
                // only logged.
                super.onReceivedSslError(view, handler, error)
                AppLogger.d("LayoutWordECNU", "primaryError:${error?.primaryError}")
            }
        }
        binding.webView.settings.javaScriptEnabled = true
        // The page reaches the bridge under the name "hanzi".
        binding.webView.addJavascriptInterface(HanziJsBridge(), "hanzi")
        // The night page is chosen from local data, while the button alpha below follows the
        // nightMode property.
        val url = if (LocalDataUtil.isNightMode()) "file:///android_asset/hz2-night.html"
        else "file:///android_asset/hz2.html"
        binding.webView.loadUrl(url)

        if (nightMode) {
            binding.writePlayView.alpha = 0.7f
            binding.writeStartView.alpha = 0.7f
            binding.writeHintView.alpha = 0.7f
        }

        binding.writePlayView.setOnClickListener {
            animateNext = true
            // Replays the stroke animation of the current character.
            binding.webView.loadUrl("javascript:animateCharacter()")
        }
        binding.writeStartView.setOnClickListener {
            animateNext = true
            // Clears the current character so the user can write it again.
            binding.webView.loadUrl("javascript:resetCharacter()")
        }
        binding.writeHintView.setOnClickListener {
            outlineVisible = !outlineVisible
            binding.webView.loadUrl("javascript:hideShowOutLine($outlineVisible)")
            binding.writeHintView.setImageResource(
                if (outlineVisible) {
                    R.drawable.icon_hint_show
                } else {
                    R.drawable.icon_hint_hide
                }
            )
        }
    }

    private fun stopPlayback() {
        (context as BaseAudioActivity).stopPlayback()
        // Stops both the activity's audio and the listen control, so neither keeps sounding after
        // a tap or a new recording.
        actionPanel.actionPanelListen.stop()
    }

    private fun showCharacter(index: Int) {
        try {
            // Character text is trimmed and placed inside single quotes in the JavaScript call.
            binding.webView.loadUrl("javascript:updateCharacter('${characters[index].text.trim()}')")
            // Worked case with two characters: index 1 shows the disabled next icon and the left
            // button, index 0 shows the normal next icon and hides the left button. A single
            // character shows both edge states at once.
            if (index == characters.size - 1) {
                actionPanel.actionPanelRight.setImageResource(R.drawable.icon_next_disabled)
            } else {
                actionPanel.actionPanelRight.setImageResource(R.drawable.icon_next_normal)
            }
            if (index > 0) {
                actionPanel.actionPanelLeft.show()
            } else {
                actionPanel.actionPanelLeft.gone()
            }
            // Each shown character starts animating right after it is loaded.
            binding.webView.loadUrl("javascript:animateCharacter()")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onAnswerChecked(isCorrect: Boolean) {
        binding.pinyin.visibleIf(isCorrect)
    }

    override fun onFocusChanged(isFocused: Boolean) {
        actionPanel.actionPanelListen.setSpeedSelected(isFocused)
    }

    // Returns false when the step was taken here; returns true at index 0 with no change.
    override fun onPrevious(): Boolean {
        if (characterIndex > 0) {
            characterIndex--
            showCharacter(characterIndex)
        } else {
            return true
        }
        return false
    }

    // Worked case with two characters: from index 0 it moves to 1 and returns false; called again
    // it returns true and the index stays at 1.
    override fun onNext(): Boolean {
        if (characterIndex < characters.size - 1) {
            characterIndex++
            showCharacter(characterIndex)
        } else {
            return true
        }
        return false
    }

    override fun setTranslationVisible(isShow: Boolean) {
        if (isShow) binding.tr.show() else binding.tr.gone()
    }

    // This template supplies no hints.
    override fun getSupportHints(): LessonHelp? {
        return null
    }

    // Starting a recording abandons any pending evaluation start or playback review by resetting
    // the state to -1 and stopping audio.
    override fun setRecording(isRecording: Boolean) {
        this.recording = isRecording
        if (isRecording) {
            recordState = -1
            (context as RecordAudioActivity).stopRecordDelayed()
            actionPanel.recordingPanel.gone()
            stopPlayback()
        }
    }

    override fun onDetachedFromWindow() {
        // Ends the EventBus registration made in initWebView, so WriteFinished no longer reaches
        // this view.
        EventBus.getDefault().unregister(this)
        super.onDetachedFromWindow()
    }

    // Delivered on the main thread, so the WebView can be driven here even though the bridge call
    // that posted the event ran on another thread.
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: WriteFinished) {
        if (event.isPlay) {
            binding.webView.loadUrl("javascript:resetCharacter()")
        }
    }

    // Methods marked @JavascriptInterface are called by the page on a WebView background thread,
    // not the main thread.
    inner class HanziJsBridge {
        @JavascriptInterface
        fun data(str: String): String {
            characters.forEach {
                if (it.text.trim() == str.trim()) return it.data_json
            }
            return ""
        }

        @JavascriptInterface
        fun finish(cancel: Boolean) {
            if (!cancel) {
                this@LayoutWordECNU.postEvent(WriteFinished(true))
            }
        }

        @JavascriptInterface
        fun hanziBack(msg: Int) {
            // Any callback from the page clears animateNext; replay, reset and code 3 set it
            // again.
            if (animateNext) animateNext = false
            when (msg) {
                3 -> {
                    animateNext = true
                    val text = characters.get(characterIndex).text.toString()
                    var total = 0
                    if (lessonIdText.isNotEmpty()) {
                        // Count for this character in this lesson; it stays 0 while lessonIdText
                        // is empty.
                        total = CharacterWriteCounter.count(lessonIdText, lessonId, text)
                    }
                    // Under five gives a yes event and a write coin: a count of 4 rewards, a count
                    // of 5 does not.
                    if (total < 5) {
                        context?.sendEvent(PlayYesOrNoEvent(Result.Yes))
                        context?.sendEvent(CoinEvent(1.0, CoinType.Write, 0.0, "", true, null, text = text))
                        CourseEventLogger.log("write_character", "1")
                    }
                }
            }
        }

        @JavascriptInterface
        fun size(): Int {
            // Converts the dimension to dp and subtracts 10; any exception, such as a null
            // context, returns 300 instead.
            return try {
                context!!.pxToDp(resources.getDimension(R.dimen.dp_36)) - 10
            } catch (e: Exception) {
                300
            }
        }
    }

}
