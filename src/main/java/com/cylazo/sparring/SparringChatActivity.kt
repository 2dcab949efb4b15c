/*
 * Drives a spoken sparring chat: it fills the chat list with a talk session's messages, plays or
 * synthesizes audio for the other side's lines, and moves the bottom record area through each step
 * of the user's spoken turn. Session data reaches the list through onSessionGenerated and
 * onMessagesLoaded. An auto session starts a streamed reply as soon as the messages load.
 * Recognised speech comes in through onSpeechInput, and setRecordUi switches the bottom views for
 * each numbered status. Many small members hand state and actions to the listeners built in
 * initView and createAdapter, which all receive this activity.
 */
package com.cylazo.sparring

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.InputFilter
import android.view.View
import anim.animateSize
import app.binding2.SparringChatBinding
import com.cylazo.R
import com.cylazo.ai.SwitchClickListener
import com.cylazo.ai.SwitchedHttpCallBack
import com.cylazo.ai.TextChangeWatcher
import com.cylazo.ailesson.AiLessonActivity2
import com.cylazo.ailesson.AiLessonRecordListener
import com.cylazo.ailesson.LessonSentenceTracker
import com.cylazo.ailesson.SparringUiActions
import com.cylazo.ailesson.SpeechTextRenderer
import com.cylazo.ailesson.adapter.ChatMessageAdapter
import com.cylazo.api.ApiClient
import com.cylazo.api.Ipv4FirstDns
import com.cylazo.base.AppContextHolder
import com.cylazo.course.template.CallbackDispatcher
import com.cylazo.course.template.CourseTemplate
import com.cylazo.ext.KeyboardLayoutListener
import com.cylazo.ext.focusWithKeyboard
import com.cylazo.ext.getRecordDir
import com.cylazo.ext.logMessage
import androidx.camera.camera2.impl.TaskRunnable
import com.cylazo.model.AiData
import io.reactivex.disposables.Disposable
import com.cylazo.model.ChatMessageModel
import com.cylazo.model.TalkSessionTips as SuccessSentenceModel
import com.cylazo.model.TalkSessionGenerate
import com.cylazo.model.TalkSessionScenes
import com.cylazo.sparring.adapter.SparringChatAdapter
import com.cylazo.sparring.adapter.SparringTipsAdapter
import com.cylazo.util.AppSettings
import kotlin.jvm.internal.Ref
import ui.hide as gone
import ui.makeInvisible as invisible
import app.ui3.setTextOrHide as showText
import app.ui3.getStringExtraOrEmpty as stringExtra
import app.ui3.getTrimmedText as textString
import ui.show as visible
import util.DensityUtils

class SparringChatActivity : AiLessonActivity2() {

    /**
     * The binding is built on first access of binding, not at construction, and is cast to
     * SparringChatBinding on every read.
     */
    private val bindingLazy = lazy(ActivityBindingInvoker(this, 1))
    @get:JvmName("binding")
    val binding: SparringChatBinding get() = bindingLazy.value as SparringChatBinding
    /**
     * Tip lists keyed by the id of the last chat message that has an id. toggleRecordingTips reads
     * from this cache first and only requests tips from the server when the entry is missing or
     * empty.
     */
    val tipsCache = HashMap<String, ArrayList<SuccessSentenceModel>>()

    val refreshCallback = CourseTemplate(this, 22)

    /** The screen's binding under the names the refresh listener (b 21) and CourseTemplate call it. */
    fun requireBinding() = binding
    fun chatBinding() = binding

    /** Logs a tap of the screen, as appendLog does (CourseTemplate's edit-text click). */
    fun trackClick(text: String) = appendLog(text)

    /** The stop and close buttons of the file-mode recording view (CallbackDispatcher 15) end the recording. */
    fun handleRecordAction() = onStopRecord()
    override fun getRecyclerView() = getBinding().talkSpeechRecyclerView

    /** The retry of a failed reply (ChatMessageClickListener 1, through SparringUiActions 4) sends the last words again. */
    fun refreshState() = resend()

    /** The word split of a recognition is no longer shown once the user edits the text by hand. */
    val speechTextDisabled: Boolean
        get() = getBinding().recordingTextEditView.visibility == View.VISIBLE

    /** The text size of the recognised words under the record button. */
    val speechTextSize = lazy { 18 }

    /** The translated tip shows its words at the size of the recognised words. */
    val contentWidth: Int get() = speechTextSize.value

