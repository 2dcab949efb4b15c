/*
 * Runs an AI chat screen: it records speech, turns it into text, sends the text to the server, and
 * shows the AI reply either as one batch or as a stream of chunks. onCreate reads the session id,
 * then initOrContinueSession creates or reuses a session, loads the sparring config and then the
 * message history; subclasses supply the RecyclerView, the adapter and hooks such as
 * updateRecordUi and onHistoryLoaded. Recognition callbacks feed onUpdateRecordText, and clickSend
 * goes through sendContent into sendMessage, which picks the batch API or
 * AiUtil.sendMessageStream. lastContent, nativeLanguage, lastAudioPath and messageType let
 * updateMessageType resend the last request, and totalDuration with lastResumeTime measures time
 * on the page, which each request reports. Recorded audio is uploaded and its URL written back
 * onto the matching message.
 */
package com.cylazo.ailesson

import android.Manifest
import android.app.Dialog
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.KeyEvent
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import ui.intentString
import com.cylazo.ext.logMessage as logDebug
import ui.showToast
import ui.showToastRes
import com.jalvemex.library.util.KeyboardHelper
import com.cylazo.R
import com.cylazo.ai.AiQaActivity
import com.cylazo.ai.AiQaDetailActivity
import com.cylazo.ai.util.MessageListener
import com.cylazo.ailesson.adapter.AiBaseChatAdapter
import com.cylazo.api.AiSpecialApi
import com.cylazo.api.ApiCallback
import com.cylazo.api.AiUtil
import com.cylazo.api.ChatApi
import com.cylazo.base.App
import com.cylazo.base.RecordAudioActivity
import com.cylazo.event.IsOverEvent
import com.cylazo.ext.cacheDirPath
import com.cylazo.ext.postEvent
import com.cylazo.ext.runDelayed
import com.cylazo.ext.toJson2 as toJsonString
import com.cylazo.main.util.UserInfoData
import com.cylazo.model.AiData
import com.cylazo.model.AiLessonMessage
import com.cylazo.model.ChatMessageContent
import com.cylazo.model.ChatMessageModel
import com.cylazo.model.TalkSessionGenerate
import com.cylazo.model.TalkUser
import com.cylazo.sparring.util.AiConfigData
import com.cylazo.sparring.util.SparringHelper
import com.cylazo.util.AppLogger
import com.cylazo.util.DialogUtil
import com.cylazo.util.LocalDataUtil
import com.cylazo.util.OssHelper
import com.cylazo.course.util.CourseEventLogger
import com.cylazo.course.util.SpeechConfigUtil
import io.reactivex.disposables.Disposable
import java.util.UUID
import util.dpToPx as dip
import org.json.JSONObject

/**
 * Subclasses must implement onSessionGenerated and normally override recyclerView and
 * createAdapter; with the defaults, scrolling and list updates become null-safe no-ops.
 */
abstract class AiBaseChatActivity : RecordAudioActivity() {

    val avatarSize by lazy { dip(42f) }

    val iconSize by lazy { dip(35f) }

    // 流式回复未结束时追加在文本末尾的光标
    private val separator = "<font color='#19B0F8'>|</font>"

    // ── 会话状态 ──
    var sessionId = ""
    /**
     * Overwritten by the stream_interval of each batch reply, falling back to 20 when the server
     * omits it.
     */
    var streamInterval = 20L

    /**
     * lastContent, nativeLanguage and lastAudioPath hold the last text send so updateMessageType
     * can resend it; skip sends and lesson end clear them.
     */
    private var lastContent = ""
    private var nativeLanguage = ""
    private var lastAudioPath = ""
    /**
     * Set by sendMessage to its type argument on every send, so updateMessageType knows whether to
     * repeat a skip, a text skip or a text message.
     */
    private var messageType: String = "text"
    /**
     * Type strings sent with the two skip requests, and compared against messageType on retry.
     */
    private val kewenSkipType = "skip_kewen"
    private val skipType = "skip"

    /**
     * Kept so the permission callback can start speech in the language chosen by the last
     * clickStartRecord.
     */
    private var recordLang = if (LocalDataUtil.language() == "zh-rTW") "zh-TW" else "zh-CN"
    /**
     * Cleared at every recording start and copied into the user_audio field of each locally added
     * user message.
     */
    private var userAudioPath = ""
    var pageIndex = 1
    var pageSize = 50
    var recordFilePath = ""
    var audioFrom: String = ""
    /**
     * Intent extra forwarded to ChatApi.createSession when no session id was passed in.
     */
    private val positionType by lazy { intentString(intent, "positionType") }
    /**
     * Defaults that stay in place until the AiConfigData.getConfig callback in onCreate replaces
     * them.
     */
    var userChineseMaxWords = 100
    var userOtherMaxWords = 500

    /**
     * Collects timestamped lines from appendLog; onDestroy writes the whole buffer to AppLogger
     * under one tag.
     */
    private val logBuffer = StringBuffer("\n初始化\n")
    /**
     * Subscription of the running streaming request; disposed in onDestroy, or when a chunk
     * arrives after the activity is destroyed.
     */
    private var requestDisposable: Disposable? = null

    // ── 页面停留时长统计 ──
    private var totalDuration = 0L
    /**
     * Start of the current timing interval; onResume and every accumulateDuration call move it to
     * now.
     */
    private var lastResumeTime = System.currentTimeMillis()

