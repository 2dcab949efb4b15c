/*
 * Runs the AI lesson chat screen. Loaded session messages are either shown at once or first sent
 * to the file cache, and the result lands in the messageList queue. updateLastMessage releases
 * that queue one message at a time, adding each to the chat view, playing or synthesizing its
 * audio and opening word or sentence exercises. Speech results arrive through onSpeechInput, and
 * setRecordUi switches the bottom record bar between numbered statuses kept in pageOffset.
 * pendingModel, messageList, lastTryMessage, currentKnowl and currentSentence are shared state
 * that these steps read and reset in turn. The companion object animates the lesson video and
 * refreshes the text-sentence buttons.
 */
package com.cylazo.ailesson

import android.animation.ValueAnimator
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.core.animation.addListener
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import anim.crossFade
import anim.fadeIn
import app.binding2.AiLessonActivityBinding
import com.cylazo.R
import com.cylazo.ai.TextChangeWatcher as InputTextWatcher
import com.cylazo.ailesson.adapter.AiLessonKeWenSentenceAdapter
import com.cylazo.base.App
import com.cylazo.base.AppContextHolder
import com.cylazo.ext.AppUtils
import com.cylazo.ext.getFileCacheDir
import com.cylazo.ext.getRecordDir
import com.cylazo.model.ChatMessageContent
import com.cylazo.course.playview.PlayViewItem
import com.cylazo.event.FileCacheEvent
import com.cylazo.event.FileCacheReadyEvent
import com.cylazo.event.PaySuccessEvent
import com.cylazo.ext.logMessage as dLog
import com.cylazo.ext.runDelayed as delay
import com.cylazo.ext.loadImage as load
import com.cylazo.ext.postEvent
import com.cylazo.ext.toJson
import com.cylazo.font.FontRole
import com.cylazo.main.util.UserInfoData
import com.cylazo.model.AiLessonGuide
import com.cylazo.model.ChatMessageModel
import com.cylazo.model.KewenEntity
import com.cylazo.model.KnowlEntity
import com.cylazo.model.LessonSentence
import com.cylazo.model.PxtModel
import com.cylazo.model.RateConfig
import com.cylazo.model.StudyNext
import com.cylazo.model.TTSFormat
import com.cylazo.model.TalkSessionGenerate
import com.cylazo.util.AppSettings as AppUtil
import com.cylazo.view.VideoView
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import ui.hide as gone
import app.ui3.getIntExtra as intExtra
import ui.makeInvisible as invisible
import app.ui3.setTextColorRes
import app.ui3.setTextOrHide as setTextOrGone
import ui.show
import ui.splitWords
import app.ui3.getStringExtraOrEmpty as stringExtra
import app.ui3.getWindowY as topOnScreen
import ui.show as visible
import util.DensityUtils
import java.util.Collections
import kotlin.jvm.internal.Ref

/**
 * The lesson screen: it builds on AiLessonActivity2's session, speech and paging members and adds
 * the view wiring and message queue on top.
 */
class AiLessonActivity : AiLessonActivity2() {

    /**
     * The chat list view serves as the adapter the base class asks for.
     */
    public override fun getAdapter() = binding().aiLessonView

    /**
     * The binding is built on first access and then reused; the binding property, binding() and
     * requireBinding() all return this same lazy value.
     */
    val bindingLazy = lazy { androidx.compose.runtime.s1_2(this, 13).invoke() as AiLessonActivityBinding }
    val binding: AiLessonActivityBinding get() = bindingLazy.value

    init {
        AppContextHolder.getApp().getSharedPreferences("CylaZo", 0).getBoolean("trAiShowOrHide", true)
    }

    /**
     * Set elsewhere to a play view that is playing; the next onAudioReceived stops it and clears
     * it instead of moving the queue on.
     */
    var playItem: PlayViewItem? = null
    /** The play view last tapped to hear a text (AvatarClickListener). */
    var currentPlayView: PlayViewItem? = null
    /** The user is a member (is_chao 1), as the user's data last said. */
    var isVip = false
    var needVip = true
    /** The words picked in the review word selection. */
    val wordList = ArrayList<KnowlEntity>()
    /**
     * Regex pattern/replace pairs applied to recognized speech in onSpeechInput, taken from the
     * last loaded message or from the message now at the head of the queue.
     */
    var sttFormat: ArrayList<TTSFormat>? = null
    /**
     * Set by record status 7; while it is true, any other status first asks for status 7 again,
     * and partial speech text is no longer shown.
     */
    var finishedRecord = false
    /**
     * While false, a message carrying trial data switches the bar to the try-finished view (status
     * 7).
     */
    var finishedFlag = false
    /** The word or sentence exercise message the user is trying. */
    @JvmField
    var selectedMessage: ChatMessageModel? = null
    var lastTryMessage: ChatMessageModel?
        get() = selectedMessage
        set(value) { selectedMessage = value }
    /**
     * currentKnowl and currentSentence are exclusive: showSentenceSelect clears the word,
     * showWordSelect clears the sentence, and updateLastMessage2 clears both.
     */
    var currentKnowl: KnowlEntity? = null //当前选中的单词
    var currentSentence: LessonSentence? = null //当前选中的句子
    var videoPlayer: VideoView? = null
    /** The lesson video shown over the chat, as the play click (snapshots.s 5) names it. */
    var videoView: VideoView?
        get() = videoPlayer
        set(value) { videoPlayer = value }
    /** Set once the play click has put the lesson video over the chat. */
    var isVideoShowing = false
    /**
     * May be null; setAutoTr and updateKeWenButtons check for that before using it.
     */
    var sentenceAdapter: AiLessonKeWenSentenceAdapter? = null
    /**
     * Filled by playModelAudio from a message's guide, shown once the queue runs empty, then
     * cleared so it appears a single time.
     */
    var guideData: AiLessonGuide? = null
    /**
     * The head message handed out by the last updateLastMessage call; it stays in messageList
     * until the next call removes it.
     */
    var pendingModel: ChatMessageModel? = null
    /**
     * True for the first displayed load only: the last loaded message is then held back and played
     * through the queue, and the flag is cleared afterwards.
     */
    var autoPlayFlag = true
    /**
     * Fixed when the activity is built: the app setting if it is not null, otherwise the stored
     * night switch.
     */
    val nightMode: Boolean = AppUtil.nightMode
        ?: AppContextHolder.getApp().getSharedPreferences("CylaZo", 0).getBoolean("nightSwitch", false)
    /**
     * The queue of messages still to be shown; updateLastMessage reads its head and onMessageAdded
     * replaces its contents.
     */
    val messageList = ArrayList<ChatMessageModel>()
    /**
     * The show task for the latest load that waited on the file cache; FileCacheReadyEvent runs
     * it.
     */
    var onFileReady: () -> Unit = {}
    val reserveList = ArrayList<ChatMessageModel>()
    /** The speech session is ready, so loaded messages are shown (AiLessonShowContentTask sets it). */
    var speechLoaded = false
    /** The last message allows skipping (the record bar's skip button). */
    var playerStateFlag = false
    /** A recording of a text sentence or word ran, so its text is not waited for. */
    var langChanged = false
    /**
     * When true, status 0 does not offer the skip button.
     */
    var skipAllowed = false
    /** The font size step of the guide and text flows. */
    val textColorRes: Lazy<Int> = lazy { 19 }
    /** The session whose messages are shown, for reading its older pages. */
    var lessonSession: TalkSessionGenerate? = null