    /**
     * One chunk of the streamed reply (LessonSentenceTracker 0), handled by TaskRunnable 14: a whole
     * message, an error, or text gathered in buffer until done, when it is spoken into the file at path.
     */
    fun onAiData(data: AiData, buffer: StringBuffer, path: String?) =
        TaskRunnable(14, this, data, buffer, path ?: "").run()

    /** The stream's subscription (disposable), under the name TaskRunnable 14 uses. */
    var chatDisposable: Disposable?
        get() = disposable
        set(value) {
            disposable = value
        }

    fun chatListManager() = chatHelper

    /** While the user records, an arriving message leaves the record controls as they are. */
    val recordStateLocked: Boolean
        get() = recordingActive

    /** The lesson's study time is added up once more when the last reply arrives. */
    fun onLessonFinished() {
        updateDuration()
    }

    /** What the finished-lesson event is logged with: the session. */
    val eventParams: String
        get() = sessionId

    /** The text and language kept for a resend (resend), cleared once the session is over. */
    var pendingText2: String
        get() = lastContent
        set(value) {
            lastContent = value
        }

    var pendingNativeLang: String
        get() = lastNativeLanguage
        set(value) {
            lastNativeLanguage = value
        }

    /** The session is over: the finish button takes the place of the record controls (as SparringUiActions 0). */
    fun backToHome() = setRecordState(24, 4)

    /** The reply is done: the record controls come back for the user's turn (as SparringUiActions 1). */
    fun shouldBeInput() = setRecordState(25, 0, true)

    /** Shown after the text of a reply while it still streams in. */
    val lineSeparatorHtml = "<font color='#19B0F8'>|</font>"

    /** TaskRunnable 14 passes the place it scrolls from; the list always goes to its end. */
    fun scrollToBottom(from: Int) = scrollToBottom()

    companion object {
        // Passed as the index to SparringCallbackFunction and as the second argument of
        // setRecordState, so every call that uses it shares the value 0.
        const val DEFAULT_INDEX = 0
    }

    override fun onSessionGenerated(session: TalkSessionGenerate) {
        // The adapter is told which user the session's other party is before any messages are set.
        chatAdapter?.currentUser = session.targetUser
        val type = session.type
        // For any session type other than "freedom", the tips button is shown and tagged 1. Status
        // 0 of setRecordUi only brings the button back when this tag is present, so a freedom
        // session never gets it back.
        if (type != "freedom") {
            getBinding().recordingTipsView.tag = 1
            getBinding().recordingTipsView.visible()
            return
        }
        getBinding().recordingTipsView.gone()
    }

    override fun onMessagesLoaded(
        messages: ArrayList<ChatMessageModel>,
        session: TalkSessionGenerate
    ) {
        // All messages replace the adapter's list, then the list scrolls to its end.
        chatAdapter?.setMessages(messages)
        scrollToBottom()
        // TTS voice playback
        if (messages.size == 1) {
            val audio = messages.lastOrNull()?.data_json?.audio
            if (!audio.isNullOrEmpty()) {
                playFile(audio, false)
            }
        }
        // Each message without participle data is passed, with its id (empty if null), to
        // loadSessionTool. SparringCallbackFunction 0 carries the message so the result can be
        // matched to it.
        messages.forEachIndexed { index, item ->
            if (item.data_json?.participle.isNullOrEmpty()) {
                loadSessionTool(
                    item.id ?: "",
                    SparringCallbackFunction(
                        DEFAULT_INDEX,
                        this,
                        item
                    )
                )
            }
            val fromUserId = item.fromUser?.uid
            // The current user's uid is read from the "CylaZo" preferences only while the cached
            // value is empty. After that, every message is compared against the cached uid.
            if (AppSettings.cachedUid.isEmpty()) {
                AppSettings.cachedUid = AppContextHolder.getContext().getSharedPreferences("CylaZo", 0)
                    .getString("uid", "") ?: ""
            }
            // Only messages from someone other than the current user are voiced, and only when
            // they have no audio yet. For example, message index 2 at time 1000 gets the path
            // recordDir + "ai_2_1000.mp3".
            if (fromUserId != AppSettings.cachedUid) {
                val audio = item.data_json?.audio
                if (audio.isNullOrEmpty()) {
                    val fileDir = getRecordDir()
                    val time = System.currentTimeMillis()
                    val path = "${fileDir}ai_${index}_" + time + ".mp3"
                    // The path is stored on the message before speak is called, so the message
                    // refers to the file that the speech is written into.
                    item.data_json?.audio = path
                    speechManager.speak(item.getPlayText(), item.data_json?.audio_code, path, item.id ?: "", listener = AiLessonRecordListener(this))
                }
            }
        }

        // Auto-receive messages
        if (session?.is_auto == "1") { // Automatically send the other party's message
            chatHelper?.reset()
            chatHelper?.showLoading()
            chatHelper?.let {
                it.sendMessage(getLoadingText(), false, null, null, true, null, null)
            }
            scrollToBottom()
            val path = "${getRecordDir()}ai_" + System.currentTimeMillis() + ".mp3"
            val buffer = StringBuffer()
            // updateDuration's return value is passed as the second argument of
            // sendSessionMessage.
            val authorization = updateDuration()
            val audio = ""
            val str = "1"
            val prompt = speechManager.buildPromptContent()
            Ipv4FirstDns.sendSessionMessage(
                sessionId, authorization, "", "", audio, str, null, "0", prompt,
                callBack = LessonSentenceTracker(0, buffer, this, path),
                disposableBack = SpeechTextRenderer(this, 0),
            )
        }

        // This check uses the intent's "type" extra, whereas onSessionGenerated uses the session's
        // type.
        val type = intent.stringExtra("type")
        if (type != "freedom") {
            getBinding().recordingTipsView.tag = 1
            getBinding().recordingTipsView.visible()
        }
    }