    val fontSize: Int by lazy { LocalDataUtil.fontSize() }

    val sparringHelper = SparringHelper()

    /**
     * Key into langMap: a debug flag forces "en", the zh-rTW locale gives "zh-rTW", and every
     * other app locale gives "zh".
     */
    val speechLang: String = if (LocalDataUtil.getBoolean("openDebugAiSpeechEn", false)) {
        "en"
    } else if (LocalDataUtil.language() != "zh-rTW") "zh" else "zh-rTW"

    val localLang: String by lazy { LocalDataUtil.language() }
    private val zhStr by lazy { getString(R.string.sparring_speak_mandarin) }

    /**
     * Maps app language keys to a recognizer locale and a spoken-language label; "zh", "zh-rTW"
     * and "ug" all share the Mandarin label, and "in" maps to id-ID.
     */
    val langMap by lazy {
        HashMap<String, SpeechLang>().apply {
            put("zh", SpeechLang("zh-CN", zhStr))
            put("zh-rTW", SpeechLang("zh-TW", zhStr))
            put("ug", SpeechLang("zh-CN", zhStr))
            put("en", SpeechLang("en-US", "Speak English"))
            put("ko", SpeechLang("ko-KR", "한국어로 말하세요"))
            put("th", SpeechLang("th-TH", "พูดไทย"))
            put("ru", SpeechLang("ru-RU", "Говорить по-русски"))
            put("vi", SpeechLang("vi-VN", "Nói tiếng Việt"))
            put("ja", SpeechLang("ja-JP", "日本語を話す"))
            put("ar", SpeechLang("ar-AE", "تحدث بالعربية"))
            put("fr", SpeechLang("fr-FR", "Parler en Français"))
            put("es", SpeechLang("es-ES", "Habla en Español"))
            put("de", SpeechLang("de-DE", "Deutsch sprechen"))
            put("it", SpeechLang("it-IT", "Parla italiano"))
            put("pt", SpeechLang("pt-PT", "Fale Português"))
            put("in", SpeechLang("id-ID", "Bicara Bahasa Indonesia"))
        }
    }

    // adapter， messageListener 延迟初始化，子类一旦访问即创建实例
    val adapter by lazy { createAdapter() }
    /**
     * Because createMessageListener returns adapter by default, the first access to
     * messageListener also creates the adapter.
     */
    val messageListener by lazy { createMessageListener() }

    /**
     * Built with the application context.
     */
    private val ossHelper = OssHelper(App.context())

    val user: TalkUser by lazy { LocalDataUtil.getUser() }

    // 可调速度的平滑滚动
    private val smoothScroller by lazy {
        // LinearSmoothScroller treats the value of calculateSpeedPerPixel as milliseconds per
        // pixel, so 0.4 moves 1000 pixels in about 400 ms; bigger values scroll slower.
        object : LinearSmoothScroller(this) {
            private var msPerPixel = 0.4f

            /**
             * Called before each scroll, so the last caller's speed applies to the shared
             * scroller.
             */
            fun setSpeed(value: Float) {
                msPerPixel = value
            }

            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float = msPerPixel
        }
    }

    // 录音本地路径 -> 上传后的地址
    private val pathUrlMap = HashMap<String, String>()
    // 上传失败已重试过的路径
    private val pendingPaths = ArrayList<String>()

    // ── 状态 ──
    var cancelRecord = false
    /**
     * When true, confirmExit ends the session on the server before finishing.
     */
    var needSave = false
    /**
     * lastStartRecordTime and lastStopRecordTime drive 1500 ms debounces. startUserSpeech also
     * sets lastStopRecordTime, so a stop tap within 1500 ms of a start is ignored.
     */
    private var lastStartRecordTime = 0L
    private var lastStopRecordTime = 0L
    /**
     * Set once a reply carries is_over "1"; it gates the single "finished_ai_lesson" event and
     * stops further duration logging.
     */
    private var lessonFinished = false
    /**
     * Forwarded only to AiSpecialApi.sendLessonMessage on the batch path.
     */
    var streamMode = false
    var sending = false
    /**
     * True when the screen was opened with an existing session id; only this class can set it.
     */
    var continuing = false
        private set
    /**
     * When true, sendMessage uses the batch lesson API; when false it streams through AiUtil.
     */
    var streamEnabled = false
    var currentStep = 0
    /**
     * Only ever grows: each batch reply can raise it with maxOf but never lower it.
     */
    private var speed = 0
    /**
     * Updated by the paged history loads for lesson and Q&A screens; the generic history branch
     * leaves it unchanged.
     */
    private var hasMore = false
    /**
     * When true, a whole-message stream chunk does not touch the record UI.
     */
    var holdRecordUi = false

    /**
     * lang is the recognizer locale code and label is the text shown to the user.
     */
    data class SpeechLang(val lang: String, val label: String)

