package com.cylazo.ailesson

import analytics.AiConfigLoader
import analytics.SpeechSessionHelper
import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.jalvemex.library.base.CallbackAdapter
import com.cylazo.R
import com.cylazo.ai.AiQaActivity
import com.cylazo.ai.AiQaDetailActivity
import com.cylazo.ai.util.ChatListManager
import com.cylazo.ailesson.adapter.ChatMessageAdapter
import com.cylazo.api.ApiClient
import com.cylazo.api.HttpCallBack
import com.cylazo.api.Ipv4FirstDns
import com.cylazo.base.App
import com.cylazo.base.SpeechBaseActivity
import com.cylazo.ext.getRecordDir
import com.cylazo.ext.nextAction
import com.cylazo.model.ChatMessageContent
import com.cylazo.model.ChatMessageModel
import com.cylazo.model.TalkSessionGenerate
import com.cylazo.model.TalkUser
import com.cylazo.sparring.speech.model.RecognitionMode
import com.cylazo.util.AliyunLogger
import com.cylazo.util.AppSettings as AppPrefs
import com.cylazo.util.DialogUtil
import com.cylazo.util.OssUploader
import extras.getStringValue
import io.reactivex.disposables.Disposable
import org.json.JSONObject
import permission.PermissionRequester
import request.TextSizer
import state.StoppedState
import app.config.DurationManager
import app.config.StudyRecordManager
import java.util.ArrayList
import java.util.HashMap
import java.util.UUID

abstract class AiLessonActivity2 : SpeechBaseActivity() {
    open var isLoading: Boolean = false
    open var isLoaded: Boolean = false
    open val bottomHeightLazy: Lazy<Any> = lazy(AiLessonInitAction(this, 0))
    open val toolPathLazy: Lazy<Any> = lazy(AiLessonInitAction(this, 6))
    open val cursorHtml: String = "<font color='#19B0F8'>|</font>"
    open var sessionId: String = ""
    open var limitSeconds: Long = 20
    open var recordStartTime: Long = 0
    open var lastRecordClickTime: Long = 0
    open var isFinished = false
    open var lastContent: String = ""
    open var lastNativeLanguage: String = ""
    open var lastRecordFilePath: String = ""
    open var messageType = "text"
    open val typeSkipText: String = "skip_kewen"
    open val typeSkip: String = "skip"
    /**
     * The speech language is zh-TW only for the zh-rTW app language. Everything else uses zh-CN.
     */
    open var speechLang = if (AppPrefs.getString("lang") == "zh-rTW") "zh-TW" else "zh-CN"
    open var isSpecialMode = false
    open var subtitleText: String = ""
    open var page = 1 // 要加载的页数
    open var pageSize = 50 // 每页加载多少条
    open var isSubmitted = false
    open var playPosition = 0
    open var playCount = 0
    open var isRecognized = false
    open var isPlaying = false
    open var partialText = ""
    open var audioFrom = ""
    open val introTextLazy: Lazy<Any> = lazy(AiLessonInitAction(this, 7))
    open var scrollOffset = 100
    open var scrollDuration = 500
    open var disposable: Disposable? = null
    open val eventLog = StringBuffer("\n初始化\n")

    open var studyDuration = 0L
    open var resumeTime = System.currentTimeMillis()
    open var isContinueSession = false
    open var sendDirect = false

    open val aiUserLazy: Lazy<Any> = lazy(androidx.camera.camera2.adapter.k_2(20))
    open val speechHelper = SpeechSessionHelper()
    /**
     * The debug English flag takes priority. After that, a zh-rTW app or study language selects
     * zh-rTW, and the default is zh.
     */
    open val asrLang = if (AppPrefs.getBoolean("openDebugAiSpeechEn", false)) {
        "en"
    } else if (AppPrefs.getString(
            "lang"
        ) == "zh-rTW" || AppPrefs.getString("studyLang") == "zh-rTW") {
        "zh-rTW"
    } else {
        "zh"
    }

