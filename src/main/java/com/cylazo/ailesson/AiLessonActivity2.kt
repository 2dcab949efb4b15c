/*
 * Runs an AI chat lesson screen: it reads the session id from the intent, starts fetching the AI
 * config, resets the study timer, then either resumes the speech session or asks for a new one,
 * and finally loads the session's messages from one of three endpoints chosen by the screen's
 * type. User speech goes from onRecordClick through a permission check to startRecord, then
 * through the recogniser's listener to onSpeechResult, sendText and sendMessage. sendMessage
 * either posts to the lesson or special message API or streams through Ipv4FirstDns. The last sent
 * content, language, recording path and messageType are kept so resend can replay them.
 * studyDuration and resumeTime add up time on screen, and eventLog gathers timestamped entries
 * that are uploaded in onDestroy.
 */
package com.cylazo.ailesson

import analytics.AiConfigLoader
import analytics.SpeechSessionHelper
import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import androidx.activity.addCallback
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.cylazo.R
import com.cylazo.ai.AiQaActivity
import com.cylazo.ai.AiQaDetailActivity
import com.cylazo.ai.util.ChatListManager
import com.cylazo.ailesson.adapter.ChatMessageAdapter
import com.cylazo.api.ApiClient
import com.cylazo.api.HttpCallBack
import com.cylazo.api.Ipv4FirstDns
import com.cylazo.base.App
import com.cylazo.base.AppContextHolder
import com.cylazo.base.SpeechBaseActivity
import com.cylazo.ext.getRecordDir
import com.cylazo.ext.nextAction
import com.cylazo.ext.postEvent
import com.cylazo.model.ChatMessageContent
import com.cylazo.model.ChatMessageModel
import com.cylazo.model.TalkSessionGenerate
import com.cylazo.model.TalkUser
import com.cylazo.sparring.speech.model.RecognitionMode
import com.cylazo.util.AliyunLogger
import com.cylazo.util.AppSettings as AppPrefs
import com.cylazo.util.DialogUtil
import com.cylazo.util.OssUploader
import com.cylazo.util.StatusListener
import app.common.TextSizer
import app.ui3.getStringExtraOrEmpty as getStringValue
import io.reactivex.disposables.Disposable
import org.json.JSONObject
import app.config.DurationManager
import app.config.StudyRecordManager
import java.util.ArrayList
import java.util.HashMap
import java.util.UUID

/**
 * Subclasses supply the list view, the record bar UI (setRecordUi) and the handlers for loaded
 * messages, generated sessions and recognised speech; the base class owns the requests, timing and
 * logging.
 */
abstract class AiLessonActivity2 : SpeechBaseActivity() {
    open var isLoading: Boolean = false
    open var isLoaded: Boolean = false
    /**
     * Computed once, on first read (getBottomHeight), by AiLessonInitAction with code 0; the
     * result must be an Int or the cast throws.
     */
    open val bottomHeightLazy: Lazy<Int> = lazy { AiLessonInitAction(this, 0).invoke() as Int }
    /** 35 dp in pixels: the size of the record bar's small buttons. */
    open val chatLazy: Lazy<Int> = lazy { AiLessonInitAction(this, 6).invoke() as Int }
    open val cursorHtml: String = "<font color='#19B0F8'>|</font>"
    /**
     * Empty until onCreate reads the intent; startSession treats an empty id as "start a new
     * session".
     */
    open var sessionId: String = ""
    /** Milliseconds between the characters of a streamed reply (the message's stream_interval). */
    open var recordDurationLimit: Long = 20
    /** Set while a request waits for its reply; the stream callback clears it. */
    open var waitStartTime: Long = 0
    /**
     * Fixed at construction; onDestroy logs the whole seconds between it and destruction.
     */
    val startTime = System.currentTimeMillis()
    /**
     * Set by startRecord; onStopRecord ignores a stop that comes within 1500 ms of it.
     */
    open var recordStartTime: Long = 0
    /**
     * Set by onRecordClick; a click within 1500 ms of the previous accepted one does not record.
     */
    open var lastRecordClickTime: Long = 0
    /**
     * Set by onSessionOver; once true, updateDuration stops writing study records and the lesson
     * is not finished a second time.
     */
    open var sessionFinished = false
    /**
     * With lastNativeLanguage and lastRecordFilePath, stored by sendText before each send so
     * resend can replay it; cleared when the session ends or a skip is resent.
     */
    open var lastContent: String = ""
    open var lastNativeLanguage: String = ""
    open var lastRecordFilePath: String = ""
    /**
     * sendMessage stores its sourceType here; resend compares it with typeSkip and typeSkipText to
     * choose between replaying a skip and replaying text.
     */
    open var messageType = "text"
    open val typeSkipText: String = "skip_kewen"
    open val typeSkip: String = "skip"
    /**
     * Replaced by onRecordClick with the language it records in, so a recording started after the
     * permission dialog uses that same language.
     */
    open var speechLang = if (AppPrefs.getString("lang") == "zh-rTW") "zh-TW" else "zh-CN"
    open var specialMode = false
    open var subtitleText: String = ""
    open var page = 1 // 要加载的页数
    open var pageSize = 50 // 每页加载多少条
    /** Set once a recognition round has sent its text; cleared 3 s later (AiLessonInitAction 1). */
    open var speechStopped = false
    /** A recording is running. */
    open var recordingActive = false
    /** The record bar's current status (setRecordUi). */
    open var pageOffset = -1
    /** Characters a Chinese and another-language recording may have (the AI config's limits). */
    open var minRecordLength = 100
    open var maxRecordLength = 500
    /** The length limit the translation tips input shows when reached (TextChangeWatcher 2 and 10). */
    val maxLength get() = maxRecordLength
    /** The lesson's progress so far (0..100); it never goes down. */
    open var pageLimit = 0
    open var playCount = 0
    /**
     * onRecordClick resets this and partialText at the start of every click, even a click that is
     * then ignored.
     */
    open var isRecognized = false
    open var isPlaying = false
    /** The list's last page was read. */
    open var isLastPage = false
    open var partialText = ""
    /**
     * Added to the next sendText request as "audio_from" when it is not empty, and cleared after
     * that send, so it applies to one message only.
     */
    open var audioFrom = ""
    /**
     * Read as a String? and passed as the intro text when startSession asks for a new session.
     */
    open val introTextLazy: Lazy<Any?> = lazy(AiLessonInitAction(this, 7))
    open var scrollOffset = 100
    open var scrollDuration = 500
    /**
     * Disposed and dropped in onDestroy.
     */
    open var disposable: Disposable? = null
    /**
     * Every appendLog entry goes here; onDestroy sends the whole text to AliyunLogger under
     * "SparringChatEvent". A StringBuffer is synchronised, so entries from different threads do
     * not mix.
     */
    open val eventLog = StringBuffer("\n初始化\n")