    /**
     * The AiConfigData callback may run after onCreate returns, so the word limits keep their
     * defaults until it does.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        sessionId = intentString(intent, "session_id")
        AiConfigData.getConfig {
            userChineseMaxWords = it.user_chinese_max_words
            userOtherMaxWords = it.user_other_max_words
        }
        SpeechConfigUtil.prepare()
        super.onCreate(savedInstanceState)
        /**
         * Attached after super.onCreate so the subclass view can exist; a null recyclerView leaves
         * the adapter unattached.
         */
        recyclerView?.adapter = adapter
        /**
         * Subclasses that manage the session themselves return true from shouldSkipInit to skip
         * creation and history loading.
         */
        if (!shouldSkipInit()) {
            initOrContinueSession(sessionId, intentString(intent, "type"), intentString(intent, "id"), intentString(intent, "role_id"))
        }
    }

    override fun keepScreenOn(): Boolean = true

    override fun fullScreen(): Boolean = true

    override fun lightStatusBar(): Boolean = !LocalDataUtil.isNightMode()

    override fun initStatusBar() {}

    open fun shouldSkipInit(): Boolean = false

    /**
     * Null by default, which turns every scroll call into a no-op.
     */
    open val recyclerView: RecyclerView?
        get() = null

    open fun createAdapter(): AiBaseChatAdapter? = null

    /**
     * Defaults to the adapter, so an adapter that implements MessageListener receives all list
     * updates.
     */
    open fun createMessageListener(): MessageListener? = adapter

    /**
     * Unknown keys fall back to zh-CN with the Mandarin label, e.g. speechLangOf("xx").
     */
    fun speechLangOf(lang: String): SpeechLang {
        return langMap[lang] ?: SpeechLang("zh-CN", zhStr)
    }

    /**
     * Base version does nothing; each call site passes its own fixed icon values and flags, and
     * subclasses map them onto their views.
     */
    open fun updateRecordUi(
        micIcon: Int, sendIcon: Int, enableMic: Boolean = false, enableSend: Boolean = false, showSendLoading: Boolean = false
    ) {
    }

    /**
     * Target defaults to the current list size, and speed is milliseconds per pixel for the
     * scroller; when toTop is true the scroller is still configured but is not started.
     */
    fun smoothScrollTo(toTop: Boolean = false, count: Int = messageListener?.getListSize() ?: 0, speed: Float = 0.4f) {
        smoothScroller.setSpeed(speed)
        smoothScroller.targetPosition = count
        if (toTop) {
            recyclerView?.x1(0, Int.MAX_VALUE)
        } else {
            recyclerView?.layoutManager?.startSmoothScroll(smoothScroller)
        }
    }

    /**
     * The first lambda passed to loadSessionConfig is empty; once the config completes, history
     * loads with the passed session result and then onSparringConfigReady fires.
     */
    private fun sparringConfigInit(generate: TalkSessionGenerate? = null) {
        sparringHelper.loadSessionConfig(sessionId, {}) {
            loadMessage(generate)
            onSparringConfigReady()
        }
    }

    open fun onSparringConfigReady() {}

    private fun startUserSpeech(lang: String?) {
        // Each recording starts with no user audio URL and resets the stop debounce, so an
        // immediate stop tap is ignored.
        userAudioPath = ""
        lastStopRecordTime = System.currentTimeMillis()
        if (!lang.isNullOrEmpty()) sparringHelper.setLanguage(lang)
        // The millisecond timestamp keeps every recording file name distinct.
        val tmpPath = cacheDirPath(this) + "user_speech_" + System.currentTimeMillis() + ".wav"
        // Q&A screens allow a maximum of 180 for a recording, every other screen 60.
        val maxTime = if (this is AiQaActivity) 180L else 60L
        // The record UI changes only when startSpeech reports success; its icons depend on whether
        // Azure recognition is active.
        if (sparringHelper.startSpeech(tmpPath, this, createSparringCallback(), maxTime)) {
            val micIcon = if (sparringHelper.isAzureRecognizing()) 14 else 15
            val sendIcon = if (sparringHelper.isAzureRecognizing()) 8 else 1
            updateRecordUi(micIcon, sendIcon)
        }
    }

    /** 把上传后的录音地址写回消息，isUser 为 true 时写入用户录音 */
    private fun updateMessageAudio(url: String, audioType: String?, id: String, isUser: Boolean) {
        // The user branch sends the URL as the user audio field, the AI branch as the audio field
        // together with audioType. The listener is updated only when the server echoes a non-empty
        // value, and it receives that echoed value rather than the local URL.
        if (isUser) {
            ChatApi.updateMessageAudio(id, null, null, url, null, null, object : ApiCallback<ChatMessageModel>() {
                override fun success(t: ChatMessageModel) {
                    if (!t.data_json?.user_audio.isNullOrEmpty()) {
                        messageListener?.updateAudio(id, t.data_json?.user_audio ?: "", true)
                    }
                }
            })
        } else {
            ChatApi.updateMessageAudio(id, url, audioType, null, null, null, object : ApiCallback<ChatMessageModel>() {
                override fun success(t: ChatMessageModel) {
                    if (!t.data_json?.audio.isNullOrEmpty()) {
                        messageListener?.updateAudio(id, t.data_json?.audio ?: "")
                    }
                }
            })
        }
    }

    /** 上传录音并更新消息音频，上传失败时重试一次 */
    fun uploadRecordAndSend(path: String, audioType: String?, id: String, isUser: Boolean) {
        // A path that was already uploaded reuses its cached URL and skips the network upload.
        val url = pathUrlMap[path]
        if (!url.isNullOrEmpty()) {
            updateMessageAudio(url, audioType, id, isUser)
            return
        }
        ossHelper.upload(path, object : OssHelper.UploadListener {
            override fun onSuccess(localFile: String, url: String) {
                pathUrlMap[path] = url
                updateMessageAudio(url, audioType, id, isUser)
            }

            override fun onFailure(localFile: String, msg: String) {
                // Each path is retried at most once for the activity's lifetime: the first failure
                // records it in pendingPaths and re-calls this method, and any later failure
                // stops.
                if (pendingPaths.findLast { it == path } == null) {
                    pendingPaths.add(path)
                    uploadRecordAndSend(path, audioType, id, isUser)
                }
            }

            override fun onProgress(localFile: String, current: Long, total: Long) {}
        }, true)
    }

    /**
     * Called from the batch path with the reply messages and the server copy of the user message.
     */
    open fun onMessagesReceived(list: ArrayList<ChatMessageModel>?, userMessage: ChatMessageModel?) {}

    open fun onSpeedChanged(speed: Int) {}

    private fun addUserMessage(text: String, user: TalkUser, audioPath: String) {
        // The bubble gets a random local id, because the server id is known only from the reply.
        val localId = UUID.randomUUID().toString()
        val dataJson = ChatMessageContent(localText = text, localAudioPath = audioPath, user_audio = userAudioPath)
        val message = ChatMessageModel(session_id = sessionId, id = localId, data_json = dataJson, type = "text", user = user)
        messageListener?.addRecord(message)
        smoothScrollTo()
    }

    private fun sendContent(content: String, isRetry: Boolean = false, nativeLanguage: String, audioPath: String) {
        // Empty content returns before any state changes, so a retry after a skip send does
        // nothing.
        if (content.isEmpty()) return
        SpeechConfigUtil.reset()
        // Stored before sending so updateMessageType can repeat this exact request.
        lastContent = content
        this.nativeLanguage = nativeLanguage
        lastAudioPath = audioPath
        // A retry reuses the bubble already on screen instead of adding a second one.
        if (!isRetry) {
            addUserMessage(content, user, "")
        }

        // For content "你好", nativeLanguage "en" and an empty audioFrom, the body is
        // {"content":"你好","native_language":"en"}.
        val json = JSONObject().apply {
            put("content", content)
            if (nativeLanguage.isNotEmpty()) put("native_language", nativeLanguage)
            if (audioFrom.isNotEmpty()) put("audio_from", audioFrom)
        }
        val retryStr = if (isRetry) "1" else "0"
        AppLogger.log(javaClass.simpleName, "session_id:$sessionId json:$json retry:$retryStr")
        appendLog("发送文本:$json")
        sendMessage(json.toString(), retry = retryStr, recordFilePath = audioPath)
        // Cleared after each send so a later typed message does not carry the recognizer type of
        // an earlier recording.
        audioFrom = ""
    }

    /** 录音开始 */
    fun clickStartRecord(lang: String = speechLangOf(speechLang).lang) {
        // recordLang and recordFilePath change even when the debounce below ignores the tap.
        recordLang = lang
        recordFilePath = ""
        // Taps within 1500 ms of the last accepted start are ignored.
        if (System.currentTimeMillis() - lastStartRecordTime > 1500L) {
            lastStartRecordTime = System.currentTimeMillis()
            // Any playing audio is stopped first, both the activity's own playback and the
            // helper's.
            stopPlay()
            sparringHelper.stopPlayback()
            // 检查录音权限
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.RECORD_AUDIO
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                // Request code 10 is matched in onRequestPermissionsResult, which then starts
                // speech with recordLang.
                ActivityCompat.requestPermissions(
                    this, arrayOf(Manifest.permission.RECORD_AUDIO), 10
                )
            } else {
                startUserSpeech(lang)
            }
        }
    }

    fun clickStopRecord() {
        // Compared with the time recording started, because startUserSpeech writes
        // lastStopRecordTime.
        if (System.currentTimeMillis() - lastStopRecordTime > 1500L) {
            appendLog("点击停止录音")
            sparringHelper.stopSpeech()
            stopRecording()
            // When recording has stopped and OpenAI recognition is active, the UI changes once;
            // otherwise it may change now and changes again after 1000 ms.
            if (!isRecording() && sparringHelper.useOpenAiRecognition()) {
                updateRecordUi(17, 9)
            } else {
                if (isRecording()) {
                    updateRecordUi(18, 5)
                }
                runDelayed(this, 1000L) { updateRecordUi(19, 2, enableSend = cancelRecord) }
            }
        }
    }

    fun clickSend(text: String, log: String, native_language: String, recordFilePath: String) {
        // sending blocks double taps; it is cleared by a 3000 ms timer, not by the server reply.
        if (sending) return
        sending = true
        appendLog(log)
        val micIcon: Int
        val sendIcon: Int
        // Empty text sends nothing but still updates the record UI and hides the keyboard.
        if (text.isNotEmpty()) {
            sendContent(text, nativeLanguage = native_language, audioPath = recordFilePath)
            micIcon = 20
            sendIcon = 5
        } else {
            micIcon = 21
            sendIcon = 0
        }
        updateRecordUi(micIcon, sendIcon)
        KeyboardHelper.hideKeyboard(this)
        runDelayed(this, 3000L) { sending = false }
    }

    fun clickDelete() {
        appendLog("点击删除问题")
        // Button index 1 confirms and re-enables both mic and send; the keyboard is hidden right
        // away without waiting for the dialog.
        DialogUtil.showOkOrNoDialog(this, getString(2131951846), object : DialogUtil.DialogCallback {
            override fun onButtonClick(index: Int, dialog: Dialog?) {
                if (index == 1) {
                    updateRecordUi(16, 0, true, true)
                }
            }
        })
        KeyboardHelper.hideKeyboard(this)
    }

    /**
     * SpeechSparring 监听器回调
     */
    fun createSparringCallback(): SparringHelper.SpeechListener {
        // Each call builds a new listener. onRecordFinish stores the file path and audio source
        // that clickSend and sendContent later read, and every UI change is posted with
        // runOnUiThread.
        return object : SparringHelper.SpeechListener {
            override fun onRecordFinish(text: String, path: String, list: ArrayList<String>?, type: String) {
                recordFilePath = path
                audioFrom = type
                logDebug(this, "录音结束:$text")
                appendLog("录音结束:$text")
                runOnUiThread {
                    onUpdateRecordText(trimTrailingPeriod(text), true, path)
                    updateRecordUi(if (text.isEmpty()) 12 else 13, if (text.isEmpty()) 0 else 2)
                }
            }

            /**
             * Only the last 10 seconds of the countdown reach onRecordTick.
             */
            override fun onCountDown(seconds: Long) {
                runOnUiThread {
                    if (seconds <= 10L) {
                        onRecordTick(seconds)
                    }
                }
            }

            override fun onAudioSaved(id: String, path: String, audioType: String?) {
                // An id of "-1" means no message to attach audio to; any other id uploads the file
                // as AI audio, not user audio.
                if (id != "-1") {
                    uploadRecordAndSend(path, audioType, id, false)
                }
            }

            override fun onRecognizing(text: String, type: String, path: String) {
                // Partial results that arrive while a send is in progress are dropped so they do
                // not overwrite the text being sent.
                if (sending) return
                audioFrom = type
                val recognizedText = trimTrailingPeriod(text)
                appendLog("生成录音文本:$recognizedText")
                runOnUiThread {
                    onUpdateRecordText(recognizedText, path = path)
                }
            }

            override fun onError(error: String) {
                appendLog("录音异常:$error")
                runOnUiThread {
                    updateRecordUi(-1, 6)
                }
            }

            override fun onAudio(audio: String) {
                runOnUiThread {
                    onAudioReady(audio)
                }
            }
        }
    }

    open fun onRecordTick(seconds: Long) {
    }

    open fun onAudioReady(audio: String) {
    }

    open fun onUpdateRecordText(text: String, isFinal: Boolean = false, path: String) {
    }

    /** 会话信息初始化 */
    abstract fun onSessionGenerated(generate: TalkSessionGenerate)

    /** 加载消息 */
    fun loadMessage(b: TalkSessionGenerate? = null) {
        // Each branch is picked by the concrete activity type. Lesson and Q&A screens skip the
        // call while isSessionActive() is true and clear it in end(); the generic branch has no
        // such guard.
        when (this) {
            is AiLessonActivity -> {
                if (isSessionActive()) return
                // The last message id from the listener marks where the next page starts; only the
                // lesson API also takes pageSize.
                AiSpecialApi.fetchMessages(pageIndex, pageSize, sessionId, messageListener?.getLastId(), sparringHelper.buildSsml(), object :
                    ApiCallback<ArrayList<ChatMessageModel>>() {
                    override fun success(model: ArrayList<ChatMessageModel>, hasMore: Boolean, pageSize_: Int) {
                        this@AiBaseChatActivity.hasMore = hasMore
                        onHistoryLoaded(model, b)
                    }

                    override fun end() {
                        onLoadEnd()
                        setSessionActive(false)
                    }
                })
            }
            is AiQaActivity, is AiQaDetailActivity -> {
                if (isSessionActive()) return
                AiSpecialApi.fetchLessonMessages(pageIndex, sessionId, messageListener?.getLastId(), sparringHelper.buildSsml(), object :
                    ApiCallback<ArrayList<ChatMessageModel>>() {
                    override fun success(model: ArrayList<ChatMessageModel>, hasMore: Boolean, pageSize_: Int) {
                        this@AiBaseChatActivity.hasMore = hasMore
                        onHistoryLoaded(model, b)
                    }

                    override fun end() {
                        onLoadEnd()
                        setSessionActive(false)
                    }
                })
            }
            else -> {
                ChatApi.loadHistory(sessionId, messageListener?.getLastId(), object : ApiCallback<ArrayList<ChatMessageModel>>() {
                    override fun success(model: ArrayList<ChatMessageModel>) {
                        onHistoryLoaded(model, b)
                    }
                })
            }
        }
    }

    /**
     * Receives each loaded page together with the session result given to loadMessage.
     */
    open fun onHistoryLoaded(list: ArrayList<ChatMessageModel>, b: TalkSessionGenerate?) {

    }

    open fun onLoadEnd() {

    }

    /** 按上次发送的类型重新发送 */
    fun updateMessageType() {
        // After sendSkip or sendSkipKewen this repeats the same skip; after a text send it resends
        // lastContent with isRetry, so no new bubble and retry "1".
        when (messageType) {
            skipType -> sendSkip()
            kewenSkipType -> sendSkipKewen()
            else -> sendContent(lastContent, true, nativeLanguage, lastAudioPath)
        }
    }

    fun appendLog(msg: String) {
        // Each entry ends with the epoch time in milliseconds, and buffer entries stay in call
        // order.
        logBuffer.append(msg + "  Time:" + System.currentTimeMillis() + "\n")
    }

    /** 自动发送，流式接收回复 */
    fun sendAuto() {
        // Sends with empty content, type and extra data, is_auto "1" and retry "0"; the chunk
        // handling matches the streaming path of sendMessage, except that no user recording is
        // uploaded.
        messageListener?.loadMore()
        messageListener?.stopAudio()
        messageListener?.loadAiData(getString(R.string.my_teacher), false, loading = true)
        smoothScrollTo()
        val strBuffer = StringBuffer()
        val filePath = cacheDirPath(this) + "ai_" + System.currentTimeMillis() + ".mp3"
        // Reports the accumulated stay time in seconds with the request.
        val duration = accumulateDuration()
        AiUtil.sendMessageStream(
            sessionId, duration, "", "", "", "1", null, "0", sparringHelper.buildSsml(),
            onMessage = { m: AiData ->
                totalDuration = 0L
                runOnUiThread {
                    AppLogger.log(javaClass.simpleName, "session_id:" + sessionId + " message:" + m.toJsonString())
                    try {
                        // A chunk that arrives after destruction disposes the subscription and is
                        // discarded.
                        if (isDestroyed) {
                            requestDisposable?.dispose()
                            requestDisposable = null
                            return@runOnUiThread
                        }
                        // A chunk that carries a whole message becomes its own record and is
                        // played at once, without touching strBuffer.
                        if (m.message != null) {
                            m.message?.let { message ->
                                messageListener?.loadMore()
                                messageListener?.addRecord(message)
                                if (!holdRecordUi) {
                                    updateRecordUi(22, 0, true)
                                }
                                sparringHelper.playAudio(message.playText, message.data_json?.audio_code, filePath, message.id ?: "", listener = createSparringCallback())
                                smoothScrollTo()
                                return@runOnUiThread
                            }
                        } else if (!m.error_status.isNullOrEmpty()) {
                            if (m.error_message.isNullOrEmpty()) {
                                showToastRes(this, R.string.toast_error)
                            } else {
                                showToast(this, m.error_message ?: "")
                            }
                            messageListener?.updateMessageState(m.error_status, m.error_message)
                            updateRecordUi(23, 0, true)
                            return@runOnUiThread
                        }
                        // Line breaks become <br/> to match the HTML-style markup of separator;
                        // "a\r\nb" becomes "a<br/><br/>b".
                        strBuffer.append((m.content ?: "").replace("\n", "<br/>").replace("\r", "<br/>"))
                        // On the final chunk the full text replaces the placeholder without the
                        // cursor, and the full content of both the reply and the user message is
                        // fetched.
                        if (m.done) {
                            messageListener?.updateMessageId(m.message_id, "")
                            messageListener?.loadAiData(strBuffer.toString(), true, m.last_message_id, filePath, userMessage = m.user_message)
                            sparringHelper.playAudio(strBuffer.toString(), m.audio_code, filePath, m.last_message_id ?: "", listener = createSparringCallback())
                            smoothScrollTo()
                            loadContentById(m.last_message_id ?: "") { messageListener?.updateContent(m.last_message_id ?: "", it) }
                            loadContentById(m.message_id ?: "") { messageListener?.updateContent(m.message_id ?: "", it) }
                            // Lesson end: the finish event is logged only the first time, retry
                            // data is cleared, and the record UI changes after 2000 ms.
                            if (m.is_over == "1") {
                                if (!lessonFinished) {
                                    accumulateDuration()
                                    CourseEventLogger.logEvent("finished_ai_lesson", sessionId)
                                }
                                lessonFinished = true
                                lastContent = ""
                                nativeLanguage = ""
                                postEvent(this, IsOverEvent())
                                runDelayed(this, 2000L) { updateRecordUi(24, 0) }
                            } else {
                                runDelayed(this, 1500L) { updateRecordUi(25, 0, true) }
                            }
                        } else {
                            // Intermediate chunks show the text so far with the blue cursor
                            // appended.
                            messageListener?.loadAiData(strBuffer.toString() + separator, false, filePath)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            },
            onSubscribe = { requestDisposable = it }
        )
    }

    /** 对话补齐 */
    fun sendSkip() {
        // Retry data is cleared so a later updateMessageType repeats the skip instead of old text;
        // an empty recordFilePath means nothing is uploaded.
        lastContent = ""
        nativeLanguage = ""
        lastAudioPath = ""
        sendMessage("", skipType, recordFilePath = "")
    }

    /** 跳过课文 */
    fun sendSkipKewen() {
        // Same as sendSkip but with the text-skip type.
        lastContent = ""
        nativeLanguage = ""
        lastAudioPath = ""
        sendMessage("", kewenSkipType, recordFilePath = "")
    }

    /**
     * 发送消息，streamEnabled 为 true 时整体返回，否则流式接收
     */
    fun sendMessage(
        dataJson: String,
        type: String = "text",
        retry: String = "0",
        extraData: String? = null,
        is_auto: String = "0",
        recordFilePath: String
    ) {
        // Recorded first so a retry knows which kind of request failed.
        messageType = type
        messageListener?.loadMore()
        messageListener?.stopAudio()
        messageListener?.loadAiData(getString(R.string.my_teacher), false, loading = true)
        val duration = accumulateDuration()
        smoothScrollTo()
        if (streamEnabled) {
            AiSpecialApi.sendLessonMessage(sessionId, duration, dataJson, extraData, type, retry, sparringHelper.buildSsml(), streamMode, object : ApiCallback<AiLessonMessage>() {
                override fun success(result: AiLessonMessage) {
                    totalDuration = 0L
                    // Applies only to batch replies; streaming keeps the previous value.
                    streamInterval = result.stream_interval ?: 20L
                    speed = maxOf(speed, result.speed ?: 0)
                    onSpeedChanged(speed)
                    val messages = result.messages
                    // A reply with no messages, no error message and no error status counts as a
                    // failure: it shows a toast and returns before the is_over check.
                    if (messages.isNullOrEmpty() && result.error_message.isNullOrEmpty() && result.error_status.isNullOrEmpty()) {
                        showToastRes(this@AiBaseChatActivity, R.string.toast_error)
                        messageListener?.loadMore()
                        updateRecordUi(26, 0, true, messageListener?.hasMoreData() ?: false)
                        return
                    }
                    // An error status still falls through to the is_over check below.
                    if (!result.error_status.isNullOrEmpty()) {
                        if (result.error_message.isNullOrEmpty()) {
                            showToastRes(this@AiBaseChatActivity, R.string.toast_error)
                        } else {
                            showToast(this@AiBaseChatActivity, result.error_message ?: "")
                        }
                        messageListener?.updateMessageState(result.error_status, result.error_message)
                        updateRecordUi(27, 0, true, messageListener?.hasMoreData() ?: false)
                    } else {
                        messageListener?.loadMore()
                        onMessagesReceived(result.messages, result.user_message)
                        // The user's recording is uploaded only when a path exists and the server
                        // returned the user message id, which the audio is attached to.
                        if (recordFilePath.isNotEmpty() && !result.user_message?.id.isNullOrEmpty()) {
                            uploadRecordAndSend(recordFilePath, null, result.user_message?.id ?: "", true)
                        }
                    }
                    if (result.is_over == "1") {
                        if (!lessonFinished) {
                            accumulateDuration()
                            CourseEventLogger.logEvent("finished_ai_lesson", sessionId)
                        }
                        lessonFinished = true
                        lastContent = ""
                        nativeLanguage = ""
                        postEvent(this@AiBaseChatActivity, IsOverEvent())
                        runDelayed(this@AiBaseChatActivity, 2000L) { updateRecordUi(28, 0) }
                    }
                }

                override fun error(code: Int, msg: String) {
                    showToastRes(this@AiBaseChatActivity, R.string.toast_error)
                    // Network or API errors mark the pending message with state "1" and the local
                    // error text.
                    messageListener?.updateMessageState("1", getString(R.string.lesson_erro_msg))
                    updateRecordUi(29, 0, true, messageListener?.hasMoreData() ?: false)
                }
            })
            return
        }
        // Streaming path: the chunk handling matches sendAuto, and the final chunk also uploads
        // the user recording.
        val strBuffer = StringBuffer()
        val filePath = cacheDirPath(this) + "ai_" + System.currentTimeMillis() + ".mp3"
        AiUtil.sendMessageStream(
            sessionId, duration, dataJson, extraData, type, is_auto, null, retry, sparringHelper.buildSsml(),
            onMessage = { m: AiData ->
                totalDuration = 0L
                runOnUiThread {
                    AppLogger.log(javaClass.simpleName, "session_id:" + sessionId + " message:" + m.toJsonString())
                    try {
                        if (isDestroyed) {
                            requestDisposable?.dispose()
                            requestDisposable = null
                            return@runOnUiThread
                        }
                        if (m.message != null) {
                            m.message?.let { message ->
                                messageListener?.loadMore()
                                messageListener?.addRecord(message)
                                if (!holdRecordUi) {
                                    updateRecordUi(30, 0, true)
                                }
                                sparringHelper.playAudio(message.playText, message.data_json?.audio_code, filePath, message.id ?: "", listener = createSparringCallback())
                                smoothScrollTo()
                                return@runOnUiThread
                            }
                        } else if (!m.error_status.isNullOrEmpty()) {
                            if (m.error_message.isNullOrEmpty()) {
                                showToastRes(this, R.string.toast_error)
                            } else {
                                showToast(this, m.error_message ?: "")
                            }
                            messageListener?.updateMessageState(m.error_status, m.error_message)
                            updateRecordUi(31, 0, true)
                            return@runOnUiThread
                        }
                        strBuffer.append((m.content ?: "").replace("\n", "<br/>").replace("\r", "<br/>"))
                        if (m.done) {
                            messageListener?.updateMessageId(m.message_id, "")
                            messageListener?.loadAiData(strBuffer.toString(), true, m.last_message_id, filePath, userMessage = m.user_message)
                            sparringHelper.playAudio(strBuffer.toString(), m.audio_code, filePath, m.last_message_id ?: "", listener = createSparringCallback())
                            smoothScrollTo()
                            loadContentById(m.last_message_id ?: "") { messageListener?.updateContent(m.last_message_id ?: "", it) }
                            loadContentById(m.message_id ?: "") { messageListener?.updateContent(m.message_id ?: "", it) }
                            // The audio goes to the returned user message id, or to message_id
                            // when the reply has no user message.
                            val id = m.user_message?.id ?: m.message_id
                            if (recordFilePath.isNotEmpty() && !id.isNullOrEmpty()) {
                                uploadRecordAndSend(recordFilePath, null, id, true)
                            }
                            if (m.is_over == "1") {
                                if (!lessonFinished) {
                                    accumulateDuration()
                                    CourseEventLogger.logEvent("finished_ai_lesson", sessionId)
                                }
                                lessonFinished = true
                                lastContent = ""
                                nativeLanguage = ""
                                postEvent(this, IsOverEvent())
                                runDelayed(this, 2000L) { updateRecordUi(32, 0) }
                            } else {
                                runDelayed(this, 1500L) { updateRecordUi(33, 0, true) }
                            }
                        } else {
                            messageListener?.loadAiData(strBuffer.toString() + separator, false, filePath)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            },
            onSubscribe = { requestDisposable = it }
        )
    }

    fun confirmExit() {
        // Q&A detail exits at once; lessons ask first; other screens ask and, when needSave is
        // set, end the server session before finishing.
        if (this is AiQaDetailActivity) {
            finish()
        } else if (this is AiLessonActivity) {
            DialogUtil.showOkOrNoDialog(this, getString(R.string.lesson_exit_hint), object : DialogUtil.DialogCallback {
                override fun onButtonClick(index: Int, dialog: Dialog?) {
                    if (index == 1) {
                        appendLog("点击确认退出页面")
                        finish()
                    }
                }
            })
        } else {
            DialogUtil.showOkOrNoDialog(this, getString(R.string.lesson_exit_hint), object : DialogUtil.DialogCallback {
                override fun onButtonClick(index: Int, dialog: Dialog?) {
                    if (index == 1) {
                        appendLog("点击确认退出页面")
                        if (needSave) {
                            // finish runs from end() of the endSession callback, not from a
                            // success handler.
                            ChatApi.endSession(sessionId, object : ApiCallback<Any>() {
                                override fun end() {
                                    finish()
                                }
                            })
                        } else {
                            finish()
                        }
                    }
                }
            })
        }
    }

    override fun onPause() {
        super.onPause()
        // Time while paused is banked here; onResume then restarts the interval, so paused time is
        // not counted.
        accumulateDuration()
    }

    override fun onResume() {
        super.onResume()
        lastResumeTime = System.currentTimeMillis()
    }

    /**
     * Playback and recognition are released and the stream disposed before the log buffer is
     * written; the logged stay uses pageStartTime from the base class.
     */
    override fun onDestroy() {
        sparringHelper.release()
        SpeechConfigUtil.reset()
        requestDisposable?.dispose()
        requestDisposable = null
        UserInfoData.resetState()
        appendLog("页面停留时间:${(System.currentTimeMillis() - pageStartTime()) / 1000}秒")
        val logText = logBuffer.toString()
        AppLogger.log("SparringChatEvent", logText)
        super.onDestroy()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // Code 10 is the request made in clickStartRecord; a denial or empty result starts
        // nothing.
        if (requestCode == 10 && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startUserSpeech(recordLang)
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back is always consumed and routed through confirmExit's dialog logic.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            confirmExit()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onRestart() {
        super.onRestart()
        // Reloads the session config on return to the screen without reloading history.
        sparringHelper.loadSessionConfig(sessionId, {})
    }

    /** 累计页面停留时长，返回秒数 */
    private fun accumulateDuration(): Long {
        // Example: resumed at 10000 ms and called at 25000 ms adds 15000 ms and returns 15. The
        // total keeps growing until a reply resets it, and it is logged only before the lesson
        // ends.
        totalDuration += System.currentTimeMillis() - lastResumeTime
        lastResumeTime = System.currentTimeMillis()
        val millis = totalDuration
        if (!lessonFinished) CourseEventLogger.logDuration(millis, "finished_ai_lesson", sessionId)
        return millis / 1000
    }

    fun initOrContinueSession(sessionId: String?, type: String, id: String, roleId: String) {
        // With no session id a new session is created; a null id in the response falls back to
        // "1", then onSessionGenerated runs before the config and history load.
        if (sessionId.isNullOrEmpty()) {
            ChatApi.createSession(type, id, null, roleId, null, positionType, object : ApiCallback<TalkSessionGenerate>(this) {
                override fun success(t: TalkSessionGenerate) {
                    appendLog(t.toJsonString())
                    this@AiBaseChatActivity.sessionId = t.session_id ?: "1"
                    onSessionGenerated(t)
                    sparringConfigInit(t)
                }

                override fun error(code: Int, msg: String) {
                    showToastRes(this@AiBaseChatActivity, R.string.toast_error)
                }
            })
        } else {
            // An existing session loads config and history without a session result.
            continuing = true
            appendLog("继续对话session_id:$sessionId")
            sparringConfigInit()
        }
    }

    fun loadContentById(id: String, back: (ChatMessageContent) -> Unit) {
        // An empty id skips the request, so a reply without ids triggers no content fetch.
        if (id.isEmpty()) return

        ChatApi.fetchContent(id, "all", null, object : ApiCallback<ChatMessageContent>() {
            override fun success(t: ChatMessageContent) {
                back(t)
            }
        })
    }

    fun loadContentByText(text: String, type: String, back: (ChatMessageContent) -> Unit) {
        // An empty text skips the request; type is passed through unchanged.
        if (text.isEmpty()) return

        ChatApi.fetchContent(null, type, text, object : ApiCallback<ChatMessageContent>() {
            override fun success(t: ChatMessageContent) {
                back(t)
            }
        })
    }

    // 去掉文本中的所有句号，原文以句号结尾时在末尾保留一个
    private fun trimTrailingPeriod(value: String): String =
        value.replace("。", "").trim() + if (value.endsWith("。")) "。" else ""

}