    open val configTextLazy: Lazy<Any> = lazy(androidx.camera.camera2.adapter.k_2(21))
    open val inputTipsLazy: Lazy<Any> = lazy(AiLessonInitAction(this, 8))

    open val languageMapLazy: Lazy<Any> = lazy(AiLessonInitAction(this, 9))
    open val messageAdapterLazy: Lazy<Any> = lazy(AiLessonInitAction(this, 10))
    open val chatListLazy: Lazy<Any> = lazy(AiLessonInitAction(this, 11))
    open val ossUploader = OssUploader(App.getInstance())
    open val selfUserLazy: Lazy<Any> = lazy(androidx.camera.camera2.adapter.k_2(19))
    open val pendingAction = com.fasterxml.jackson.databind.introspect.h0_2(8)

    open val smoothScrollerLazy: Lazy<Any> = lazy(AiLessonInitAction(this, 3))

    open val audioUrlCache = HashMap<String, String>()

    open val groundTruthList = ArrayList<Any>()


    /**
     * 返回语言对应的配置，如果没有返回默认中文
     */
    fun getLanguage(lang: String): SpeechLanguage
    {
        // A language with no entry falls back to zh-CN with the default input tips.
        return (languageMapLazy.value as HashMap<*, *>)[lang] as SpeechLanguage?
            ?: SpeechLanguage("zh-CN", inputTipsLazy.value as String)
    }

    open fun getQaAdapter(): ChatMessageAdapter? {
        return null
    }

    /**
     * 获取Adapter
     */
    open fun getListAdapter(): ChatListManager {
        return getMessageAdapter()
    }

    /**
     * 获取RecyclerView
     */
    open fun getRecyclerView(): RecyclerView? {
        return null
    }

    open fun isQaPage(): Boolean {
        return this is AiQaActivity
    }

    open fun onMessageParsed(dataJsonArray: ArrayList<Any>, talkItemModel: ChatMessageModel)
    {

    }

    /**
     * 加载数据
     * */
    fun loadMessages(talkItem: TalkSessionGenerate) {
        // Three sources are handled. Lesson pages are paged with pageSize. Talk sessions are not
        // paged. The remaining non-QA-detail pages use a fixed page size of 20. When isLastPage is
        // true on a paged source, no request is made.
        var lastId: String? = null
        if (this is AiLessonActivity) {
            if (!isLastPage) {
                val page = this.page
                val perPage = this.pageSize
                val sessionId = this.sessionId
                lastId = getChatList()?.getLastId()
                val audioCodeFormat = speechHelper.getAudioCodeFormat()
                val callBack: HttpCallBack = AiLessonCallBack(this, talkItem, 0)
                val hashMap = ApiClient.buildAuthParams(true)
                hashMap["page"] = page.toString()
                hashMap["per-page"] = perPage.toString()
                hashMap["session_id"] = sessionId
                // last_id is sent only when the list already holds messages, so the first load
                // omits it.
                if (!lastId.isNullOrEmpty()) {
                    hashMap["last_id"] = lastId
                }
                if (!audioCodeFormat.isNullOrEmpty()) {
                    hashMap["audio_code_format"] = audioCodeFormat
                }
                callBack.setApi("/v2/ai/lesson/messages")
                ApiClient.signParams(hashMap)
                callBack.setParamsLog(hashMap)
                ApiClient.subscribeObservable(callBack, ApiClient.getApiInterface().lessonMessages(hashMap))
                return
            }
        } else {
            // Talk sessions send only session_id and last_id, with no page or audio format.
            if (this !is AiQaActivity && this !is AiQaDetailActivity) {
                val sessionId = this.sessionId
                lastId = getChatList()?.getLastId()
                val callBack: HttpCallBack = AiLessonCallBack(this, talkItem, 2)
                val hashMap = ApiClient.buildAuthParams(true)
                hashMap["session_id"] = sessionId
                if (!lastId.isNullOrEmpty()) {
                    hashMap["last_id"] = lastId
                }
                callBack.setApi("/v2/talk/session/messages")
                ApiClient.signParams(hashMap)
                callBack.setParamsLog(hashMap)
                ApiClient.subscribeObservable(callBack, ApiClient.getApiInterface().talkSessionMessages(hashMap))
                return
            }
            if (!isLastPage) {
                val page = this.page
                val sessionId = this.sessionId
                lastId = getChatList()?.getLastId()
                val audioCodeFormat = speechHelper.getAudioCodeFormat()
                val callBack: HttpCallBack = AiLessonCallBack(this, talkItem, 1)
                val hashMap = ApiClient.buildAuthParams(true)
                com.huawei.hms.adapter.a_2.r(page, hashMap, "page", "per-page", "20")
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
                ApiClient.subscribeObservable(callBack, ApiClient.getApiInterface().specialMessages(hashMap))
                return
            }
        }
    }

