package com.cylazo.talk

import android.os.Bundle
import app.binding2.QaChatBinding
import com.cylazo.base.CylaZoBaseActivity
import com.cylazo.model.ChatMessageModel
import com.cylazo.model.TalkSessionGenerate
import com.cylazo.talk.adapter.ChatMessageAdapter
import com.cylazo.talk.util.TalkSocketManager
import io.reactivex.disposables.Disposable

/**
 * The Q&A chat with the AI (and the asker): a session made for a moment ("target_id"), questions
 * sent over the socket, answers streamed in. QaChatClickHandler, QaChatUiCallback,
 * QaChatSessionCallback and TalkRequestCallback do the steps.
 */
class QaChatActivity : CylaZoBaseActivity() {

    val binding: QaChatBinding by lazy { QaChatBinding.inflate(layoutInflater) }

    val messageAdapter = ChatMessageAdapter()
    val chatAdapter get() = messageAdapter
    val adapter get() = messageAdapter
    /** Uploads the pictures sent in this chat (the talk folder of the STS token). */
    val ossUploader by lazy { com.cylazo.util.OssUploader(com.cylazo.base.AppContextHolder.getApp()) }

    var targetId = ""
    var sessionId = ""
    var imagePath = ""
    var sendImageOnStart = false
    var isFirstLoad = true
    var maxLength = 200
    var userOtherMaxWords: Int? = null
    var aiDisposable: Disposable? = null
    var aiStopped = false
    var lastQuestion = ""
    var lastSessionId = ""
    var lastMessageId = ""
    /** The streamed answer was stopped by the user (later pieces are not shown). */
    val stopped: Boolean get() = aiStopped
    /** The typing cursor after a streaming answer. */
    val typingSuffix = "<font color='#19B0F8'>|</font>"

    override fun initView(savedInstanceState: Bundle?) {
        setContentView(binding.root)
        targetId = intent.getStringExtra("target_id") ?: ""
        sessionId = intent.getStringExtra("session_id") ?: ""
        imagePath = intent.getStringExtra("image") ?: ""
        sendImageOnStart = imagePath.isNotEmpty()
        messageAdapter.context = this
        binding.qaChatRecyclerView.adapter = messageAdapter
        binding.back.setOnClickListener(QaChatClickHandler(this, 1))
        binding.chaoTopIcon.setOnClickListener(QaChatClickHandler(this, 2))
        binding.historyIcon.setOnClickListener(QaChatClickHandler(this, 3))
        binding.qaChatStatusLayout.setOnClickListener(QaChatClickHandler(this, 4))
        TalkSocketManager.connect(false)
        loadMessages(null)
    }

    /** Loads the messages before [lastId] (null: the latest) of the current session (TalkRequestCallback 0 shows them). */
    fun loadMessages(lastId: String?, session: TalkSessionGenerate? = null) {
        if (sessionId.isNotEmpty()) {
            com.cylazo.api.ChatApi.loadHistory(sessionId, lastId, TalkRequestCallback(0, this, session))
        }
    }

    fun onSessionCreated(generate: TalkSessionGenerate) {
        sessionId = generate.session_id ?: ""
        loadMessages(null, generate)
    }

    fun onSessionLoaded(session: Any?) {
        isFirstLoad = false
    }

    fun sendQuestion(question: String) {
        sendMessage(question)
    }

    fun sendMessage(content: String, promptType: String? = null) {
        lastQuestion = content
        lastSessionId = sessionId
        TalkSocketManager.sendChatMessage(null, sessionId, content, promptType ?: "text")
        updateStatus(1)
    }

    /** Asks for the AI answer again (retry after a stop or an error). */
    fun requestAnswer(question: String, sessionId: String, messageId: String, retry: String) {
        aiStopped = false
        lastMessageId = messageId
        TalkSocketManager.sendChatMessage(null, sessionId, question, if (retry == "1") "retry" else "text")
        updateStatus(1)
    }

    fun updateLastMessageId(id: String?) {
        lastMessageId = id ?: lastMessageId
    }

    fun markLastReply(id: String?) {
        updateLastMessageId(id)
    }

    /** 0 hides the status bar, 1 answering (stop), 2 stopped (retry), 3 failed (load again). */
    fun updateStatus(status: Int) {
        binding.qaChatStatusLayout.tag = status
        binding.qaChatStatusLayout.visibility = if (status == 0) android.view.View.GONE else android.view.View.VISIBLE
    }

    fun setChatState(state: Int) {
        updateStatus(if (state < 0) 3 else state)
    }

    override fun onDestroy() {
        aiDisposable?.dispose()
        super.onDestroy()
    }
}