    /**
     * Milliseconds on screen, summed across resumes by updateDuration.
     */
    open var studyDuration = 0L
    /**
     * Reset by onResume and by each updateDuration call, so time spent paused is not counted.
     */
    open var resumeTime = System.currentTimeMillis()
    /**
     * Set when startSession is given an existing session id.
     */
    open var isContinueSession = false
    /** A custom scene ("isCustom"): leaving it ends its session on the server. */
    open var autoScroll = false
    /** The list has messages, so the record bar offers to skip (AiLessonMessageHandler). */
    open var speechEnabled = false
    /** Messages go to the lesson or special message API directly rather than through the session stream. */
    open var useSessionApi = false

    /**
     * Released in onDestroy; its session for sessionId is started again in onRestart.
     */
    open val speechManager = SpeechSessionHelper()
    /**
     * The key for langConfigMap when onRecordClick gets no language. A debug preference forces
     * "en"; otherwise it is "zh-rTW" when either the app or the study language is set to it, and
     * "zh" in every other case.
     */
    open val defaultLang = if (AppPrefs.getBoolean("openDebugAiSpeechEn", false)) {
        "en"
    } else if (AppPrefs.getString(
            "lang"
        ) == "zh-rTW" || AppPrefs.getString("studyLang") == "zh-rTW") {
        "zh-rTW"
    } else {
        "zh"
    }

    /** The user's own language (LocalLangProvider). */
    open val configTextLazy: Lazy<String> = lazy(LocalLangProvider)
    /**
     * The language name used by getLangConfig's fallback for keys with no entry.
     */
    open val defaultLangNameLazy: Lazy<String> = lazy { AiLessonInitAction(this, 8).invoke() as String }

    @Suppress("UNCHECKED_CAST")
    val langConfigMap: HashMap<String, SpeechLanguage> by lazy { AiLessonInitAction(this, 9).invoke() as HashMap<String, SpeechLanguage> }
    open val messageAdapterLazy: Lazy<Any?> = lazy(AiLessonInitAction(this, 10))
    open val chatListLazy: Lazy<Any?> = lazy(AiLessonInitAction(this, 11))
    open val ossUploader = OssUploader(AppContextHolder.getApp())
    open val selfUserLazy: Lazy<TalkUser> = lazy(TalkUserProvider)
    /**
     * Holds a session id and a callback; invokePendingCallback takes both out and runs the
     * callback only if the id matches sessionId.
     */
    val pendingCallbackHolder = PendingCallbackHolder()

    /**
     * scrollToBottom casts this to AiLessonSmoothScroller; any other type makes the cast throw.
     */
    open val smoothScrollerLazy: Lazy<Any?> = lazy(AiLessonInitAction(this, 3))