    /**
     * 添加消息列表到消息框中
     */
    abstract fun onMessagesLoaded(list: ArrayList<Any>, talkItem: TalkSessionGenerate)

    abstract fun onSessionCreated(talkItem: TalkSessionGenerate)


    open fun onSessionReady() {
    }

    open fun onAudioReady(audio: String) {

    }

    abstract fun onReply(equipmentID: String?, logo: String?, clearGroundTruth: Boolean)

    /**
     * 发送文本消息
     */
    fun sendText(content: String, languageCode: String, audio: String, isRetry: Boolean) {
        // Empty text is dropped before the last* fields change, so a later resend repeats the
        // previous content.
        if (content.isEmpty()) {
            return
        }
        DurationManager.saveStudyTime()
        lastContent = content
        lastNativeLanguage = languageCode
        lastRecordFilePath = audio
        // A retry does not add the user bubble again, because it was shown on the first attempt.
        if (!isRetry) {
            val user = selfUserLazy.value as TalkUser
            val messageId = UUID.randomUUID().toString()
            val messageContent = ChatMessageContent(contentTips = content, subTitle = "", translateTitle = subtitleText)
            val talkItem = ChatMessageModel(sessionId = sessionId, id = messageId, content = messageContent, type = "text", user = user)
            getChatList()?.addMessage(talkItem)
            scrollToBottom()
        }
        val jsonObject = JSONObject()
        jsonObject.put("content", content)
        if (languageCode.isNotEmpty()) {
            jsonObject.put("native_language", languageCode)
        }
        if (audioFrom.isNotEmpty()) {
            jsonObject.put("audio_from", audioFrom)
        }
        // The server gets "1" for a retry and "0" otherwise.
        val retry = if (isRetry) "1" else "0"
        appendLog("发送文本:$jsonObject")
        sendMessage(jsonObject.toString(), retry = retry, recordFilePath = audio)
        // audioFrom applies to a single send and is cleared afterwards.
        audioFrom = ""
    }


    open fun onTimeUpdate(duration_time: Long) {

    }


    /**
     * 开始录音
     */
    fun startRecord(lang: String?) {
        val helper = speechHelper
        subtitleText = ""
        recordStartTime = System.currentTimeMillis()
        if (!lang.isNullOrEmpty()) {
            val config = helper.config
            if (lang.length > 0) {
                config.language = lang
            }
        }
        val path = com.alibaba.fastjson.parser.a_2.m(getRecordDir(this), "user_speech_", System.currentTimeMillis(), ".wav")
        // The recording limit is 180 s on the QA page and 60 s elsewhere.
        val durationSecond = if (this is AiQaActivity) 180L else 60L
        if (speechHelper.startRecord(path, this, AiLessonRecordListener(this), durationSecond)) {
            val coordinator = helper.config.coordinator

            // The file-upload UI is used only when the coordinator is ready, not cancelled, and
            // its engine is in FILE_UPLOAD mode. Otherwise the live-recording UI is used.
            val isFileUpload = coordinator.isReady() && !coordinator.isCancelled
            val engine = coordinator.engine
            val isUploadMode = engine?.getMode() == RecognitionMode.FILE_UPLOAD && coordinator.isReady()
            // 文件上传识别
            if (isFileUpload && isUploadMode) {
                updateUi(14, 8)
                return
            }
            updateUi(15, 1)
        }
    }