    /** Pull to refresh: the session's older messages (the next page). */
    fun showCurrentTip() {
        // With no session or no more pages, the refresh indicator is cleared here, because no load
        // is started.
        val session = lessonSession
        if (session == null || isLastPage) {
            binding().aiLessonRefreshLayout.isRefreshing = false
            return
        }
        // The page counter is advanced before loading, so loadMessages reads the next older page;
        // page 1 becomes 2.
        page++
        loadMessages(session)
    }

    /** The messages still queued to be shown (a pull to refresh waits for them). */
    val dataList: ArrayList<ChatMessageModel>
        get() = messageList

    fun requireBinding(): AiLessonActivityBinding = binding()

    /** The page set in page of the given session (or the one shown) is read. */
    fun loadData(session: TalkSessionGenerate?) {
        // A null argument falls back to the session already shown; with neither, the refresh
        // indicator is stopped instead.
        val target = session ?: lessonSession
        if (target == null) {
            binding().aiLessonRefreshLayout.isRefreshing = false
            return
        }
        loadMessages(target)
    }

    /** The queued messages have all been shown: the action waiting for that runs. */
    fun onMessagesDrained() = invokePendingCallback()

    /** A message's segmentation, pinyin and translation (the session tool) go into its row. */
    fun participleCallback(item: ChatMessageModel): (Any?) -> Unit = { content ->
        binding().aiLessonView.addContentMessage(item.id, content as ChatMessageContent)
    }

    /**
     * New messages from the session replace the queue. A null list is ignored, and model is passed
     * on as the previous message whose row may need refreshing.
     */
    override fun onMessageAdded(restList: ArrayList<ChatMessageModel>?, model: ChatMessageModel?) {
        if (restList != null) {
            // Every review_select item except the last one loses isLast, so at most the final
            // selection can stay active.
            val lastItem = restList.lastOrNull()
            restList.filter { it.type == "review_select" }
                .forEach {
                    if (it.id != lastItem?.id) {
                        it.isLast = false
                    }
                }
            // The old queue is discarded, including messages not yet shown.
            messageList.clear()
            messageList.addAll(restList)
            updateLastMessage(model)
        }
    }

    override fun onSessionGenerated(model: TalkSessionGenerate) {}

    /**
     * Loaded messages are either shown now, if the speech session is ready, or first cached and
     * later shown by AiLessonShowContentTask. The session is stored before the empty check, so
     * paging works even for an empty page.
     */
    override fun onMessagesLoaded(list: ArrayList<ChatMessageModel>, generate: TalkSessionGenerate) {
        lessonSession = generate
        // An empty page stops here, leaving sttFormat and the scroll task button unchanged.
        if (list.isEmpty()) return
        val lastItem = list.lastOrNull()
        list.filter { it.type == "review_select" }
            .forEach {
                if (it.id != lastItem?.id) {
                    it.isLast = false
                }
            }

        if (speechLoaded) {
            binding().aiLessonContentLoadingLayout.gone()
            binding().aiLessonContentLayout.show()
            if (autoPlayFlag && lastItem != null) {
                // On the first display, the last message is taken out of the bulk list so it is
                // played through the queue below; with 5 messages, 4 appear at once and the 5th is
                // queued.
                list.remove(lastItem)
            }
            binding().aiLessonView.setMessages(list)
            // Whether the chat view allows skipping decides the skip button on the status 0 reset.
            playerStateFlag = binding().aiLessonView.canSkip()
            setRecordState(36, 0, true, playerStateFlag)
            // Audio plays straight away only when exactly one message is shown in bulk; after the
            // hold-back above, that means two were loaded.
            if (list.size == 1) {
                val playUrl = list.lastOrNull()?.data_json?.audio
                if (!playUrl.isNullOrEmpty()) {
                    playFile(playUrl, false)
                }
            }
            if (!sessionFinished) {
                fadeIn(binding().aiLessonBottomLayout)
            }
            // For each shown message, a missing segmentation is requested from the session tool.
            // Messages not sent by the user, of the listed types and without audio get speech
            // synthesized into a new file such as ai_2_<millis>.mp3 in the record dir. The path is
            // stored on the message before synthesis starts.
            list.forEachIndexed { index, item ->
                if (item.data_json?.participle.isNullOrEmpty()) {
                    AiLessonActivity2.loadSessionTool(item.id ?: "", participleCallback(item))
                }
                val fromUid = item.fromUser?.uid
                // The user id is read from preferences once, when the in-memory value is still
                // empty.
                if (AppUtil.uid.isEmpty()) {
                    AppUtil.uid = AppContextHolder.getApp().getSharedPreferences("CylaZo", 0).getString("uid", "") ?: ""
                }
                if (fromUid != AppUtil.uid) {
                    if (item.data_json?.audio.isNullOrEmpty()) {
                        when (item.type) {
                            "exercise_evaluation", "exercise_tips", "exercise_image", "text", "tips", "review_select",
                            "exercise_translation" -> {
                                val urlAudio = "${getRecordDir()}ai_${index}_${System.currentTimeMillis()}.mp3"
                                item.data_json?.audio = urlAudio
                                speechManager.speak(item.getPlayText(), item.data_json?.audio_code, urlAudio, item.id ?: "", listener = AiLessonRecordListener(this))
                            }
                        }
                    }
                }
            }
            if (autoPlayFlag) {
                // The first display also requests the next older page through showCurrentTip.
                showCurrentTip()
            }
            if (!finishedFlag) {
                // The last message with trial data switches the bar to the try-finished view,
                // unless the lesson is already marked finished.
                val trialMsg = list.findLast { it.data_json?.trial != null }
                if (trialMsg != null) {
                    binding().aiTryFinishedView.setMessage(trialMsg.data_json?.trial?.content ?: "")
                    setRecordState(37, 7)
                }
            }
            if (autoPlayFlag && lastItem != null) {
                // Old records are dropped from the held-back message's sentences and words, so its
                // exercise starts without earlier results.
                lastItem.data_json?.sentences?.forEach { it.records = null }
                lastItem.data_json?.words?.forEach { it.records = null }
                messageList.clear()
                messageList.add(lastItem)
                updateLastMessage(null)
            }
            autoPlayFlag = false
        } else {
            // Audio and video URLs are collected, de-duplicated and joined with spaces.
            // extractCacheFiles returns the paths still to be cached. If it returns none, the show
            // task runs now. Otherwise a cache event is posted, and the ready event it carries
            // later triggers onFileReady.
            val fileList = ArrayList<String>()
            list.forEach {
                if (!it.data_json?.audio.isNullOrEmpty()) {
                    fileList.add(it.data_json?.audio ?: "")
                }
                if (!it.data_json?.kewen?.video.isNullOrEmpty()) {
                    fileList.add(it.data_json?.kewen?.video ?: "")
                }
            }
            val paths = AppUtils.extractCacheFiles(getFileCacheDir(), fileList.distinct().joinToString(" "))
            onFileReady = AiLessonShowContentTask(this, list, 0)
            if (paths.isEmpty()) {
                onFileReady.invoke()
            } else {
                postEvent(FileCacheEvent(paths, FileCacheReadyEvent(paths.size)))
            }
        }
        // Taken from the last item of this page, so the newest message's rules apply to the next
        // speech input.
        sttFormat = lastItem?.data_json?.stt_format
        updateBottomScrollTask()
    }

    override fun onRecordStart() {
        binding().aiLessonRefreshLayout.isRefreshing = false
    }

    /**
     * All chat playback is stopped. If a single play view was active, it is stopped and the queue
     * is left as it is. Otherwise the queue moves to its next message.
     */
    override fun onAudioReceived(audio: String) {
        binding().aiLessonView.stopAllPlaying()
        val item = playItem
        if (item != null) {
            item.stop()
            playItem = null
            return
        }
        updateLastMessage(null)
    }