    /**
     * Maps a file path given to the uploader to its uploaded URL, so loadAudio can skip a second
     * upload of the same file.
     */
    open val audioUrlCache = HashMap<String, String>()

    open val groundTruthList = ArrayList<Any>()


    /**
     * 返回语言对应的配置，如果没有返回默认中文
     */
    fun getLangConfig(lang: String): SpeechLanguage
    {
        // Any language with no entry falls back to "zh-CN" with the default name, so callers
        // always get a usable language code.
        return langConfigMap[lang] ?: SpeechLanguage("zh-CN", defaultLangNameLazy.value)
    }

    /** The user's own language, the other language of the record bar. */
    fun getUserName(): String = configTextLazy.value

    /**
     * The base class returns null, so a screen that does not override this has no message adapter.
     */
    open fun createAdapter(): ChatMessageAdapter? {
        return null
    }

    /**
     * 获取Adapter
     */
    open fun getAdapter(): ChatListManager? {
        // Returns the same object as chatAdapter; the declared return type means a
        // ChatMessageAdapter is a ChatListManager.
        return chatAdapter
    }

    /**
     * 获取RecyclerView
     */
    open fun getRecyclerView(): RecyclerView? {
        // With the default null, onCreate attaches no adapter and scrollToBottom does nothing.
        return null
    }

    open fun isQaPage(): Boolean {
        return this is AiQaActivity
    }

    /** The messages a reply brought (list) and the user's own message of it (userMessage). */
    open fun onMessageAdded(list: ArrayList<ChatMessageModel>?, userMessage: ChatMessageModel?)
    {

    }

    /**
     * 加载数据
     * */
    fun loadMessages(talkItem: TalkSessionGenerate) {
        // lastId stays null on the first load, so no "last_id" is sent and the server starts from
        // the beginning.
        var lastId: String? = null
        // Lesson screens read pages of pageSize messages and send nothing once isLastPage is set.
        // AiLessonCallBack code 0 handles the reply.
        if (this is AiLessonActivity) {
            if (!isLastPage) {
                val page = this.page
                val perPage = this.pageSize
                val sessionId = this.sessionId
                lastId = chatHelper?.getLastId()
                val audioCodeFormat = speechManager.buildPromptContent()
                val callBack: HttpCallBack<*> = AiLessonCallBack(this, talkItem, 0)
                val hashMap = ApiClient.buildAuthParams(true)
                hashMap["page"] = page.toString()
                hashMap["per-page"] = perPage.toString()
                hashMap["session_id"] = sessionId
                if (!lastId.isNullOrEmpty()) {
                    hashMap["last_id"] = lastId
                }
                if (!audioCodeFormat.isNullOrEmpty()) {
                    hashMap["audio_code_format"] = audioCodeFormat
                }
                // The parameters are signed only after every key is in the map, and logged after
                // signing, so the log shows the map as it is sent.
                callBack.setApi("/v2/ai/lesson/messages")
                ApiClient.signParams(hashMap)
                callBack.setParamsLog(hashMap)
                ApiClient.subscribeObservable(callBack, ApiClient.getApiInterface().getAiLessonMessages(hashMap))
                return
            }
        } else {
            // Screens that are neither lesson nor QA screens use the talk session endpoint with no
            // paging, so isLastPage does not apply to them. Code 2 handles the reply.
            if (this !is AiQaActivity && this !is AiQaDetailActivity) {
                val sessionId = this.sessionId
                lastId = chatHelper?.getLastId()
                val callBack: HttpCallBack<*> = AiLessonCallBack(this, talkItem, 2)
                val hashMap = ApiClient.buildAuthParams(true)
                hashMap["session_id"] = sessionId
                if (!lastId.isNullOrEmpty()) {
                    hashMap["last_id"] = lastId
                }
                callBack.setApi("/v2/talk/session/messages")
                ApiClient.signParams(hashMap)
                callBack.setParamsLog(hashMap)
                ApiClient.subscribeObservable(callBack, ApiClient.getApiInterface().getTalkSessionMessages(hashMap))
                return
            }
            // Only the QA and QA detail screens reach this branch: special messages are paged,
            // with "20" passed as the per-page size, and code 1 handles the reply.
            if (!isLastPage) {
                val page = this.page
                val sessionId = this.sessionId
                lastId = chatHelper?.getLastId()
                val audioCodeFormat = speechManager.buildPromptContent()
                val callBack: HttpCallBack<*> = AiLessonCallBack(this, talkItem, 1)
                val hashMap = ApiClient.buildAuthParams(true)
                com.huawei.hms.adapter.PrefsHelper.putPageParams(page, hashMap, "page", "per-page", "20")
                hashMap["session_id"] = sessionId
                if (!lastId.isNullOrEmpty()) {
                    hashMap["last_id"] = lastId
                }
                if (!audioCodeFormat.isNullOrEmpty()) {
                    hashMap["audio_code_format"] = audioCodeFormat
                }
                callBack.setApi("/v2/ai/special/messages")
                ApiClient.signParams(hashMap)
                callBack.setParamsLog(hashMap)
                ApiClient.subscribeObservable(callBack, ApiClient.getApiInterface().getAiSpecialMessages(hashMap))
                return
            }
        }
    }