    /**
     * 开始对话
     */
    fun startSession(talkSessionId: String?, topType: String, topID: String, roleId: String) {
        if (!talkSessionId.isNullOrEmpty()) {
            isContinueSession = true
            appendLog("继续对话session_id:$talkSessionId")
            // Resuming skips session creation. In onCreate this id is the same value as sessionId.
            speechHelper.resumeSession(sessionId, CallbackAdapter(4), androidx.camera.camera2.adapter.o_2(13, this, null))
            return
        }
        TextSizer.createSession(topType, topID, roleId, introTextLazy.value as String, SessionCallBack(this, 1))
    }

    override fun initData() {
    }

    open fun onRecordTimeChanged(time: Int) {

    }

    // 有缓存地址时直接提交，否则先交给上传器处理
    fun loadAudio(url: String, audioPath: String?, type: String, checkUrlData: Boolean) {
        // A url that was uploaded before is submitted from the cache without uploading again.
        val path = audioUrlCache[url]
        if (!path.isNullOrEmpty()) {
            submitAudio(path, audioPath, type, checkUrlData)
            return
        }
        val listener = androidx.compose.foundation.lazy.m_2()
        listener.b_3 = this
        listener.c = url
        listener.d = audioPath
        listener.e = type
        listener.a = checkUrlData
        ossUploader.upload(url, listener, true)
    }

    fun submitAudio(path: String, audioPath: String?, type: String, checkUrlData: Boolean) {
        // With checkUrlData, only the uploaded path is sent, in the last slot. Without it, the
        // path and local audioPath go in the middle slots.
        if (checkUrlData) {
            TextSizer.uploadMessageAudio(type, null, null, path, AiLessonMessageCallBack(this, type, 1))
            return
        }
        TextSizer.uploadMessageAudio(type, path, audioPath, null, AiLessonMessageCallBack(this, type, 2))
    }