    override fun onSpeechInput(resultText: String, path: String, isFinished: Boolean) {
        // Speech in the default language's session code is capped at minRecordLength characters;
        // other languages at maxRecordLength.
        val isCurrentLang = speechManager.sessionManager.languageCode == langConfigMap[defaultLang]?.lang
        val maxSttLength = if (isCurrentLang) minRecordLength else maxRecordLength
        var finalResult = resultText
        // Overlong text stops a running recording and is cut; with a cap of 50, a 60-character
        // partial result stops recording and keeps the first 50 characters.
        if (finalResult.length > maxSttLength) {
            if (!isFinished) speechManager.stopRecord()
            finalResult = finalResult.take(maxSttLength)
        }
        if (finalResult.isNotEmpty()) {
            // The rules run in list order, each on the previous result; a pattern that fails to
            // compile or apply is printed and skipped, and later rules still run.
            sttFormat?.forEach { format ->
                if (!format.pattern.isNullOrEmpty() && !format.replace.isNullOrEmpty()) {
                    try {
                        finalResult = Regex(format.pattern!!).replace(finalResult, format.replace!!)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
        // Partial text is shown only while a recording or identifying view is visible and the
        // lesson is not finished.
        if (binding().aiLessonRecordAnimationView.isVisible || binding().aiRecordFileModeView.isVisible || binding().recordIdentifyingAnimationView.isVisible) {
            if (!finishedRecord && !isFinished) {
                binding().aiRecordTextStatusView.showRecordText(finalResult, path, isCurrentLang)
            }
        }
        // A final result in the default language is segmented first, then shown with pinyin and
        // marked finished; a final result in another language is marked finished at once.
        if (isCurrentLang && isFinished) {
            AiLessonActivity2.requestParticiple(binding().aiRecordTextStatusView.recordZhText) { content ->
                // The segmented final text is shown, and the send button offered (status 2).
                val segmented = content as ChatMessageContent
                binding().aiRecordTextStatusView.setRecordFlowText(segmented.participle, segmented.pinyin, path)
                binding().aiRecordTextStatusView.setRecordFinished(true)
            }
        }
        if (!isCurrentLang && isFinished) {
            binding().aiRecordTextStatusView.setRecordFinished(true)
        }
    }

    /**
     * The same elapsed seconds go to the bar label and to the file-mode countdown.
     */
    override fun onDurationUpdate(duration: Long) {
        binding().aiLessonRecordMessageView.text = "${duration}s"
        binding().aiRecordFileModeView.updateCountdown(duration)
    }

    override fun onStatusChange(count: Int) {
        // The progress bar is scaled to 100, so count is a percentage.
        binding().progressLayout.updateProgress(count, 100)
    }

    /**
     * Switches the bottom record bar to a status and keeps it in pageOffset. A repeat of the
     * current status is ignored unless isReset is set. from names the caller and is only logged.
     */
    public override fun setRecordUi(isReset: Boolean, from: Int, status: Int, isSkip: Boolean, isExercise: Boolean) {
        dLog("=======updateRecordUi:from:$from status$status isReset:$isReset isSkip:$isSkip isExercise:$isExercise")
        if (pageOffset == status && !isReset) {
            return
        }
        pageOffset = status
        // Once finished, any other status first asks setRecordState for status 7; the branch for
        // the requested status below still runs afterwards.
        if (finishedRecord && status != 7) {
            setRecordState(47, 7, isReset)
        }
        val lang = defaultLang
        // True when not resetting and the session language differs from the default language; it
        // selects the other-language text and the delete button.
        val showField = !isReset && speechManager.sessionManager.languageCode != getLangConfig(lang).lang
        when (status) {
            // Status 0, the ready state: the record bar returns, and 150dp of bottom padding keeps
            // the last chat row above it.
            0 -> {
                binding().bottomRecordLayout.show()
                binding().aiRecordFileModeView.gone()
                binding().aiLessonView.setPadding(0, 0, 0, DensityUtils.dp(this, 150))
                if (isReset) binding().aiRecordTextStatusView.reset()
                binding().aiLessonTrTipsLayout.gone()

                // The language toggle stays hidden while the finish view shows or the last row is
                // a translation exercise.
                if (!binding().bottomFinishView.isVisible && binding().aiLessonView.getLastItem()?.type != "exercise_translation" && !binding().bottomFinishView.isVisible) {
                    binding().aiLessonLangView.show()
                    binding().aiLessonLangMessageView.show()
                } else {
                    binding().aiLessonLangView.invisible()
                    binding().aiLessonLangMessageView.invisible()
                }
                if (!binding().continueBtnView.isVisible && !binding().wordSelectLayout.isVisible) {
                    binding().aiLessonBottomLayout.show()
                }
                binding().aiLessonRecordMessageView.text = getLangConfig(lang).label
                // Whichever of the send button, the two recording animations or the identifying
                // animation is visible, in that order, cross-fades back to the record button.
                if (binding().aiLessonSendView.isVisible) {
                    binding().aiLessonRecordAnimationView.gone()
                    binding().aiLessonRecordAnimationView2.gone()
                    crossFade(binding().aiLessonSendView, binding().aiLessonRecordView)
                } else if (binding().aiLessonRecordAnimationView.isVisible) {
                    binding().aiLessonSendView.gone()
                    crossFade(binding().aiLessonRecordAnimationView, binding().aiLessonRecordView)
                } else if (binding().aiLessonRecordAnimationView2.isVisible) {
                    binding().aiLessonSendView.gone()
                    crossFade(binding().aiLessonRecordAnimationView2, binding().aiLessonRecordView)
                } else if (binding().recordIdentifyingAnimationView.isVisible) {
                    crossFade(binding().recordIdentifyingAnimationView, binding().aiLessonRecordView)
                }
                if (showField) {
                    binding().aiLessonLangView.invisible()
                    binding().aiLessonDelView.show()
                    binding().aiLessonLangMessageView.invisible()
                } else {
                    binding().aiLessonRecordView.show()
                    binding().aiLessonDelView.gone()
                }
                // The skip button is decided here only when no exercise is being tried; it needs
                // isSkip, no finish view, skipAllowed off and an empty queue.
                if (lastTryMessage == null) {
                    binding().aiLessonSkipLayout.visible(!binding().bottomFinishView.isVisible && isSkip && !skipAllowed && messageList.size == 0)
                }
                if (binding().aiLessonKeWenContentLayout.isVisible) {
                    binding().bottomBtnKeWenGroupLayout.show()
                }
            }

            // Status 1, recording: the record button cross-fades to the exercise animation or to
            // the plain one, and every other control is hidden.
            1 -> {
                binding().aiLessonBottomLayout.show()
                binding().aiLessonRecordMessageView.text = getString(R.string.click_finished)
                if (isExercise) {
                    crossFade(binding().aiLessonRecordView, binding().aiLessonRecordAnimationView2)
                } else {
                    crossFade(binding().aiLessonRecordView, binding().aiLessonRecordAnimationView)
                }
                binding().bottomBtnKeWenGroupLayout.gone()
                binding().aiLessonLangView.invisible()
                binding().aiLessonLangMessageView.invisible()
                binding().aiLessonSendView.gone()
                binding().aiLessonDelView.gone()
                binding().aiLessonSkipLayout.gone()
            }

            // Status 2, a recording has ended: the send button is offered once recognized text
            // exists.
            2 -> {
                // File mode is read before that view is hidden below, because afterwards it can no
                // longer be detected.
                val isKeWenId = binding().aiRecordFileModeView.isVisible // 是课文录音
                binding().bottomRecordLayout.show()
                binding().aiRecordFileModeView.gone()
                val cacheText = if (showField) binding().aiRecordTextStatusView.recordEnText else binding().aiRecordTextStatusView.recordZhText
                // With no recognized text yet, no language change and no text recording, a loading
                // state is shown, and the same call is checked again after 5 seconds through
                // RecordAnimationCheck.
                if (!langChanged && !isKeWenId && cacheText.isEmpty()) {
                    binding().aiLessonRecordMessageView.text = getString(R.string.ai_image_loading)
                    if (binding().aiLessonRecordAnimationView.isVisible) {
                        crossFade(binding().aiLessonRecordAnimationView, binding().recordIdentifyingAnimationView)
                    } else if (binding().aiLessonRecordAnimationView2.isVisible) {
                        crossFade(binding().aiLessonRecordAnimationView2, binding().recordIdentifyingAnimationView)
                    } else {
                        binding().recordIdentifyingAnimationView.show()
                    }
                    // Recognition text not ready yet: try again later
                    delay(5000L, RecordAnimationCheck(this, showField, from, status, isReset, isSkip, isExercise))
                    return
                }
                // A language change resets the bar to status 0, and so does text in the other
                // language, which keeps the skip flag.
                if (langChanged) {
                    setRecordState(48, 0, true, isSkip)
                    return
                }
                if (showField) {
                    setRecordState(49, 0, skipText = isSkip)
                    return
                }
                if (binding().messageTipsLayout.isVisible) {
                    binding().messageTipsLayout.gone()
                }
                binding().aiLessonLangView.invisible()
                binding().aiLessonDelView.show()
                binding().aiLessonLangMessageView.invisible()
                binding().aiLessonBottomLayout.show()
                binding().aiLessonRecordMessageView.text = ""
                binding().aiLessonRecordView.gone()
                if (lastTryMessage == null) {
                    binding().aiLessonSkipLayout.visible(!binding().bottomFinishView.isVisible && isSkip)
                }
                // For a text recording, the send button appears at full size and opacity without a
                // cross-fade.
                if (isKeWenId) {
                    binding().aiLessonSendView.scaleX = 1f
                    binding().aiLessonSendView.scaleY = 1f
                    binding().aiLessonSendView.alpha = 1f
                    binding().aiLessonSendView.show()
                    return
                }
                if (binding().aiLessonRecordAnimationView.isVisible) {
                    crossFade(binding().aiLessonRecordAnimationView, binding().aiLessonSendView)
                } else if (binding().aiLessonRecordAnimationView2.isVisible) {
                    crossFade(binding().aiLessonRecordAnimationView2, binding().aiLessonSendView)
                } else if (binding().recordIdentifyingAnimationView.isVisible) {
                    crossFade(binding().recordIdentifyingAnimationView, binding().aiLessonSendView)
                } else {
                    binding().aiLessonSendView.show()
                }
            }

            // Status 4, the lesson finish: the finish view appears, the record button shrinks to a
            // gray 42dp icon, and the bar is reset to status 0.
            4 -> {
                binding().bottomFinishView.show()
                binding().aiLessonRecordView.layoutParams.width = DensityUtils.dp(this, 42)
                binding().aiLessonRecordView.layoutParams.height = DensityUtils.dp(this, 42)
                binding().aiLessonRecordView.setImageResource(R.mipmap.icon_recording_gray_alpha2)
                setRecordState(50, 0, true)
                binding().aiLessonScrollTaskView.gone()
            }

            // Status 5: the bottom bar keeps its space but turns invisible; updateLastMessage2
            // sets it while an answer is submitted.
            5 -> {
                binding().aiLessonTrTipsLayout.gone()
                binding().aiLessonBottomLayout.invisible()
            }

            // Status 6 is only a status 0 reset with skipping allowed.
            6 -> {
                setRecordState(51, 0, true, true)
            }

            // Status 7, the try finished: the record text is cleared and the bar is swapped for
            // the try-finished view.
            7 -> {
                finishedRecord = true
                binding().aiRecordTextStatusView.reset()
                binding().aiLessonTrTipsLayout.gone()
                binding().aiLessonBottomLayout.gone()
                binding().aiTryFinishedView.show()
            }

            // Statuses 8 and 9 run the text recording in the file-mode view, first recording and
            // then identifying.
            8 -> {
                binding().bottomRecordLayout.gone()
                binding().aiRecordFileModeView.showRecordingState()
                binding().aiRecordFileModeView.show()
            }

            9 -> {
                binding().bottomRecordLayout.gone()
                binding().aiRecordFileModeView.showIdentifyingState()
            }
        }
    }

    override fun initView() {}

    fun binding(): AiLessonActivityBinding = bindingLazy.value

    /**
     * Guide entries appear only when the text has sentences. The stored view count picks the
     * listener variant, and the tips bubble shows while the count is under 3; a count of 2 shows
     * it, a count of 3 does not.
     */
    fun showGuideEntries(kewen: KewenEntity) {
        val sentences = kewen.sentences
        if (sentences != null) {
            binding().iconLessonView.show()
            val count = AppContextHolder.getApp().getSharedPreferences("CylaZo", 0).getInt("guide_ai_lesson_num", 0)
            binding().iconLessonView.setOnClickListener(AiLessonGuideClickListener(count, this, sentences, 0))
            if (count < 3) {
                binding().iconLessonTipsView.show()
                binding().iconLessonTipsView.setOnClickListener(AiLessonGuideClickListener(count, this, sentences, 1))
            }
            binding().aiLessonTopTipsView.hintAction = { AiLessonUiAction(this, 0).invoke() }
        }
    }

    /**
     * Sets up the screen once: styled backgrounds, the progress bar, video space and every click
     * handler. The numbers passed to the listener classes select which action each view runs.
     */
    override fun initView(savedInstanceState: Bundle?) {
        val loadingImage = intent.stringExtra("loading_image")
        binding().aiLoadingAnimationView.load(loadingImage)
        // The starting progress comes from the intent extra.
        onStatusChange(intent.intExtra("progress"))
        setAutoTr(AppContextHolder.getApp().getSharedPreferences("CylaZo", 0).getBoolean("trAiShowOrHide", true))
        val radius = DensityUtils.dp(this, 23).toFloat()
        val radius2 = DensityUtils.dp(this, 96).toFloat()
        binding().bottomFinishView.background = AppUtil.cornerDrawable("#3B81AD", DensityUtils.dp(this, 13))
        binding().aiLessonDetailView.background = AppUtil.cornerDrawable("#333333", DensityUtils.dp(this, 8))
        binding().aiLessonPlaySpeedLayout.background = AppUtil.cornerDrawable(if (nightMode) "#000000" else "#F7F8F8", DensityUtils.dp(this, 8))
        binding().aiLessonMoreContentLayout.background = AppUtil.cornerDrawable(if (nightMode) "#222223" else "#FFFFFF", 0f, 0f, radius, radius)
        binding().aiLessonScrollTaskView.background = AppUtil.cornerDrawable("#1A000000", radius2, 0f, 0f, radius2)
        binding().aiLessonScrollDownView.background = AppUtil.cornerDrawable("#1A000000", radius2, 0f, 0f, radius2)
        binding().progressLayout.setSeekBarHeight(6)
        val progressLayout = binding().progressLayout
        progressLayout.isCustomStyle = true
        val seekBinding = progressLayout.binding
        seekBinding.seekBar.thumb = ContextCompat.getDrawable(progressLayout.context, R.drawable.bg_progress_ai_lesson)
        seekBinding.seekBar.progressDrawable = ContextCompat.getDrawable(progressLayout.context, R.drawable.seekbar_shape_ai_lesson)
        // The video space keeps a 322:190 ratio at the screen width minus 40dp; a width of 960px
        // gives a height of 960*190/322, which is 566 after integer division.
        val width = App.screenWidth - DensityUtils.dp(this, 40)
        val height = (width * 190) / 322
        binding().videoSpaceView.layoutParams.width = width
        binding().videoSpaceView.layoutParams.height = height
        binding().backBtn.setOnClickListener(AiLessonClickListener2(this, 0))
        binding().autoTrView.setOnClickListener(AiLessonClickListener2(this, 10))
        // Pulling to refresh loads the next older page.
        binding().aiLessonRefreshLayout.setOnRefreshListener { showCurrentTip() }
        binding().iconMoreView.setOnClickListener(AiLessonClickListener2(this, 11))
        binding().fontOptionsLayout.setItemClickListener(AvatarClickListener(this))
        binding().aiLessonMoreCloseView.setOnClickListener(AiLessonClickListener2(this, 12))
        binding().aiLessonPlaySpeed1View.setOnClickListener(AiLessonClickListener2(this, 13))
        binding().aiLessonPlaySpeed2View.setOnClickListener(AiLessonClickListener2(this, 14))
        binding().aiLessonPlaySpeed3View.setOnClickListener(AiLessonClickListener2(this, 15))
        binding().iconRight.setOnClickListener(AiLessonClickListener2(this, 16))
        // The pinyin icon reflects the stored showPinYin setting, which is on by default.
        if (AppContextHolder.getApp().getSharedPreferences("CylaZo", 0).getBoolean("showPinYin", true)) {
            binding().iconRight.setImageResource(R.mipmap.ai_lesson_pinyin_show)
        } else {
            binding().iconRight.setImageResource(R.mipmap.ai_lesson_pinyin_hint)
        }
        binding().aiLessonLangMessageView.text = getLangConfig(getUserName()).label
        binding().aiLessonRecordMessageView.text = getLangConfig(defaultLang).label
        binding().aiLessonLangView.setOnClickListener(AiLessonClickListener2(this, 17))
        binding().aiLessonRecordView.setOnClickListener(AiLessonClickListener2(this, 1))
        binding().aiLessonRecordAnimationView.setOnClickListener(AiLessonClickListener2(this, 2))
        binding().aiLessonRecordAnimationView2.setOnClickListener(AiLessonClickListener2(this, 3))
        binding().aiRecordFileModeView.listener = AiLessonActivityCallback(this)
        binding().aiLessonDelView.setOnClickListener(AiLessonClickListener2(this, 4))
        binding().aiLessonTrTipsEditDelView.setOnClickListener(AiLessonClickListener2(this, 5))
        binding().aiRecordTextStatusView.onBackListener = AvatarClickListener(this)
        binding().aiTryFinishedView.onBackListener = AiLessonActivityCallback(this)
        binding().aiLessonTrTipsEditView.addTextChangedListener(InputTextWatcher(this, 2))
        binding().aiLessonTrTipsCancelView.setOnClickListener(AiLessonClickListener2(this, 6))
        binding().aiLessonTrTipsOkView.setOnClickListener(AiLessonClickListener2(this, 7))
        binding().aiLessonSendView.setOnClickListener(AiLessonClickListener2(this, 8))
        binding().aiLessonTrTipsEditSendView.setOnClickListener(AiLessonClickListener(this, 0))
        binding().bottomFinishView.setOnClickListener(AiLessonClickListener(this, 1))
        binding().aiLessonScrollDownView.setOnClickListener(AiLessonClickListener2(this, 9))
        binding().startBtnView.setOnClickListener(AiLessonClickListener(this, 2))
        // One listener instance serves both skip buttons.
        val clickBottomSkip = AiLessonClickListener(this)
        binding().aiLessonWordSelectSkipView.setOnClickListener(clickBottomSkip)
        binding().aiLessonSkipView.setOnClickListener(clickBottomSkip)
        binding().continueBtnView.setOnClickListener(AiLessonClickListener(this, 3))

        binding().aiLessonView.retryBack = { AiLessonUiAction(this, 1).invoke() }
        binding().aiLessonView.playClickAction = AiLessonCallback(this, 0)
        binding().aiLessonView.playClick = { view, model -> androidx.compose.runtime.snapshots.s(this, 5).invoke(view, model) }
        binding().aiLessonView.actionClick = AiLessonCallback(this, 1)
        binding().aiLessonView.loadKeWen = AiLessonCallback(this, 3)
        (intent.getSerializableExtra("kewen") as? KewenEntity)?.let {
            showGuideEntries(it)
        }
        binding().aiRecordTextStatusView.setup()
        binding().aiLessonView.scrollBottom = AiLessonCallback(this, 4)
        // A Ref holder lets the lambda below replace the string it captured.
        val askText = Ref.ObjectRef<String>()
        askText.element = ""
        // The advice a question is asked about is kept for the next send.
        binding().aiLessonView.askAi = { askText.element = it.data_json?.advice ?: "" }
        UserInfoData.fetchProfile(AiLessonCallback(this, 6))
        val studyNext: StudyNext? = intent.getSerializableExtra("studyNext") as? StudyNext
        if (studyNext != null) {
            binding().aiTryFinishedView.setStudyNext(studyNext)
        }
        binding().aiLessonView.wordChecked = AiLessonCallback(this, 7)
        // The window pans instead of resizing when the soft keyboard opens.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
    }

    /** The failed reply's retry: the last content is sent again. */
    fun handleLessonAction() = resend()

    /** The word selection of the tried message. */
    fun applySelectedMessage(model: ChatMessageModel) = showWordSelect(model)

    /** The sentence selection of the tried message. */
    fun openSelectedMessage(model: ChatMessageModel) = showSentenceSelect(model)

    /** After a message's audio: the queue goes on to its next message. */
    fun continueSession(preModel: ChatMessageModel?) = updateLastMessage(preModel)

    /**
     * Plays a message's audio and calls callback when it ends. Existing audio is played by the
     * chat view; otherwise speech is synthesized to a new ai_<millis>.mp3 file in the record dir,
     * whose path is stored first, and isPlayEnd reports the end. The message's guide, if any, is
     * kept for when the queue runs empty.
     */
    fun playModelAudio(item: ChatMessageModel, callback: () -> Unit) {
        if (!item.data_json?.audio.isNullOrEmpty()) {
            binding().aiLessonView.playMessage(item) { AiLessonDelayedAction(this, callback).invoke() }
        } else {
            binding().aiLessonView.markPlaying(item)
            val playUrl = "${getRecordDir()}ai_${System.currentTimeMillis()}.mp3"
            item.data_json?.audio = playUrl
            speechManager.speak(
                item.getPlayText(), item.data_json?.audio_code, playUrl, item.id ?: "",
                listener = AiLessonRecordListener(this), isStart = AiLessonMessageHandler(this, item, 5), isPlayEnd = callback
            )
        }
        item.data_json?.guide?.let {
            guideData = it
        }
    }

    /**
     * Moves the queue on by one. The message handed out last time is removed, and the new head is
     * added to the chat and played. Example with queue [A, B]: the first call shows A (count 2);
     * the next removes A and shows B (count 1, drained); the next removes B, finds nothing and
     * resets the record bar.
     */
    fun updateLastMessage(preModel: ChatMessageModel?) {
        val restList = messageList
        // A destroyed activity must not touch its views, and delayed callbacks can still arrive
        // after that.
        if (isDestroyed) return
        binding().aiLessonContentLoadingLayout.gone()
        pendingModel?.let {
            restList.remove(it)
            pendingModel = null
        }
        val autoPlayMsg = restList.firstOrNull()
        // The count is taken after the previous head was removed, so a value of 1 or less means
        // this head is the last queued message.
        val reviewCount = restList.size
        pendingModel = autoPlayMsg
        binding().aiLessonView.stopAllPlaying()
        if (autoPlayMsg != null) {
            binding().continueBtnView.gone()
            val trial = autoPlayMsg.data_json?.trial
            if (trial != null && !finishedFlag) {
                binding().aiTryFinishedView.setMessage(trial.content ?: "")
                setRecordState(43, 7)
            }
            sttFormat = autoPlayMsg.data_json?.stt_format
            // Video and text dialogue messages start their own actions after a short delay, 800ms
            // and 500ms, once the row has been added.
            when (autoPlayMsg.type) {
                "video" -> {
                    delay(800L) { AiLessonUiAction(this, 2).invoke() }
                }
                "kewen_dialogue" -> {
                    delay(500L, AiLessonMessageHandler(this, autoPlayMsg, 2))
                }
            }
            if (autoPlayMsg.isText()) {
                // The first text message's sender becomes the chat's AI sender.
                if (binding().aiLessonView.aiFromUser == null) {
                    binding().aiLessonView.aiFromUser = autoPlayMsg.fromUser
                }
                binding().aiLessonView.addMessage(autoPlayMsg)
                val fromUid = autoPlayMsg.fromUser?.uid
                if (AppUtil.uid.isEmpty()) {
                    AppUtil.uid = AppContextHolder.getApp().getSharedPreferences("CylaZo", 0).getString("uid", "") ?: ""
                }
                if (fromUid != AppUtil.uid) {
                    // The previous text, evaluation or translation message is redrawn and its
                    // segmentation reloaded before the new message plays.
                    if (preModel != null && (preModel.type == "text" || preModel.type == "exercise_evaluation" || preModel.type == "exercise_translation")) {
                        binding().aiLessonView.updateMessage(preModel) {}
                        AiLessonActivity2.loadSessionTool(preModel.id ?: "", participleCallback(preModel))
                    }
                    // The handler passed as callback runs when this message's audio ends.
                    playModelAudio(autoPlayMsg, AiLessonMessageHandler(this, autoPlayMsg))
                    if (autoPlayMsg.data_json?.participle.isNullOrEmpty()) {
                        AiLessonActivity2.loadSessionTool(autoPlayMsg.id ?: "", participleCallback(autoPlayMsg))
                    }
                    if (restList.isEmpty() && !sessionFinished && pageOffset != 1) {
                        delay(2000L, AiLessonMessageHandler(this, autoPlayMsg, 4))
                    }
                } else {
                    if (autoPlayMsg.data_json?.participle.isNullOrEmpty()) {
                        AiLessonActivity2.loadSessionTool(autoPlayMsg.id ?: "", participleCallback(autoPlayMsg))
                    }
                }
            } else {
                binding().aiLessonView.addMessage(autoPlayMsg)
            }
            // Type-specific follow-up: tips show the continue button and hide the bar, and
            // evaluation subtypes open the sentence or word exercise when they carry items.
            when (autoPlayMsg.type) {
                "tips" -> {
                    binding().continueBtnView.show()
                    binding().aiLessonBottomLayout.invisible()
                }
                "review_select" -> {
                    lastTryMessage = autoPlayMsg
                }
                "exercise_evaluation" -> {
                    when (autoPlayMsg.data_json?.subtype) {
                        "ai_sentence_order", "ai_sentence_xctk" -> {
                            if (!autoPlayMsg.data_json?.sentences.isNullOrEmpty()) {
                                lastTryMessage = autoPlayMsg
                                showSentenceSelect(autoPlayMsg)
                            }
                        }
                        "ai_word_read", "ai_word_trans" -> {
                            if (!autoPlayMsg.data_json?.words.isNullOrEmpty()) {
                                // Word order is shuffled each time the message reaches the head of
                                // the queue.
                                autoPlayMsg.data_json?.words?.let { Collections.shuffle(it) }
                                lastTryMessage = autoPlayMsg
                                showWordSelect(autoPlayMsg)
                            }
                        }
                    }
                }
            }
        }
        // With an empty queue, the bar returns to status 0 unless the lesson is finished, a
        // recording status (1) is showing or speech is still being recorded or recognized.
        if (autoPlayMsg == null) {
            if (!sessionFinished && pageOffset != 1) {
                playerStateFlag = binding().aiLessonView.canSkip()
                if (!recordingActive) {
                    if (!speechManager.sessionManager.recognizing) {
                        setRecordState(46, 0, true, playerStateFlag)
                    }
                }
            }
            // A kept guide is shown once in the tips bubble, with a darker background at night,
            // and then cleared.
            guideData?.let { guide ->
                binding().messageTipsFlowContentView.setFontRoles(FontRole.TEXT_AI, FontRole.PINYIN_AI, false)
                binding().messageTipsFlowContentView.setData(textColorRes.value, guide.content, guide.pinyin)
                binding().messageTipsFlowContentView.setTextColor(R.color.dy_txt_white, true)
                binding().messageTipsTrView.setTextOrGone(guide.translation)
                binding().messageTipsView.setTextOrGone(guide.tips)
                val isNight = AppUtil.nightMode
                    ?: AppContextHolder.getApp().getSharedPreferences("CylaZo", 0).getBoolean("nightSwitch", false)
                val bgColor = if (isNight) "#1C2038" else "#104771"
                // Solid rounded background in the guide colour
                val drawable = GradientDrawable()
                drawable.setColor(Color.parseColor(bgColor))
                drawable.cornerRadius = DensityUtils.dp(this, 17).toFloat()
                binding().messageTipsContentLayout.background = drawable
                binding().messageTipsLayout.show()
                guideData = null
            }
        }
        // One message or fewer left before this call means the queue is drained, so the waiting
        // action runs.
        if (reviewCount <= 1) {
            onMessagesDrained()
        }
        updateBottomScrollTask()
    }

    /**
     * Opens the next sentence of a sentence exercise: the first one not skipped, not finished and
     * with no record marked 1. Its answer pieces are built and shuffled. With no such sentence
     * left, the message is submitted instead.
     */
    fun showSentenceSelect(model: ChatMessageModel) {
        currentSentence?.isSelected = false
        val sentence = model.data_json?.sentences?.firstOrNull { it.isSkip != true && !it.isFinishedRecord() && it.records.orEmpty().firstOrNull { r -> r.mark == 1 } == null }
        if (sentence != null) {
            val item = sentence
            currentKnowl = null
            currentSentence = item
            val answer = item.pinyin?.splitWords()
            val pinyinCount = answer?.size ?: 0
            val answerList = ArrayList<ArrayList<PxtModel>>()
            // Fill-in exercises build blanked text and pinyin from the config string; other
            // subtypes build answer groups from the first pxt entry.
            if (model.data_json?.subtype == "ai_sentence_xctk") {
                // 额外处理连词填空的数据格式
                var newSourceStr = ""
                var newPinyinStr = ""
                val pinyinList = item.pinyin?.splitWords()
                // Bracketed groups or runs of non-space text form tokens; "A [B C] D" gives "A",
                // "[B C]" and "D", and the text becomes "A __ D ".
                val words = item.exercise_config?.xctk_4x1?.let { config ->
                    Regex("\\[[^\\]]+\\]|\\S+").findAll(config.trim()).map { it.value }.toList()
                }
                if (words != null) {
                    var index = 0
                    for (word in words) {
                        // A bracketed token adds a blank and becomes an answer group; each of its
                        // pieces takes the next pinyin with the brackets stripped, so the running
                        // index stays aligned with later words.
                        if (word.startsWith("[")) {
                            newSourceStr += "__ "
                            newPinyinStr += "__ "
                            val answerList4 = ArrayList<PxtModel>()
                            for (name in word.splitWords()) {
                                val pinyin = if (index < (pinyinList?.size ?: 0)) pinyinList?.get(index) ?: "" else ""
                                answerList4.add(PxtModel(name.replace("[", "").replace("]", ""), pinyin.trim()))
                                index++
                            }
                            answerList.add(answerList4)
                            continue
                        }
                        newSourceStr += "$word "
                        if (index < (pinyinList?.size ?: 0)) {
                            newPinyinStr += "${pinyinList?.get(index)} "
                        }
                        index++
                    }
                }
                item.text_xctk = newSourceStr
                item.pinyin_xctk = newPinyinStr

                // Each comma-separated option becomes a group, with its words paired by position
                // to the same-index pinyin entry; a missing pinyin gives an empty string.
                val pinyinList4 = item.exercise_config?.xctk_4x1_items_pinyin?.split(",")
                item.exercise_config?.xctk_4x1_items?.split(",")?.forEachIndexed { index, option ->
                    val options4 = ArrayList<PxtModel>()
                    val optionPinyin = if (index < (pinyinList4?.size ?: 0)) pinyinList4?.get(index) ?: "" else ""
                    val pinyinWords = optionPinyin.splitWords()
                    option.splitWords().forEachIndexed { index4, name ->
                        options4.add(PxtModel(name, if (index4 < pinyinWords.size) pinyinWords[index4] else ""))
                    }
                    answerList.add(options4)
                }
            } else {
                if (!item.pxt.isNullOrEmpty()) {
                    // Groups are split at "|", and each word takes the next pinyin by running
                    // index across all groups, so pinyin for "a b|c" covers a, b and c in order.
                    val groups = item.pxt?.firstOrNull()?.split("|")
                    if (groups != null) {
                        var parIndex = 0
                        for (group in groups) {
                            val answerList4 = ArrayList<PxtModel>()
                            for (name in group.splitWords()) {
                                val pinyin = if (parIndex < pinyinCount && answer != null) answer[parIndex] ?: "" else ""
                                answerList4.add(PxtModel(name, pinyin))
                                parIndex += 1
                            }
                            answerList.add(answerList4)
                        }
                    }
                }
            }

            // An empty result leaves the sentence's previous pxtList in place.
            if (answerList.isNotEmpty()) {
                Collections.shuffle(answerList)
                item.pxtList = answerList
            }
            item.isSelected = true
            binding().aiLessonView.setAiMessage(model)
            binding().leftBottomBtnLayout.gone()
            if (binding().aiLessonRecordView.isVisible) binding().aiLessonSkipLayout.show()
            binding().aiLessonLangView.invisible()
            // The bar resets to status 0 for recording this sentence, with the skip state from the
            // last canSkip check.
            setRecordState(102, 0, true, playerStateFlag)
            return
        }
        updateLastMessage2(model)
    }

    /**
     * Opens the next word of a word exercise: the first one not skipped or finished that, for
     * translation subtypes, has translation text. With no such word left, the message is
     * submitted.
     */
    fun showWordSelect(model: ChatMessageModel) {
        currentKnowl?.selected = 0
        val isTr = model.data_json?.subtype == "ai_word_trans"
        val word = model.data_json?.words?.firstOrNull {
            it.isSkip != true && !it.isFinishedRecord && (!it.translation?.text.isNullOrEmpty() || !isTr)
        }
        if (word != null) {
            currentSentence = null
            currentKnowl = word
            word.selected = 1
            binding().aiLessonView.setAiMessage(model)
            binding().leftBottomBtnLayout.gone()
            if (binding().aiLessonRecordView.isVisible) binding().aiLessonSkipLayout.show()
            setRecordState(101, 0, true, playerStateFlag)
            return
        }
        updateLastMessage2(model)
    }

    /**
     * The condition is true only outside night mode.
     */
    override fun isWebAlphaActivity(): Boolean {
        return !nightMode
    }

    /**
     * Submits an exercise message: playback stops, exercise state is cleared, the bar goes to
     * status 5, and the data is sent as JSON with sourceType "submit" and the original message id.
     */
    fun updateLastMessage2(model: ChatMessageModel) {
        stopPlayer()
        speechManager.stopSpeak()
        lastTryMessage = null
        currentKnowl = null
        currentSentence = null
        binding().leftBottomBtnLayout.show()
        setRecordState(42, 5)
        val kewenModel = model.copy()
        // recordInfo is cleared on the sentences reached through the copy before the data is
        // serialized, so it does not appear in the sent JSON.
        kewenModel.data_json?.sentences?.forEach { it.recordInfo = null }
        kewenModel.data_json?.kewen?.sentences?.forEach { it.recordInfo = null }
        sendMessage(content = kewenModel.data_json?.toJson() ?: "", sourceType = "submit", audioHistoryID = model.id)
    }

    /**
     * Applies the translation toggle to the chat view and to both sentence adapters, which are
     * redrawn. The text-sentence translation appears only while its text layout is visible.
     */
    fun setAutoTr(state: Boolean) {
        binding().aiLessonView.autoTr = state
        sentenceAdapter?.let {
            it.showTranslation = state
            it.notifyDataSetChanged()
        }
        binding().aiLessonTopTipsView.sentenceAdapter?.let {
            it.showTranslation = state
            it.notifyDataSetChanged()
        }
        if (state) {
            binding().autoTrView.setImageResource(R.mipmap.ai_lesson_tr_y)
            if (binding().aiLessonKeWenTextLayout.isVisible) {
                binding().aiLessonKeWenTrView.show()
            }
            return
        }
        binding().autoTrView.setImageResource(R.mipmap.ai_lesson_tr_n)
        binding().aiLessonKeWenTrView.gone()
    }

    /**
     * Highlights one of the three speed buttons and applies its rate. All three are reset first,
     * so an index outside 0..2, such as the -1 from a failed search, leaves none highlighted and
     * no rate set.
     */
    fun updateSpeedButtons(index: Int) {
        binding().aiLessonPlaySpeed1View.background = null
        binding().aiLessonPlaySpeed2View.background = null
        binding().aiLessonPlaySpeed3View.background = null
        binding().aiLessonPlaySpeed1View.setTextColorRes(R.color.dy_txt_l3)
        binding().aiLessonPlaySpeed2View.setTextColorRes(R.color.dy_txt_l3)
        binding().aiLessonPlaySpeed3View.setTextColorRes(R.color.dy_txt_l3)
        val bgColor = if (nightMode) "#1AFFFFFF" else "#ECECEC"
        val view = when (index) {
            0 -> binding().aiLessonPlaySpeed1View
            1 -> binding().aiLessonPlaySpeed2View
            2 -> binding().aiLessonPlaySpeed3View
            else -> return
        }
        val drawable = GradientDrawable()
        drawable.setColor(Color.parseColor(bgColor))
        drawable.cornerRadius = DensityUtils.dp(this, 8).toFloat()
        view.background = drawable
        view.setTextColorRes(R.color.dy_txt_l1)
        // The rate comes from the tag that onRateConfigLoaded put on the button; an untagged
        // button gives an empty string.
        speechManager.setRate(view.tag?.toString() ?: "")
    }

    /** Once the text's video runs, the sentence controls follow the sentence being shown. */
    fun refreshLesson() = updateKeWenButtons(this)

    /**
     * The task button shows when the user task message has tips, and is hidden while the finish
     * view is up. Its click listener is rebuilt each time with the current message, which may be
     * null.
     */
    fun updateBottomScrollTask() {
        if (binding().bottomFinishView.isVisible) {
            binding().aiLessonScrollTaskView.gone()
            return
        }
        val userTaskMsg = binding().aiLessonView.getUserTaskMsg()
        binding().aiLessonScrollTaskView.visible(!userTaskMsg?.data_json?.tips.isNullOrEmpty())
        binding().aiLessonScrollTaskView.setOnClickListener(AiLessonClickListener3(this, userTaskMsg, 0))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: FileCacheReadyEvent) {
        // Runs the show task stored by the last load that waited on the cache.
        onFileReady.invoke()
    }

    override fun onPause() {
        super.onPause()
        // The video pauses with the screen and is not resumed here.
        videoPlayer?.pause()
    }

    /**
     * Shows one text sentence with its pinyin. The translation is shown only when the stored
     * setting is on and the text layout is visible; its text is set in either case.
     */
    fun showKeWenSentence(item: LessonSentence) {
        binding().aiLessonKeWenTextLayout.setFontRoles(FontRole.TEXT_AI, FontRole.PINYIN_AI, false)
        binding().aiLessonKeWenTextLayout.setData(textColorRes.value, item.text, item.pinyin)
        binding().aiLessonKeWenTextLayout.setTextColor(R.color.dy_txt_l1, true)
        if (AppContextHolder.getApp().getSharedPreferences("CylaZo", 0).getBoolean("trAiShowOrHide", true)) {
            if (binding().aiLessonKeWenTextLayout.isVisible) {
                binding().aiLessonKeWenTrView.show()
            } else {
                binding().aiLessonKeWenTrView.gone()
            }
        } else {
            binding().aiLessonKeWenTrView.gone()
        }
        binding().aiLessonKeWenTrView.text = item.translation?.text ?: ""
    }

    /**
     * The first three rate options label and tag the three speed buttons; further ones are
     * ignored. The stored rate is matched first, else the option with default 1; with rates 0.8,
     * 1.0, 1.2 and a stored "1.2", the index is 2.
     */
    override fun onRateConfigLoaded() {
        val rates = speechManager.sessionManager.sessionConfig?.rateOptions?.filterIsInstance<RateConfig>().orEmpty()
        rates.forEachIndexed { index, config ->
            when (index) {
                0 -> {
                    binding().aiLessonPlaySpeed1View.text = config.rate_label
                    binding().aiLessonPlaySpeed1View.tag = config.rate
                }
                1 -> {
                    binding().aiLessonPlaySpeed2View.text = config.rate_label
                    binding().aiLessonPlaySpeed2View.tag = config.rate
                }
                2 -> {
                    binding().aiLessonPlaySpeed3View.text = config.rate_label
                    binding().aiLessonPlaySpeed3View.tag = config.rate
                }
            }
        }
        val currentTag = AppContextHolder.getApp().getSharedPreferences("CylaZo", 0).getString("aiRate", "") ?: ""
        val idx = if (currentTag.isNotEmpty()) {
            rates.indexOfFirst {
                it.rate == currentTag
            }
        } else {
            rates.indexOfFirst {
                it.default == 1
            }
        }
        updateSpeedButtons(idx)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: PaySuccessEvent) {
        // After payment the profile is fetched again, so membership follows the new state.
        UserInfoData.fetchProfile(AiLessonCallback(this, 2))
    }

    companion object {
        @JvmStatic
        fun handleMessageClick(activity: AiLessonActivity, view: View, model: ChatMessageModel) = scrollVideoTo(activity, view, model)

        @JvmStatic
        fun scrollVideoTo(activity: AiLessonActivity, view: View, model: ChatMessageModel) {
            val video = activity.videoPlayer
            if (video != null) {
                video.progressUpdate = { }
                activity.binding().aiLessonSkipKeWenView.gone()
                activity.binding().aiLessonKeWenTextLayout.gone()
                activity.binding().aiLessonKeWenTrView.gone()
                // The offset is the view's top minus the content layout's top on screen, so the
                // video moves in the layout's own coordinates.
                val top = view.topOnScreen()
                animateVideoToView(
                    video, view, video, top - activity.binding().aiLessonVideoContentLayout.topOnScreen(), false,
                    AiLessonEventAction(activity, video, model, 0)
                )
            }
        }

        @JvmStatic
        fun animateViewExpand(from: View, to: View, video: VideoView, offsetY: Int, isPlay: Boolean, callback: () -> Unit) =
            animateVideoToView(from, to, video, offsetY, isPlay, callback)

        @JvmStatic
        fun animateVideoToView(from: View, to: View, video: VideoView, offsetY: Int, isPlay: Boolean, callback: () -> Unit) {
            val scaleX = to.width - from.width
            val scaleY = to.height - from.height
            val widthP = from.width
            val heightP = from.height
            val animator = ValueAnimator.ofFloat(0f, 100f).setDuration(400)
            animator.addUpdateListener(VideoResizeListener(widthP, scaleX, heightP, scaleY, video, isPlay, offsetY, 0))
            animator.addListener(onEnd = { callback() })
            animator.start()
        }

        @JvmStatic
        fun showKeWenContent(activity: AiLessonActivity, model: ChatMessageModel) {
            activity.updateLastMessage2(model)
            activity.binding().aiLessonView.show()
            activity.binding().bottomBtnGroupLayout.show()
            activity.binding().aiLessonKeWenContentLayout.gone()
            activity.binding().bottomBtnKeWenGroupLayout.gone()
        }

        /** The ke text sentence's retry: its buttons follow the sentence again. */
        @JvmStatic
        fun handlePendingAction(activity: AiLessonActivity) = updateKeWenButtons(activity)

        /**
         * Refreshes the text-sentence controls for the adapter's selected position: previous and
         * next arrows, the sample audio and the user's recording. An out-of-range position or a
         * missing adapter leaves both players empty and hidden.
         */
        @JvmStatic
        fun updateKeWenButtons(activity: AiLessonActivity) {
            val binding = activity.binding()
            val adapter1 = activity.sentenceAdapter
            binding.keWenPreView.visible(adapter1 != null && adapter1.selectedPosition > 0)
            val adapter2 = activity.sentenceAdapter
            binding.keWenNextView.visible(adapter2 != null && adapter2.selectedPosition < adapter2.sentences.size - 1)
            val adapter3 = activity.sentenceAdapter
            val item: LessonSentence? = if (adapter3 != null && adapter3.selectedPosition >= 0 && adapter3.selectedPosition < adapter3.sentences.size) {
                adapter3.sentences[adapter3.selectedPosition]
            } else {
                null
            }
            binding.keWenPlayView.mPath = item?.audio ?: ""
            binding.keWenUserPlayView.mPath = item?.recordInfo?.path ?: ""
            if (!item?.audio.isNullOrEmpty()) {
                binding.keWenPlayView.show()
                binding.keWenPlayView.reset()
            } else {
                binding.keWenPlayView.invisible()
            }
            if (!item?.recordInfo?.path.isNullOrEmpty()) {
                binding.keWenUserPlayView.show()
            } else {
                binding.keWenUserPlayView.invisible()
            }
            // The adapter refresh is posted to the list's message queue, so it runs after the
            // current pass.
            binding.alLessonKeWenSentenceRecyclerView.post {
                activity.sentenceAdapter?.notifyDataSetChanged()
            }
            val adapter4 = activity.sentenceAdapter
            // Before the last sentence the next arrow uses one icon. At the last sentence, or with
            // no adapter, it switches to the other icon and is shown; with 4 sentences at position
            // 3, that second icon is used.
            if (adapter4 != null && adapter4.selectedPosition < adapter4.sentences.size - 1) {
                binding.keWenNextView.setImageResource(R.mipmap.next2)
                return
            }
            binding.keWenNextView.setImageResource(R.mipmap.next2_1)
            binding.keWenNextView.show()
        }
    }
}