    /**
     * 添加消息列表到消息框中
     */
    abstract fun onMessagesLoaded(list: ArrayList<ChatMessageModel>, session: TalkSessionGenerate)

    abstract fun onSessionGenerated(session: TalkSessionGenerate)


    /** The speech session is ready for the record bar. */
    open fun onPrepare() {
    }

    /** A reply's audio finished playing. */
    open fun onAudioReceived(audio: String) {

    }

    /** The text recognised so far (isFinal once the recording ended) and the recording's path. */
    abstract fun onSpeechInput(text: String, path: String, isFinal: Boolean)

    /** The lesson's messages finished loading. */
    open fun onRecordStart() {
    }

    /** The lesson's progress, 0..100. */
    open fun onStatusChange(progress: Int) {
    }

    /** The speech rates of the session are known (speechManager). */
    open fun onRateConfigLoaded() {
    }

    /**
     * 发送文本消息
     */
    fun sendText(content: String, languageCode: String, audio: String, isRetry: Boolean) {
        // Empty content returns before anything is saved for resend, shown or sent.
        if (content.isEmpty()) {
            return
        }
        DurationManager.saveStudyTimeDefault()
        // Stored before the request so resend can replay it even if the send fails.
        lastContent = content
        lastNativeLanguage = languageCode
        lastRecordFilePath = audio
        // A retry skips this block, so the user's message bubble is not added a second time.
        if (!isRetry) {
            val user = selfUserLazy.value
            val messageId = UUID.randomUUID().toString()
            // The bubble gets a random UUID as its local id and the current subtitleText as its
            // translation. startRecord clears subtitleText at the start of every recording.
            val messageContent = ChatMessageContent(content = content, translation = subtitleText)
            val talkItem = ChatMessageModel(session_id = sessionId, id = messageId, data_json = messageContent, type = "text", fromUser = user)
            chatHelper?.addMessage(talkItem)
            scrollToBottom()
        }
        // For example, content "你好", languageCode "en" and an empty audioFrom give
        // {"content":"你好","native_language":"en"}; empty optional values are left out.
        val jsonObject = JSONObject()
        jsonObject.put("content", content)
        if (languageCode.isNotEmpty()) {
            jsonObject.put("native_language", languageCode)
        }
        if (audioFrom.isNotEmpty()) {
            jsonObject.put("audio_from", audioFrom)
        }
        // Passed on as is_retry: "1" for a resend and "0" for a new message.
        val retry = if (isRetry) "1" else "0"
        appendLog("发送文本:$jsonObject")
        sendMessage(jsonObject.toString(), retry = retry, recordFilePath = audio)
        audioFrom = ""
    }


    /** Seconds of the running recording. */
    open fun onDurationUpdate(seconds: Long) {
        // Hands the elapsed seconds to updateRecordTime, which does nothing unless a subclass
        // overrides it.
        updateRecordTime(seconds)
    }

    open fun updateRecordTime(time: Long) {
    }


    /**
     * 开始录音
     */
    fun startRecord(lang: String?) {
        subtitleText = ""
        recordStartTime = System.currentTimeMillis()
        // A null or empty language keeps whatever language the recogniser already has.
        if (!lang.isNullOrEmpty()) {
            speechManager.sessionManager.languageCode = lang
        }
        // The file is named user_speech_<current millis>.wav in the record directory, so each
        // recording gets its own file.
        val path = "${getRecordDir()}user_speech_${System.currentTimeMillis()}.wav"
        // QA screens allow recordings of up to 180 s; every other screen allows 60 s.
        val durationSecond = if (this is AiQaActivity) 180L else 60L
        // If the recording cannot start, recordingActive and the record bar stay as they were.
        if (speechManager.startRecord(path, this, AiLessonRecordListener(this), durationSecond)) {
            recordingActive = true
            // The file-upload UI is used only when the recognizer uploads the recording as a file
            // (FILE_UPLOAD mode). Otherwise the live-recording UI is used.
            val recognizer = speechManager.sessionManager.currentRecognizer
            // 文件上传识别
            if (recognizer?.mode == RecognitionMode.FILE_UPLOAD) {
                setRecordState(14, 8)
                return
            }
            setRecordState(15, 1)
        }
    }