    /**
     * 点击录音
     */
    fun onRecordClick(languageCode: String = getLanguage(asrLang).code) {
        speechLang = languageCode
        partialText = ""
        isRecognized = false

        // Clicks within 1.5 s of the last accepted click are ignored. The language, partial text
        // and recognition flag above are still reset on those ignored clicks, because they run
        // before the check.
        if (System.currentTimeMillis() - lastRecordClickTime > 1500L) {
            lastRecordClickTime = System.currentTimeMillis()
            stopPlay()
            speechHelper.prepare()
            if (ContextCompat.checkSelfPermission(
                    this, Manifest.permission.RECORD_AUDIO
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                PermissionRequester.request(
                    this, arrayOf(Manifest.permission.RECORD_AUDIO), 10
                )
                return
            }
            startRecord(languageCode)
        }
    }

    final override fun onCreate(savedInstanceState: Bundle?)
    {
        // sessionId is read before super.onCreate, so anything running during base creation
        // already sees it.
        sessionId = intent.getStringValue("session_id")
        AiConfigLoader.fetchConfig(AiLessonConfigCallback(this, 0))
        DurationManager.resetTimer()
        super.onCreate(savedInstanceState)

        getRecyclerView()?.adapter = getMessageAdapter()
        // QA pages do not start or resume a session here.
        if (!isQaPage()) {
            val jobID = sessionId
            val topTypeString = intent.getStringValue("type")
            val topIDString = intent.getStringValue("id")
            val roleId = intent.getStringValue("role_id")

            startSession(jobID, topTypeString, topIDString, roleId)
        }

        org.slf4j.helpers.g_2.l(onBackPressedDispatcher, this, AiLessonConfigCallback(this, 1))
    }

    final override fun onDestroy() {
        // The speech helper is released, study time saved and the subscription disposed before the
        // event log is flushed and the base teardown runs.
        speechHelper.release()
        DurationManager.saveStudyTime()
        disposable?.dispose()
        disposable = null
        appendLog("页面停留时间:" + (System.currentTimeMillis() - startTime) / 1000 + "秒")
        AliyunLogger.logDebug("SparringChatEvent", eventLog.toString())
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        updateStudyTime()
    }

    final override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // Request code 10 matches the RECORD_AUDIO request in onRecordClick. On grant, recording
        // starts with the speechLang saved before the permission prompt.
        if (requestCode == 10 && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startRecord(speechLang)
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    final override fun onRestart() {
        super.onRestart()
        // Coming back from the stopped state reconnects speech to the current session.
        speechHelper.reconnect(sessionId, CallbackAdapter(3))
    }

    final override fun onResume() {
        super.onResume()
        // Resetting here keeps time spent paused out of the study duration.
        resumeTime = System.currentTimeMillis()
    }

    /**
     * 发送消息
     */
    fun sendMessage(content: String, sourceType: String = "text", retry: String = "0", audioHistoryID: String? = null, isAuto: String = "0", recordFilePath: String) {
        messageType = sourceType
        getChatList()?.stopAudio()
        getChatList()?.removeLoading()
        // Any previous loading row is removed first, so only one is shown.
        getChatList()?.addLoading(getLoadingText(), false, null, null, null)
        val duration = updateStudyTime()
        scrollToBottom()
        // 直接请求消息接口，否则先上传录音再发送
        if (sendDirect) {
            val session_id = sessionId
            val audio_format = speechHelper.getAudioCodeFormat()
            val special = isSpecialMode
            val callBack: HttpCallBack = AiLessonMessageCallBack(this, recordFilePath, 0)
            val hashMap = ApiClient.buildAuthParams(true)
            hashMap["session_id"] = session_id
            // data_json is left out for empty content, as in the skip types sent by resend.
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
            // Duration is sent in seconds and only when it is positive.
            if (duration > 0L) {
                hashMap["duration"] = duration.toString()
            }
            hashMap["type"] = sourceType
            if (special) {
                callBack.setApi("/v2/ai/special/message")
            } else {
                // The debug ai_mode flag applies only to the lesson endpoint, not to special mode.
                if (com.huawei.hms.adapter.a_2.D(0, "CylaZo", "openAiMode", false)) {
                    hashMap["ai_mode"] = "debug"
                }
                callBack.setApi("/v3/ai/lesson/message")
            }
            ApiClient.signParams(hashMap)
            callBack.setParamsLog(hashMap)
            if (special) {
                ApiClient.subscribeObservable(callBack, ApiClient.getApiInterface().specialMessage(hashMap))
                return
            }
            ApiClient.subscribeObservable(callBack, ApiClient.getApiInterface().lessonMessage(hashMap))
            return
        }

        val sb = StringBuffer()
        val remotePath = com.alibaba.fastjson.parser.a_2.m(getRecordDir(this), "ai_", System.currentTimeMillis(), ".mp3")
        Ipv4FirstDns.sendSessionMessage(
            sessionId,
            duration,
            content,
            audioHistoryID,
            sourceType,
            "0",
            null,
            retry,
            speechHelper.getAudioCodeFormat(),
            androidx.camera.camera2.impl.p_2(2, this, sb, remotePath, recordFilePath),
            AiLessonConfigCallback(this, 2))
    }


    /**
     * 累计学习时长，返回秒数
     */
    fun updateStudyTime(): Long {
        // Time is added up across resumes. For example, 5000 ms stored plus 3000 ms since resume
        // gives 8000 ms, and the method returns 8. Resetting resumeTime keeps the same span from
        // being counted twice by onPause and sendMessage.
        val saveTime = studyDuration
        studyDuration = System.currentTimeMillis() - resumeTime + saveTime
        resumeTime = System.currentTimeMillis()
        val duration = studyDuration
        // Once the lesson is finished, no more duration is recorded, but the seconds are still
        // returned.
        if (!isFinished) {
            StudyRecordManager.addDuration(duration, "finished_ai_lesson", sessionId)
        }
        return duration / 1000L
    }

    /**
     * 停止录音
     */
    fun onStopRecordClick() {
        // A stop within 1.5 s of recording start is ignored, so a very short tap does not end a
        // recording that has barely begun.
        if (System.currentTimeMillis() - recordStartTime > 1500L) {
            appendLog("点击停止录音")
            speechHelper.stopRecord()
            onRecordStopped()
            if (!isHumanMode()) {
                val config = speechHelper.config
                // In non-human mode, a recognizer that has already ended or stopped takes its own
                // UI path and skips the delayed follow-up step below.
                if (config.isEnded || config.coordinator.state is StoppedState) {
                    updateUi(17, 9)
                    return
                }
            }
            if (isHumanMode()) {
                updateUi(18, 5)
            }
            // The follow-up runs 1 s later, which gives the recognizer time to deliver its final
            // result.
            nextAction(this, 1000L, AiLessonInitAction(this, 2))
        }
    }

    open fun onInputChanged() {

    }

    /**
     * 执行与当前会话对应的待处理操作
     */
    fun runPendingAction() {
        val interactiveSessionID = sessionId
        val handleCallListener = pendingAction
        // The pending slot is cleared before the action runs, so it runs at most once. It is
        // dropped without running if it was queued for a different session.
        val sessionID = handleCallListener.b_3 as String?
        val onFinishListener = handleCallListener.c as (() -> Unit)?
        handleCallListener.b_3 = null
        handleCallListener.c = null
        if (sessionID == interactiveSessionID && onFinishListener != null) {
            onFinishListener()
        }
    }


    /**
     * 删除按钮
     */
    fun onDeleteClick() {
        appendLog("点击删除问题")
        val msg = getString(R.string.confirm_delete)
        DialogUtil.showOkOrNoDialog(this, msg, ExerciseHolder(this, 0))
        (getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
            window.decorView.windowToken, 0
        )
    }

    fun showExitDialog() {
        if (this is AiQaDetailActivity) {
            finish()
        } else {
            if (this is AiLessonActivity) {
                DialogUtil.showOkOrNoDialog(this, getString(R.string.exit_ok), AiLessonRecordListener(this))
            } else {
                DialogUtil.showOkOrNoDialog(this, getString(R.string.exit_ok), ExerciseHolder(this, 1))
            }
        }
    }

    /**
     * 重新发送上一次的内容
     */
    fun resend() {
        // Skip messages are resent as skips, and the stored text is cleared so a later resend
        // cannot replay old content.
        val type = messageType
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
        sendText(lastContent, lastNativeLanguage, lastRecordFilePath, true)
    }


    fun appendLog(msg: String) {
        eventLog.append(com.alibaba.fastjson.parser.a_2.m(msg, "  Time:", System.currentTimeMillis(), "\n"))
    }

    /**
     * 识别完成后发送文本，并在延时后恢复状态
     */
    fun onRecognized(text: String, log: String, native_language: String, recordFilePath: String) {
        // Only the first recognition result per round is sent. Later callbacks return here until
        // isSubmitted is cleared again.
        if (isSubmitted) {
            return
        }
        isSubmitted = true
        appendLog(log)
        if (text.length > 0) {
            sendText(text, native_language, recordFilePath, false)
            updateUi(20, 5)
        } else {
            updateUi(21, 0)
        }
        (getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
            window.decorView.windowToken, 0
        )
        // State is restored 3 s later, which covers both the sent and the empty-result branches.
        nextAction(this, 3000L, AiLessonInitAction(this, 1))
    }

    fun scrollToBottom(instant: Boolean = false) {
        // The target is the list size, one past the last index, so the scroll reaches the very
        // end.
        val size = getChatList()?.getListSize() ?: 0
        (smoothScrollerLazy.value as AiLessonSmoothScroller).speedRatio = 0.4f
        (smoothScrollerLazy.value as AiLessonSmoothScroller).targetPosition = size
        if (instant) {
            // The instant scroll uses Int.MAX_VALUE to jump to the bottom without animation.
            getRecyclerView()?.o0(0, Int.MAX_VALUE, false)
        } else {
            getRecyclerView()?.layoutManager?.startSmoothScroll(smoothScrollerLazy.value as AiLessonSmoothScroller)
        }
    }

    fun getMessageAdapter(): ChatMessageAdapter {
        return messageAdapterLazy.value as ChatMessageAdapter
    }

    fun getLoadingText(): String {
        // Traditional Chinese study language uses a fixed loading text. Everything else uses the
        // string resource.
        val studyLang = com.huawei.hms.adapter.a_2.i(0, "CylaZo", "studyLang", "zh") ?: ""
        if (studyLang == "zh-rTW") {
            return "小超正在努力思考，請稍等…"
        }
        return getString(R.string.qa_answer_ai_loading)
    }

    fun getConfigText(): String {
        return configTextLazy.value as String
    }

    fun getChatList(): ChatListManager? {
        return chatListLazy.value as ChatListManager?
    }

    fun getBottomHeight(): Int
    {
        return (bottomHeightLazy.value as Number).toInt()
    }

    fun updateUi(requestCode: Int, endCode: Int, is_end: Boolean = false, is_event: Boolean = false, is_xiaochao: Boolean = false) {
        onUiStateChanged(is_end, requestCode, endCode, is_event, is_xiaochao)
    }

    abstract fun onUiStateChanged(is_end: Boolean, requestCode: Int, endCode: Int, is_event: Boolean, is_xiaochao: Boolean)

    /**
     * 去掉文本中的“。”，原文含有时在末尾补一个
     */
    fun formatSentenceEnd(i_k: String): String {
        // Every "。" is removed and one is added back only if the text ended with one. For example,
        // "你好。我好。" becomes "你好我好。", and "你好。呢" becomes "你好呢".
        val suffix = if (i_k.endsWith("。")) "。" else ""
        return androidx.camera.camera2.pipe.a_2.l(i_k.replace("。", "").trim(), suffix)
    }

    companion object {
        const val DEFAULT_VALUE = 0

        @JvmStatic
        fun loadSessionTools(id: String, back: Function1<Any?, Unit>) {
            // An empty id makes no request, and the callback is never invoked.
            if (id.isEmpty()) {
                return
            }
            val callBack: HttpCallBack = ContentCallBack(back, 0)
            val hashMap = ApiClient.buildAuthParams(true)
            if (id.isNotEmpty()) {
                hashMap["id"] = id
            }
            hashMap["type"] = "all"
            callBack.setApi("/v2/ai/session/tool")
            ApiClient.signParams(hashMap)
            callBack.setParamsLog(hashMap)
            ApiClient.subscribeObservable(callBack, ApiClient.getApiInterface().sessionTool(hashMap))
        }

        @JvmStatic
        fun loadParticiple(content: String, back: Function1<Any?, Unit>) {
            // Empty text makes no request, and the callback is never invoked.
            if (content.isEmpty()) {
                return
            }
            val callBack: HttpCallBack = ContentCallBack(back, 1)
            val hashMap = ApiClient.buildAuthParams(true)
            hashMap["type"] = "participle"
            if (content.isNotEmpty()) {
                hashMap["text"] = content
            }
            callBack.setApi("/v2/ai/session/tool")
            ApiClient.signParams(hashMap)
            callBack.setParamsLog(hashMap)
            ApiClient.subscribeObservable(callBack, ApiClient.getApiInterface().sessionTool(hashMap))
        }
    }
}
