package com.cylazo.talk

import android.os.Bundle
import app.binding2.TalkSessionBinding
import com.cylazo.base.CylaZoBaseActivity
import com.cylazo.talk.adapter.TalkSessionAdapter
import com.cylazo.talk.util.TalkSocketManager

/**
 * The user's chat sessions; new messages arrive through TalkMessageHandler kind 2 (TalkUiTask 4)
 * and each row opens TalkChatActivity.
 */
class TalkSessionActivity : CylaZoBaseActivity() {

    val binding: TalkSessionBinding by lazy { TalkSessionBinding.inflate(layoutInflater) }
    val layout get() = binding

    val adapter by lazy { TalkSessionAdapter(TalkSessionSaver()) }
    val sessionAdapter get() = adapter

    /** Socket messages for the session list (TalkMessageHandler kind 2). */
    val messageListener = TalkMessageHandler(this, 2)

    var isLoading = false

    override fun initView(savedInstanceState: Bundle?) {
        setContentView(binding.root)
        binding.topBarLayout.back.setOnClickListener { finish() }
        binding.talkSessionRecyclerView.adapter = adapter
        binding.talkSessionRefreshLayout.setOnRefreshListener { loadData() }
        TalkSocketManager.addListener(messageListener)
        loadData()
    }

    /** The session list comes over the socket (chat_receive_sessions, TalkMessageHandler kind 2). */
    fun loadData() {
        val params = TalkSocketManager.buildCommonParams()
        params["cmd"] = "chat_sessions"
        isLoading = !TalkSocketManager.sendCommand("chat_sessions", params)
        binding.talkSessionRefreshLayout.isRefreshing = false
    }

    override fun onDestroy() {
        TalkSocketManager.removeListener(messageListener)
        super.onDestroy()
    }
}
