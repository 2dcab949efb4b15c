package com.cylazo.talk

import android.os.Bundle
import app.binding2.ActivityTalkChatBinding
import com.cylazo.base.CylaZoBaseActivity
import com.cylazo.model.ChatMessageModel
import com.cylazo.talk.adapter.TalkChatAdapter
import com.cylazo.talk.util.TalkSocketManager

/**
 * A one-to-one chat session: history paged from the socket, text, image and voice messages. The
 * socket reaches the screen through TalkMessageHandler kind 0; TalkChatMessageTask adds or updates
 * each message.
 */
class TalkChatActivity : CylaZoBaseActivity() {

    companion object

    val binding: ActivityTalkChatBinding by lazy { ActivityTalkChatBinding.inflate(layoutInflater) }

    val adapter by lazy { TalkChatAdapter(ActivityCallback(this, 4)) }

    /** Socket messages for this session (TalkMessageHandler kind 0). */
    val messageListener = TalkMessageHandler(this, 0)

    @JvmField
    var sessionId = ""
    var chatId = ""
    var receiveUid = ""
    var nickName = ""
    var roomId = ""
    var maxImageSize = 10 * 1024 * 1024
    var scrollToBottomPending = true
    var pendingHistoryLoad = false
    var loading = false
    var refreshing = false

    override fun initView(savedInstanceState: Bundle?) {
        setContentView(binding.root)
        sessionId = intent.getStringExtra("session_id") ?: ""
        chatId = sessionId
        receiveUid = intent.getStringExtra("uid") ?: ""
        nickName = intent.getStringExtra("nickname") ?: ""
        roomId = intent.getStringExtra("group_id") ?: ""
        binding.talkChatRecyclerView.adapter = adapter
        TalkSocketManager.addListener(messageListener)
        TalkSocketManager.connect(false)
        loadPage(0)
    }

    /** Loads the history before the oldest message held (page 0: the latest). */
    fun loadPage(page: Int) {
        val oldest = if (page == 0 || adapter.itemCount == 0) null else (adapter.messages[0] as? ChatMessageModel)?.id
        pendingHistoryLoad = !TalkSocketManager.loadChatHistory(null, sessionId, oldest)
    }

    fun sendMessage(content: String, type: String) {
        TalkSocketManager.sendChatMessage(null, sessionId, content, type)
    }

    override fun onDestroy() {
        TalkSocketManager.removeListener(messageListener)
        TalkSocketManager.sendChatSession(null, sessionId, true)
        super.onDestroy()
    }
}