    /**
     * 开始对话
     */
    fun startSession(sessionId: String?, type: String, itemId: String, roleId: String) {
        // Resuming starts the speech session for this.sessionId, not for the argument. onCreate
        // passes sessionId itself, so the two match there. The callback passes null, so
        // onSpeechSessionReady builds the session model from sessionId.
        if (!sessionId.isNullOrEmpty()) {
            isContinueSession = true
            appendLog("继续对话session_id:$sessionId")
            speechManager.startSession(this.sessionId, endBack = { onSpeechSessionReady(null) })
            return
        }
        // A new session is requested with the intro text; SessionCallBack code 1 handles the
        // reply.
        TextSizer.requestGenerateSimple(type, itemId, roleId, introTextLazy.value as String?, SessionCallBack(this, 1))
    }

    /**
     * The speech session of sessionId is set up: the record bar may start, and the messages of the
     * session (a resumed one has no new session to pass) are read.
     */
    fun onSpeechSessionReady(session: TalkSessionGenerate?) {
        onPrepare()
        onRateConfigLoaded()
        // A resumed session passes null, so a model holding only sessionId is built for
        // loadMessages.
        loadMessages(session ?: TalkSessionGenerate(session_id = sessionId))
    }

    override fun initView() {
    }

    // 有缓存地址时直接提交，否则先交给上传器处理
    fun loadAudio(url: String, audioPath: String?, type: String, checkUrlData: Boolean) {
        // A cached URL goes straight to submitAudio and skips the upload.
        val path = audioUrlCache[url]
        if (!path.isNullOrEmpty()) {
            submitAudio(path, audioPath, type, checkUrlData)
            return
        }
        val listener = object : StatusListener {
            override fun onSuccess2(localPath: String, url: String) {
                // The cache is keyed by the local path the uploader reports, and submitAudio gets
                // the uploaded URL.
                audioUrlCache[localPath] = url
                submitAudio(url, audioPath, type, checkUrlData)
            }

            override fun onError(errorCode: String, errorMsg: String) {
                // A failed upload is only logged; submitAudio is not called, so the message is not
                // updated.
                appendLog("音频上传失败:$errorCode $errorMsg")
            }

            override fun onProgress(progress: Long, total: Long, url: String) {}
        }
        ossUploader.upload(url, listener, true)
    }

    fun submitAudio(path: String, audioPath: String?, type: String, checkUrlData: Boolean) {
        // With checkUrlData, the path goes into the fourth argument and callback code 1 is used.
        // Otherwise the path and audioPath go into the second and third arguments and code 2 is
        // used.
        if (checkUrlData) {
            TextSizer.updateMessage(type, null, null, path, AiLessonMessageCallBack(this, type, 1))
            return
        }
        TextSizer.updateMessage(type, path, audioPath, null, AiLessonMessageCallBack(this, type, 2))
    }