    override fun onSpeechInput(text: String, file: String, isFinish: Boolean) {
        var content = text
        // Empty recognition text changes nothing, not even the loading view or the finish step.
        if (content.isNotEmpty()) {
            // Text longer than 100 characters stops the recorder and is cut to its first 100. For
            // example, 130 recognised characters keep characters 0 to 99.
            if (content.length > 100) {
                speechManager.stopRecord()
                content = content.substring(0, 100)
            }
            // While the word-flow view is showing, only the text is set and the text view's
            // visibility is left as it is. Otherwise showText also makes the view visible, since
            // content is never empty here.
            if (getBinding().speechTextFlowView.visibility == View.VISIBLE) {
                getBinding().speechTextView.text = content
            } else {
                getBinding().speechTextView.showText(content)
            }
            // Posted so the scroll runs after the text view has been laid out with the new text.
            getBinding().speechTextScrollView.post(SparringScrollRunnable(this, 0))
            // Stop the loading animation once some characters have been recognized
            getBinding().speechTextLoadingView.gone()
            if (isFinish) { // End recording
                // Only the final result of a recording is sent to requestParticiple, using the
                // trimmed text the view now shows.
                requestParticiple(getBinding().speechTextView.textString(), SpeechTextRenderer(this, 1))
            }
        }
    }

    override fun updateRecordTime(time: Long) {
        // The time is shown in seconds, such as "12s", and also drives the countdown of the
        // file-mode view.
        getBinding().recordingMessageView.text = "${time}s"
        getBinding().aiRecordFileModeView.updateCountdown(time)
    }

