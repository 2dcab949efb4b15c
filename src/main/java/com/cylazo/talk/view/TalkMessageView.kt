package com.cylazo.talk.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding2.TalkMessageBinding
import com.cylazo.ai.TextChangeWatcher
import com.cylazo.model.ChatMessageModel
import com.cylazo.talk.adapter.TalkMessageAdapter
import com.cylazo.talk.util.TalkSocketManager
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import ui.ViewUtils
import ui.hide as gone
import ui.show as visible

/**
 * The chat panel of a talk room: the room's messages (older ones are pulled down), the input and
 * its send button. What is typed goes to the room through the [TalkSendCallback] set with
 * [setListener]; opening and closing the panel is reported to it as setSending.
 */
class TalkMessageView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    constructor(context: Context) : this(context, null)

    companion object {
        @JvmField
        val DEFAULT_STATE = 0

        /** Pulling the list down asks the room for the messages before the oldest one shown. */
        @JvmStatic
        fun handleRefresh(view: TalkMessageView, layout: RefreshLayout) {
            val lastId = view.adapter.messages.firstOrNull()?.id
            if (!TalkSocketManager.loadChatHistory(view.groupId, view.sessionId, lastId)) {
                (layout as? SmartRefreshLayout)?.finishRefresh()
            }
        }
    }

    val binding: TalkMessageBinding = TalkMessageBinding.inflate(LayoutInflater.from(context), this, false).also {
        addView(it.root)
    }

    val adapter = TalkMessageSupplier(this, 1).invoke() as TalkMessageAdapter

    private var sendCallback: TalkSendCallback? = null

    var groupId: String? = null
    var sessionId: String? = null
    var seatNo = 0
    var uid = ""

    /** Seconds to wait between two messages; 0 lets every message go. */
    var inputInterval = 0
        private set
    var lastSendTime = 0L

    var isShowing = false
        private set

    init {
        binding.talkMessageRecyclerView.layoutManager = LinearLayoutManager(context)
        binding.talkMessageRecyclerView.adapter = adapter
        binding.talkMessageSendView.setOnClickListener(TalkMessageClickListener(this, 0))
        binding.talkMessageCloseView.setOnClickListener(TalkMessageClickListener(this, 1))
        binding.talkMessageRecyclerViewEmpty.setOnClickListener(TalkMessageClickListener(this, 2))
        binding.talkMessageEditView.setOnEditorActionListener(MessageEditorActionListener(this))
        binding.talkMessageEditView.addTextChangedListener(TextChangeWatcher(this, 17))
        binding.talkMessageRefreshLayout.setOnRefreshListener(MessageListener(this))
        updateEmptyView()
    }

    fun setListener(listener: TalkSendCallback?) {
        sendCallback = listener
    }

    fun setListener(send: (String) -> Boolean) {
        sendCallback = object : TalkSendCallback {
            override fun send(text: String): Boolean = send(text)
            override fun validateText(text: String): Boolean = true
            override fun setSending(sending: Boolean) {}
        }
    }

    fun setInputInterval(inputInterval: Int) {
        this.inputInterval = inputInterval
    }

    /** The user's seat in the room (0 while only watching) and uid. */
    fun setSeatAndUser(seatNo: Int, uid: String) {
        this.seatNo = seatNo
        this.uid = uid
    }

    fun setShowing(showing: Boolean) {
        isShowing = showing
        sendCallback?.setSending(showing)
    }

    /** The room opened ([show]) or closed the panel. */
    fun onShowChanged(show: Boolean) {
        setShowing(show)
        if (show) {
            scrollToBottom()
        }
    }

    fun submit() {
        sendMessage()
    }

    fun sendMessage() {
        val text = binding.talkMessageEditView.text.toString().trim()
        if (text.isEmpty()) {
            return
        }
        val now = System.currentTimeMillis()
        if (inputInterval > 0 && now - lastSendTime < inputInterval * 1000L) {
            ViewUtils.showToast(context, TalkMessageSupplier(this, 0).invoke() as String)
            return
        }
        if (sendCallback?.send(text) == true) {
            lastSendTime = now
            binding.talkMessageEditView.setText("")
        }
    }

    /** A new message of the room, shown at the end of the list. */
    fun addMessage(model: ChatMessageModel) {
        adapter.messages.add(model)
        adapter.notifyItemInserted(adapter.messages.size - 1)
        updateEmptyView()
        scrollToBottom()
    }

    /** Older messages loaded by a pull: they go before the ones shown. */
    fun showMessages(messages: ArrayList<ChatMessageModel>?) {
        binding.talkMessageRefreshLayout.finishRefresh()
        if (messages.isNullOrEmpty()) {
            return
        }
        adapter.messages.addAll(0, messages)
        adapter.notifyDataSetChanged()
        updateEmptyView()
    }

    fun scrollToBottom() {
        if (adapter.itemCount > 0) {
            binding.talkMessageRecyclerView.scrollToPosition(adapter.itemCount - 1)
        }
    }

    private fun updateEmptyView() {
        if (adapter.messages.isEmpty()) {
            binding.talkMessageEmptyView.visible()
            binding.talkMessageEmptyTextView.visible()
        } else {
            binding.talkMessageEmptyView.gone()
            binding.talkMessageEmptyTextView.gone()
        }
    }
}