    /**
     * 点击录音
     */
    fun onRecordClick(languageCode: String = getLangConfig(defaultLang).lang) {
        // The language and the reset of the recognition state are applied before the debounce
        // check, so they change even when the click is ignored.
        speechLang = languageCode
        partialText = ""
        isRecognized = false

        // Debounce: with clicks at 0 ms and 1000 ms, the second one is ignored; a click at 1600 ms
        // records.
        if (System.currentTimeMillis() - lastRecordClickTime > 1500L) {
            lastRecordClickTime = System.currentTimeMillis()
            // Playback and speech output are stopped first, so the recording does not pick up the
            // app's own audio.
            stopPlayer()
            speechManager.stopSpeak()
            if (ContextCompat.checkSelfPermission(
                    this, Manifest.permission.RECORD_AUDIO
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                // Request code 10 must match the check in onRequestPermissionsResult, which starts
                // recording once permission is granted.
                ActivityCompat.requestPermissions(
                    this, arrayOf(Manifest.permission.RECORD_AUDIO), 10
                )
                return
            }
            startRecord(languageCode)
        }
    }

    final override fun onCreate(savedInstanceState: Bundle?)
    {
        // sessionId is read before super.onCreate runs, and the config fetch and timer reset start
        // before it too.
        sessionId = intent.getStringValue("session_id")
        AiConfigLoader.fetchConfig(AiLessonConfigCallback(this, 0))
        DurationManager.resetTimer()
        super.onCreate(savedInstanceState)

        // The adapter is attached only after super.onCreate, and only if the subclass returns a
        // list view.
        getRecyclerView()?.adapter = chatAdapter
        // QA pages do not start a session here.
        if (!isQaPage()) {
            val jobID = sessionId
            val topTypeString = intent.getStringValue("type")
            val topIDString = intent.getStringValue("id")
            val roleId = intent.getStringValue("role_id")

            startSession(jobID, topTypeString, topIDString, roleId)
        }

        // Back presses go to AiLessonConfigCallback code 1, which gets the OnBackPressedCallback.
        onBackPressedDispatcher.addCallback(this) { AiLessonConfigCallback(this@AiLessonActivity2, 1).invoke(this) }
    }

    final override fun onDestroy() {
        // The speech session is released and study time saved before the event log is sent.
        speechManager.release()
        DurationManager.saveStudyTimeDefault()
        disposable?.dispose()
        disposable = null
        // Integer division gives whole seconds; for example, 95,400 ms is logged as 95.
        appendLog("页面停留时间:" + (System.currentTimeMillis() - startTime) / 1000 + "秒")
        AliyunLogger.logDebug("SparringChatEvent", eventLog.toString())
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Adds the time since the last resume, so leaving the screen counts toward study time.
        updateDuration()
    }

    final override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // Only request code 10 with the first permission granted starts recording; a denial does
        // nothing further.
        if (requestCode == 10 && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startRecord(speechLang)
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    final override fun onRestart() {
        super.onRestart()
        // The speech session ended in onDestroy only, but it is started again on every restart for
        // the same sessionId.
        speechManager.startSession(sessionId)
    }

    final override fun onResume() {
        super.onResume()
        resumeTime = System.currentTimeMillis()
    }

    /**
     * 发送消息
     */
    fun sendMessage(content: String, sourceType: String = "text", retry: String = "0", audioHistoryID: String? = null, isAuto: String = "0", recordFilePath: String = "") {
        // messageType is recorded for resend before the request starts.
        messageType = sourceType
        speechManager.stopSpeak()
        // The old loading row is removed before a new one is shown, so only one appears.
        chatHelper?.removeLoading()
        chatHelper?.showLoading()
        // Marks the start of the wait for a reply.
        waitStartTime = System.currentTimeMillis()
        // Also adds the time on screen to the study record; the total in seconds is sent as
        // "duration" when it is above 0.
        val duration = updateDuration()
        scrollToBottom()
        // 直接请求消息接口，否则先上传录音再发送
        if (useSessionApi) {
            val session_id = sessionId
            val audio_format = speechManager.buildPromptContent()
            val special = specialMode
            val callBack: HttpCallBack<*> = AiLessonMessageCallBack(this, recordFilePath, 0)
            val hashMap = ApiClient.buildAuthParams(true)
            hashMap["session_id"] = session_id
            // A skip sends empty content, so "data_json" is left out.
            if (content.length > 0) {
                hashMap["data_json"] = content
            }
            if (!audioHistoryID.isNullOrEmpty()) {
                hashMap["message_id"] = audioHistoryID
            }
            hashMap["is_retry"] = retry
            if (!audio_format.isNullOrEmpty()) {
                hashMap["audio_code_format"] = audio_format
            }
            if (duration > 0L) {
                hashMap["duration"] = duration.toString()
            }
            hashMap["type"] = sourceType
            // Special mode posts to the special message endpoint. Otherwise, a debug preference
            // adds ai_mode=debug and the message goes to the v3 lesson endpoint.
            if (special) {
                callBack.setApi("/v2/ai/special/message")
            } else {
                if (com.huawei.hms.adapter.PrefsHelper.getBoolean(0, "CylaZo", "openAiMode", false)) {
                    hashMap["ai_mode"] = "debug"
                }
                callBack.setApi("/v3/ai/lesson/message")
            }
            ApiClient.signParams(hashMap)
            callBack.setParamsLog(hashMap)
            if (special) {
                ApiClient.subscribeObservable(callBack, ApiClient.getApiInterface().sendAiSpecialMessage(hashMap))
                return
            }
            ApiClient.subscribeObservable(callBack, ApiClient.getApiInterface().sendAiLessonMessage(hashMap))
            return
        }

        // Without the message API, the message is streamed through Ipv4FirstDns. The stream
        // callback is built with an empty buffer, an mp3 path named ai_<millis> in the record
        // directory, and the recording path. AiLessonConfigCallback code 2 receives the request's
        // disposable.
        val sb = StringBuffer()
        val remotePath = "${getRecordDir()}ai_${System.currentTimeMillis()}.mp3"
        Ipv4FirstDns.sendSessionMessage(
            sessionId,
            duration,
            content,
            audioHistoryID,
            sourceType,
            "0",
            null,
            retry,
            speechManager.buildPromptContent(),
            callBack = androidx.camera.camera2.impl.p_2(2, this, sb, remotePath, recordFilePath)::invoke,
            disposableBack = AiLessonConfigCallback(this, 2)::invoke)
    }


    /**
     * 累计学习时长，返回秒数
     */
    fun updateDuration(): Long {
        // The elapsed time since resumeTime is added to the saved total. For example, a total of
        // 10,000 ms and a resume 5,000 ms ago give 15,000 ms, and the method returns 15.
        // StudyRecordManager receives that running total in ms, not only the new part.
        val saveTime = studyDuration
        studyDuration = System.currentTimeMillis() - resumeTime + saveTime
        resumeTime = System.currentTimeMillis()
        val duration = studyDuration
        if (!sessionFinished) {
            StudyRecordManager.addDuration(duration, "finished_ai_lesson", sessionId)
        }
        return duration / 1000L
    }

    /**
     * The server says the lesson is over: the duration and the study record are written on the first
     * time only, the pending input is cleared and IsOverEvent is posted.
     */
    fun onSessionOver() {
        // The duration is written and the lesson finished only on the first call; later calls only
        // clear the input and post the event again.
        if (!sessionFinished) {
            updateDuration()
            StudyRecordManager.finish("finished_ai_lesson", sessionId)
        }
        sessionFinished = true
        lastContent = ""
        lastNativeLanguage = ""
        postEvent(com.cylazo.event.IsOverEvent())
    }

    /**
     * 停止录音
     */
    fun onStopRecord() {
        // A stop within 1500 ms of the start is ignored and the recording keeps running.
        if (System.currentTimeMillis() - recordStartTime > 1500L) {
            appendLog("点击停止录音")
            speechManager.stopRecord()
            recordingActive = false
            if (!isHumanMode()) {
                // In non-human mode, a recognizer that has already stopped takes its own UI path
                // and skips the delayed follow-up step below.
                if (!speechManager.sessionManager.recognizing) {
                    setRecordState(17, 9)
                    return
                }
            }
            // In human mode the record bar always moves to status 5.
            if (isHumanMode()) {
                setRecordState(18, 5)
            }
            // One second later AiLessonInitAction code 2 runs, in human mode or while the
            // recogniser is still working.
            nextAction(1000L) { AiLessonInitAction(this, 2).invoke() }
        }
    }

    /** The AI answers in person (a human tutor) rather than by recognised speech. */
    open fun isHumanMode() = false

    /**
     * 执行与当前会话对应的待处理操作
     */
    fun invokePendingCallback() {
        // Both held values are cleared before the callback runs, so a callback runs at most once.
        // A callback held for a different session is dropped without running.
        val interactiveSessionID = sessionId
        val handleCallListener = pendingCallbackHolder
        val sessionID = handleCallListener.b_3
        val onFinishListener = handleCallListener.c
        handleCallListener.b_3 = null
        handleCallListener.c = null
        if (sessionID == interactiveSessionID && onFinishListener != null) {
            onFinishListener()
        }
    }


    /**
     * 删除按钮
     */
    fun confirmDelete() {
        // The confirm dialog is handled by AiLessonDialogListener code 0, and the soft keyboard is
        // hidden so it does not cover the dialog.
        appendLog("点击删除问题")
        val msg = getString(R.string.confirm_delete)
        DialogUtil.showOkOrNoDialog(this, msg, AiLessonDialogListener(this, 0))
        (getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
            window.decorView.windowToken, 0
        )
    }

    fun onExit() {
        // The QA detail screen closes at once; every other screen asks first. Lesson screens use
        // AiLessonRecordListener and the rest use AiLessonDialogListener code 1.
        if (this is AiQaDetailActivity) {
            finish()
        } else {
            if (this is AiLessonActivity) {
                DialogUtil.showOkOrNoDialog(this, getString(R.string.exit_ok), AiLessonRecordListener(this))
            } else {
                DialogUtil.showOkOrNoDialog(this, getString(R.string.exit_ok), AiLessonDialogListener(this, 1))
            }
        }
    }

    /**
     * 重新发送上一次的内容
     */
    fun resend() {
        val type = messageType
        // A skip is replayed with empty content, and the stored text is cleared so a later resend
        // does not send old text.
        if (type == typeSkip) {
            lastContent = ""
            lastNativeLanguage = ""
            lastRecordFilePath = ""
            sendMessage("", typeSkip, recordFilePath = "")
            return
        }
        if (type == typeSkipText) {
            lastContent = ""
            lastNativeLanguage = ""
            lastRecordFilePath = ""
            sendMessage("", typeSkipText, recordFilePath = "")
            return
        }
        // The replay goes out as a retry, so no second bubble is added. If lastContent is empty,
        // for example after the session ended, sendText returns without sending.
        sendText(lastContent, lastNativeLanguage, lastRecordFilePath, true)
    }


    fun appendLog(msg: String) {
        // Each entry ends with two spaces, "Time:" and the current millis.
        eventLog.append("$msg  Time:${System.currentTimeMillis()}\n")
    }

    /**
     * 识别完成后发送文本，并在延时后恢复状态
     */
    fun onSpeechResult(text: String, log: String, native_language: String, recordFilePath: String) {
        // Only the first recognition result per round is sent. Later callbacks return here until
        // speechStopped is cleared again.
        if (speechStopped) {
            return
        }
        speechStopped = true
        appendLog(log)
        // Non-empty text is sent and the bar moves to status 5. Empty text sends nothing and
        // resets the bar to status 0.
        if (text.length > 0) {
            sendText(text, native_language, recordFilePath, false)
            setRecordState(20, 5)
        } else {
            setRecordState(21, 0)
        }
        (getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
            window.decorView.windowToken, 0
        )
        // After 3 s AiLessonInitAction code 1 runs.
        nextAction(3000L) { AiLessonInitAction(this, 1).invoke() }
    }

    fun scrollToBottom(instant: Boolean = false) {
        // The target position is the list size, or 0 when there is no list, and the scroll speed
        // is 0.4 per pixel.
        val size = chatHelper?.getListSize() ?: 0
        (smoothScrollerLazy.value as AiLessonSmoothScroller).speedPerPixel = 0.4f
        (smoothScrollerLazy.value as AiLessonSmoothScroller).targetPosition = size
        if (instant) {
            // An instant scroll moves the list by Int.MAX_VALUE pixels, which RecyclerView stops
            // at the end of its content.
            getRecyclerView()?.scrollBy(0, Int.MAX_VALUE)
        } else {
            getRecyclerView()?.layoutManager?.startSmoothScroll(smoothScrollerLazy.value as AiLessonSmoothScroller)
        }
    }

    /** The message list adapter of the screens that show one (createAdapter). */
    val chatAdapter: ChatMessageAdapter?
        get() = messageAdapterLazy.value as ChatMessageAdapter?

    fun getLoadingText(): String {
        // A "zh-rTW" study language gets a fixed Traditional Chinese loading text; every other
        // language uses the string resource.
        val studyLang = com.huawei.hms.adapter.PrefsHelper.getString(0, "CylaZo", "studyLang", "zh") ?: ""
        if (studyLang == "zh-rTW") {
            return "小超正在努力思考，請稍等…"
        }
        return getString(R.string.qa_answer_ai_loading)
    }

    /** The message list the screen shows (getAdapter). */
    val chatHelper: ChatListManager?
        get() = chatListLazy.value as ChatListManager?

    fun getBottomHeight(): Int
    {
        return bottomHeightLazy.value
    }

    /** Sets the record bar to status (from names the caller, for the log). */
    fun setRecordState(from: Int, status: Int, isReset: Boolean = false, skipText: Boolean = false, isExercise: Boolean = false) {
        // Only reorders the arguments: from and status come first here, but setRecordUi takes
        // isReset first.
        setRecordUi(isReset, from, status, skipText, isExercise)
    }

    abstract fun setRecordUi(isReset: Boolean, from: Int, status: Int, skipText: Boolean, isExercise: Boolean)

    /**
     * 去掉文本中的“。”，原文含有时在末尾补一个
     */
    fun formatSentenceEnd(i_k: String): String {
        // The text is trimmed after every "。" is removed, and one "。" is added back only if the
        // input ended with one. For example, " 你好。世界。" becomes "你好世界。" and "你好。世界" becomes "你好世界".
        val suffix = if (i_k.endsWith("。")) "。" else ""
        return i_k.replace("。", "").trim() + suffix
    }

    companion object {
        const val DEFAULT_VALUE = 0

        @JvmStatic
        fun loadSessionTool(id: String, back: (ChatMessageContent) -> Unit) {
            // An empty id sends no request and never calls back.
            if (id.isEmpty()) {
                return
            }
            // ContentCallBack code 0 delivers the reply as a ChatMessageContent to back.
            val callBack: HttpCallBack<*> = ContentCallBack(back, 0)
            val hashMap = ApiClient.buildAuthParams(true)
            if (id.isNotEmpty()) {
                hashMap["id"] = id
            }
            hashMap["type"] = "all"
            callBack.setApi("/v2/ai/session/tool")
            ApiClient.signParams(hashMap)
            callBack.setParamsLog(hashMap)
            ApiClient.subscribeObservable(callBack, ApiClient.getApiInterface().sendAiSessionTool(hashMap))
        }

        @JvmStatic
        fun requestParticiple(content: String, back: Function1<Any?, Unit>) {
            // Empty text sends no request. Otherwise, the session tool endpoint is called with
            // type "participle" and ContentCallBack code 1 delivers the reply.
            if (content.isEmpty()) {
                return
            }
            val callBack: HttpCallBack<*> = ContentCallBack(back, 1)
            val hashMap = ApiClient.buildAuthParams(true)
            hashMap["type"] = "participle"
            if (content.isNotEmpty()) {
                hashMap["text"] = content
            }
            callBack.setApi("/v2/ai/session/tool")
            ApiClient.signParams(hashMap)
            callBack.setParamsLog(hashMap)
            ApiClient.subscribeObservable(callBack, ApiClient.getApiInterface().sendAiSessionTool(hashMap))
        }
    }
}