    override fun setRecordUi(
        fromSource: Boolean,
        from: Int,
        status: Int,
        isIdentifyFinish: Boolean,
        isRecognizing: Boolean
    ) {
        // Both sizes come from the activity's lazies when this call runs. maxLength sizes the
        // delete and send buttons in statuses 2 and 6, and messageLengthLimit sizes them in status
        // 3.
        val messageLengthLimit by chatLazy
        val maxLength by bottomHeightLazy
        logMessage("=======updateRecordUi:from:$from status$status isReset:$fromSource isSkip:$isIdentifyFinish isExercise:$isRecognizing")
        // Each status change puts the tips icon back to its open image, undoing the close image
        // that toggleRecordingTips sets.
        getBinding().recordingTipsView.setImageResource(R.mipmap.icon_recording_tips)
        when (status) {
            0 -> { // Idle
                getBinding().aiRecordFileModeView.gone()
                getBinding().bottomViewsLayout.visible()
                getBinding().recordingMessageView.setText(R.string.msg_speak_finish)
                // Lesson
                getBinding().speechTextRetryView.gone()
                getBinding().speechTextLoadingView.gone()
                // Sparring
                getBinding().recordingTipsLayout.gone()
                getBinding().recordingView.visible()
                // The tips button comes back only for sessions tagged 1 in onSessionGenerated or
                // onMessagesLoaded.
                if (getBinding().recordingTipsView.tag == 1) {
                    getBinding().recordingTipsView.visible()
                }
                // The translation button and the divider follow the translation tips panel. While
                // that panel shows, both are left as they are.
                if (getBinding().trTipsContentLayout.visibility != View.VISIBLE) {
                    getBinding().bottomLineView.gone()
                    getBinding().recordingTrView.visible()
                }
                getBinding().waveLayoutSVGA.gone()
                getBinding().recordingMessageView.gone()
                getBinding().recordingTextFinishedView.gone()
                getBinding().speechTextClickMessageView.gone()
                getBinding().speechTextView.showText("")
                getBinding().speechTextFlowView.gone()
                getBinding().recordingTextEditView.setText("")
                getBinding().recordingTextEditView.invisible()
            }
            1 -> { // Start recording
                // A new recording clears speechStopped; the retry status (6) clears it too.
                speechStopped = false
                // Lesson
                getBinding().speechTextRetryView.gone()
                // Sparring
                getBinding().recordingView.gone()
                getBinding().recordingTipsView.gone()
                getBinding().recordingTextFinishedView.gone()
                getBinding().speechTextView.gone()
                getBinding().speechTextFlowView.gone()
                getBinding().speechTextClickMessageView.gone()
                getBinding().bottomLineView.visible()
                getBinding().waveLayoutSVGA.visible()
                getBinding().speechTextLoadingView.visible()
                getBinding().recordingMessageView.visible()
                getBinding().recordingTextEditView.invisible()
                getBinding().recordingTrView.gone()
            }
            2 -> { // Recording ended
                getBinding().bottomViewsLayout.visible()
                getBinding().aiRecordFileModeView.gone()
                val content = getBinding().speechTextView.textString()
                // A recording that ended with no recognised text goes straight to the inline-edit
                // status through setRecordState and returns here, so this branch skips the final
                // scroll.
                if (content.isEmpty()) {
                    setRecordState(3, DEFAULT_INDEX, true)
                    return
                }
                // Lesson
                getBinding().speechTextRetryView.gone()
                getBinding().speechTextLoadingView.gone()
                // Sparring
                getBinding().recordingTextSendRightView.gone()
                getBinding().recordingTrView.gone()
                getBinding().recordingTextSendView.visible()
                getBinding().recordingTextFinishedView.visible()
                getBinding().bottomLineView.visible()
                // The tap-to-edit hint is posted only while the "speechTextClickMessageEdit"
                // preference is true, which is its default. Status 3 sets it false, so after the
                // first inline edit the hint is no longer posted.
                if (getBinding().speechTextView.text.toString().isNotEmpty()) {
                    if (AppContextHolder.getContext().getSharedPreferences("CylaZo", 0)
                            .getBoolean("speechTextClickMessageEdit", true)
                    ) {
                        getBinding().speechTextFlowView.post(SparringScrollRunnable(this, 2))
                    }
                }
                getBinding().recordingView.gone()
                getBinding().recordingTipsView.gone()
                getBinding().waveLayoutSVGA.gone()
                getBinding().recordingMessageView.gone()
                getBinding().recordingMessageView.setText(R.string.msg_speak_finish)
                getBinding().recordingTextEditView.invisible()
                animateSize(getBinding().recordingTextDeleteView, maxLength, maxLength)
                animateSize(getBinding().recordingTextSendRightView, maxLength, maxLength)
            }
            3 -> { // Inline edit
                // Lesson
                getBinding().speechTextRetryView.gone()
                getBinding().speechTextLoadingView.gone()
                // Sparring
                getBinding().recordingTrView.gone()
                val sharedPreferences = AppContextHolder.getContext().getSharedPreferences("CylaZo", 0)
                val editor = sharedPreferences.edit()
                // Entering inline edit records that the user has found editing, which turns off
                // the hint in status 2.
                editor.putBoolean("speechTextClickMessageEdit", false)
                editor.apply()
                getBinding().speechTextView.gone()
                getBinding().speechTextFlowView.gone()
                getBinding().speechTextClickMessageView.gone()
                getBinding().recordingTextFinishedView.visible()
                getBinding().bottomLineView.visible()
                getBinding().recordingView.gone()
                getBinding().recordingTipsView.gone()
                getBinding().waveLayoutSVGA.gone()
                getBinding().recordingMessageView.gone()
                val content = getBinding().speechTextView.text.toString()
                // The edit field takes the recognised text and puts the cursor at its end. Once
                // the field is visible, speechTextDisabled turns true.
                getBinding().recordingTextEditView.setText(content)
                getBinding().recordingTextEditView.setSelection(
                    getBinding().recordingTextEditView.textString().length
                )
                getBinding().recordingTextEditView.visible()
                getBinding().recordingTextSendRightView.visible()
                getBinding().recordingTextSendView.gone()
                animateSize(getBinding().recordingTextDeleteView, messageLengthLimit, messageLengthLimit)
                animateSize(getBinding().recordingTextSendRightView, messageLengthLimit, messageLengthLimit)
                getBinding().recordingTextEditView.focusWithKeyboard(this)
            }
            4 -> { // Show finish button
                getBinding().recordingTrView.gone()
                getBinding().speechTextLoadingView.gone()
                getBinding().recordingTipsLayout.gone()
                getBinding().bottomViewsLayout.gone()
                getBinding().speechTextRetryView.gone()
                // The loading row is removed from the chat before the finish button replaces the
                // whole bottom area.
                chatAdapter?.removeLoading()
                getBinding().bottomFinishView.visible()

                getBinding().bottomLineView.gone()
                getBinding().trTipsContentLayout.gone()
                getBinding().trTipsCloseView.gone()
            }
            // Clears every record control and both tips panels without showing anything in their
            // place.
            5 -> { // Hide recording controls
                getBinding().recordingTrView.gone()
                getBinding().speechTextLoadingView.gone()
                getBinding().recordingTipsLayout.gone()
                getBinding().recordingView.gone()
                getBinding().recordingTipsView.gone()
                getBinding().bottomLineView.gone()
                getBinding().waveLayoutSVGA.gone()
                getBinding().recordingMessageView.gone()
                getBinding().recordingTextFinishedView.gone()
                getBinding().speechTextClickMessageView.gone()
                getBinding().speechTextView.gone()
                getBinding().speechTextFlowView.gone()
                getBinding().recordingTextEditView.gone()
                getBinding().speechTextRetryView.gone()
                getBinding().bottomLineView.gone()
                getBinding().trTipsContentLayout.gone()
                getBinding().trTipsCloseView.gone()
            }
            6 -> { // Show retry
                // Like status 2, but the retry view replaces the recognised text and the word-flow
                // view.
                getBinding().recordingMessageView.setText(R.string.msg_speak_finish)
                speechStopped = false
                getBinding().recordingTrView.gone()
                getBinding().speechTextLoadingView.gone()
                getBinding().recordingTextSendRightView.gone()
                getBinding().recordingTextSendView.visible()
                getBinding().recordingTextFinishedView.visible()
                getBinding().bottomLineView.visible()
                getBinding().speechTextClickMessageView.gone()
                getBinding().recordingView.gone()
                getBinding().recordingTipsView.gone()
                getBinding().waveLayoutSVGA.gone()
                getBinding().recordingMessageView.gone()
                getBinding().recordingTextEditView.invisible()
                getBinding().speechTextRetryView.visible()
                getBinding().speechTextView.gone()
                getBinding().speechTextFlowView.gone()
                animateSize(getBinding().recordingTextDeleteView, maxLength, maxLength)
                animateSize(getBinding().recordingTextSendRightView, maxLength, maxLength)
            }
            // 8 and 9 only drive the file mode view
            8 -> { // Recording and displaying the file UI
                getBinding().bottomViewsLayout.gone()
                getBinding().aiRecordFileModeView.showRecordingState()
                getBinding().aiRecordFileModeView.visible()
            }
            9 -> { // Recording recognition status
                getBinding().bottomViewsLayout.gone()
                getBinding().aiRecordFileModeView.showIdentifyingState()
            }

        }
        // Every status except the empty-text case of status 2 ends with a scroll to the end. An
        // unlisted status only resets the tips icon and scrolls.
        scrollToBottom()
    }

    override fun onPrepare() {}

    /**
     * Closes the translation tips. The translation button returns only while the finished-text row
     * is hidden, so it does not appear over a pending send.
     */
    fun hideTrTips() {
        getBinding().bottomLineView.gone()
        getBinding().trTipsContentLayout.gone()
        getBinding().trTipsCloseView.gone()
        if (getBinding().recordingTextFinishedView.visibility != View.VISIBLE) {
            getBinding().recordingTrView.visible()
        }

    }

    fun getBinding(): SparringChatBinding = binding

    /**
     * Opening the tips closes the translation tips first, so at most one of the two panels is
     * open.
     */
    fun toggleRecordingTips(visible: Boolean) {
        if (visible) {
            appendLog("点击录音提示")
            hideTrTips()
            getBinding().recordingTipsView.setImageResource(R.mipmap.icon_recording_tips_close)
            getBinding().recordingTipsLayout.visible()
            getBinding().bottomLineView.visible()
            getBinding().recordingTipsRecyclerView.gone()
            getBinding().recordingTipsErrorView.gone()
            // Get tips
            val session = (chatAdapter?.messages?.lastOrNull {
                !it.id.isNullOrEmpty()
            })?.id ?: ""
            val list = tipsCache[session]
            if (session.isNotEmpty() && !list.isNullOrEmpty()) {
                getBinding().recordingTipsRecyclerView.adapter = SparringTipsAdapter(list, 1)
                getBinding().recordingTipsRecyclerView.visible()
                getBinding().recordingTipsProgressView.gone()
                return
            }
            getBinding().recordingTipsProgressView.visible()
            // The request is sent with the session's id. SwitchedHttpCallBack 27 is given the
            // message-id key, under which the result belongs in tipsCache.
            val id = sessionId
            val callBack = SwitchedHttpCallBack(27, session, this)
            val param = ApiClient.buildAuthParams(true)
            param["session_id"] = id
            callBack.setApi("/v2/talk/session/tips")
            // The params are signed after session_id is added, so the signature covers it.
            // setParamsLog is then given the signed map.
            ApiClient.signParams(param)
            callBack.setParamsLog(param)
            ApiClient.subscribeObservable(callBack, ApiClient.getApiInterface().getTalkSessionTips(param))
        } else {
            appendLog("点击关闭录音提示")
            getBinding().recordingTipsView.setImageResource(R.mipmap.icon_recording_tips)
            getBinding().recordingTipsLayout.gone()
            // The divider stays while the translation tips panel is showing, because that panel
            // uses it too.
            if (getBinding().trTipsContentLayout.visibility != View.VISIBLE) {
                getBinding().bottomLineView.gone()
            }
            getBinding().recordingTipsProgressView.gone()
            getBinding().recordingTipsRecyclerView.gone()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Top bar
        getBinding().topTitle.showText(intent.stringExtra("title"))
        // The "isCustom" extra, false by default, decides the exit icon and the role listener set
        // further down.
        autoScroll = intent.getBooleanExtra("isCustom", false)
        // Top bar buttons
        getBinding().backBtn.setOnClickListener(SparringClickListener(this, 14))
        getBinding().iconRight.setOnClickListener(SparringClickListener(this, 4))
        // The pinyin icon follows the "showPinYin" preference, which is true by default.
        if (AppContextHolder.getContext().getSharedPreferences("CylaZo", 0).getBoolean("showPinYin", true)) {
            getBinding().iconRight.setImageResource(R.mipmap.lesson_pinyin_show)
        } else {
            getBinding().iconRight.setImageResource(R.mipmap.lesson_pinyin_hint)
        }
        // Record bottom
        getBinding().bottomFinishView.setOnClickListener(SparringClickListener(this, 5))
        getBinding().recordingView.setOnClickListener(SparringClickListener(this, 6))
        getBinding().speechTextRetryView.setOnClickListener(SparringClickListener(this, 7)) // Lesson retry
        // Voice recording
        getBinding().waveLayoutSVGA.setOnClickListener(SparringClickListener(this, 8))
        getBinding().aiRecordFileModeView.listener = CallbackDispatcher(this, 15)
        // Sparring Tips
        getBinding().recordingTipsView.setOnClickListener(SparringClickListener(this, 9))
        getBinding().recordingTipsErrorView.setOnClickListener(SparringClickListener(this, 10))
        // Sparring text recording
        getBinding().recordingTextDeleteView.setOnClickListener(SparringClickListener(this, 11))
        getBinding().recordingTextSendView.setOnClickListener(SparringClickListener(this, 12))
        getBinding().recordingTextSendRightView.setOnClickListener(SparringClickListener(this, 0))
        // Modify record text
        getBinding().speechTextView.setOnClickListener(SparringClickListener(this, 1))
        // Sparring translation
        val keyValue = Ref.ObjectRef<String?>()
        keyValue.element = ""
        getBinding().recordingTrView.setOnClickListener(SparringTranslateListener(this, keyValue, 0))
        getBinding().sparringTrTipsCancelView.setOnClickListener(SparringClickListener(this, 2))
        getBinding().trTipsCloseView.setOnClickListener(SparringClickListener(this, 3))
        getBinding().trTipsTrView.setOnClickListener(SparringTranslateListener(this, keyValue, 1))
        getBinding().sparringTrTipsOkView.setOnClickListener(SparringTranslateListener(this, keyValue, 2))
        // The translation edit accepts at most maxRecordLength characters.
        getBinding().sparringTrTipsEditView.filters = arrayOf(InputFilter.LengthFilter(maxRecordLength))
        getBinding().sparringTrTipsEditView.addTextChangedListener(TextChangeWatcher(this, 10))
        // Session options
        intent.getSerializableExtra("model").let {
            if (it is TalkSessionScenes) {
                it
            } else {
                null
            }
        }?.let { scenes ->
            getBinding().iconRightTipsView.visible()
            // Without a user task, SparringClickHandler 1 gets the scene. With a user task, the
            // task is shown at the top at once, and the button uses SparringClickListener 13.
            if (scenes.info?.user_task.isNullOrEmpty()) { // No user task description
                getBinding().iconRightTipsView.setOnClickListener(
                    SparringClickHandler(this, scenes, 1)
                )
            } else {
                getBinding().aiLessonTopTipsView.hintAction = SparringUiActions(this, 2)
                getBinding().aiLessonTopTipsView.showTip(
                    getString(R.string.your_task),
                    scenes.info?.user_task ?: "")
                getBinding().iconRightTipsView.setOnClickListener(
                    SparringClickListener(this, 13)
                )
            }
        }

        // Because this runs after the scene setup, the SwitchClickListener here replaces any
        // listener set on the task button above. It receives the "user_role" and "ai_role" extras,
        // or empty strings when they are missing.
        if (autoScroll) {
            getBinding().backBtn.setImageResource(R.mipmap.exit2)
            getBinding().iconRightTipsView.visible()
            val ai_role = intent.stringExtra("ai_role")
            val user_role = intent.stringExtra("user_role")
            getBinding().iconRightTipsView.setOnClickListener(SwitchClickListener(this, 27, user_role, ai_role))
        }


        // Main button
        val bottomFinishView = getBinding().bottomFinishView
        // The finish button gets a filled rounded background of 13 dp radius, in the same colour
        // as the streaming separator.
        val radius = DensityUtils.dp2px(this, 13)
        val drawable = GradientDrawable()
        drawable.setColor(Color.parseColor("#19B0F8"))
        drawable.setCornerRadius(radius.toFloat())
        bottomFinishView.background = drawable

        val refreshLayout =
            getBinding().talkSpeechRefreshLayout
        refreshLayout.setOnRefreshListener(
            com.google.firebase.crashlytics.internal.concurrency.b(
                this, 21
            )
        )

        window.setSoftInputMode(32)
        // A KeyboardLayoutListener is registered on the root view's layout passes, and is given
        // the translation tips panel and a 45 dp height.
        val activityRootView = getBinding().sparringTrTipsLayout
        val softInputHeight = DensityUtils.dp2px(this, 45).toFloat()
        activityRootView.rootView?.let { rootView ->
            rootView.viewTreeObserver?.addOnGlobalLayoutListener(
                KeyboardLayoutListener(rootView, activityRootView, true, softInputHeight)
            )
        }
    }

    override fun isWebAlphaActivity(): Boolean {
        // The cached night-mode flag is used when set. Otherwise the "nightSwitch" preference is
        // read, which defaults to false, and the method returns true only outside night mode.
        val isNightMode = AppSettings.nightModeCache
            ?: AppContextHolder.getContext().getSharedPreferences("CylaZo", 0).getBoolean("nightSwitch", false)
        return !isNightMode
    }

    override fun createAdapter(): ChatMessageAdapter {
        // SparringUiActions 4 is the adapter's action target, through which a failed reply's retry
        // reaches refreshState.
        val adapter = SparringChatAdapter(SparringUiActions(this, 4))
        // Starts empty and is shared with the adapter's event callback, so values it writes
        // persist from one event to the next.
        val errorCallback = Ref.ObjectRef<String>()
        errorCallback.element = ""
        adapter.onEvent = SparringCallbackFunction(1, this, errorCallback)
        return adapter
    }

}
