/*
 * Serves as the refresh, load-more and switch callback for several talk and Q&A screens. run casts
 * the stored activity according to type, while onLoadMore and onCheckedChanged each assume one
 * fixed activity class. run reloads data: Q&A messages, older chat history, session details over
 * the socket, Q&A detail, or the session list.
 */
package com.cylazo.talk

import com.jalvemex.library.base.BaseActivity
import com.cylazo.model.ChatMessageModel
import com.cylazo.talk.util.TalkSocketManager
import task.ActionTask
import widget.SwitchListener
import app.ui3.setVisibleOrGone as showOrGone
import widget.Callback2
import widget.RefreshLayout

class TalkEventHandler(private val activity: BaseActivity, private val type: Int) : ActionTask, SwitchListener,
    Callback2 {
    override fun run() {
        when(type){
            2->{
                (activity as QaChatActivity).loadMessages(null)
            }
            3->{
                val chatActivity = activity as TalkChatActivity
                // The refresh spinner stops at once because the history is requested over the
                // socket. The id of the first message in the list is passed as the anchor, or null
                // when the list is empty.
                chatActivity.binding.talkChatRefreshLayout.isRefreshing = false
                val list = chatActivity.adapter.messages
                TalkSocketManager.loadChatHistory(null, chatActivity.chatId, if (list.isEmpty()) null else (list[0] as ChatMessageModel).id)
            }
            4->{
                val sessionId = (activity as TalkChatSettingActivity).sessionId
                val params = TalkSocketManager.buildCommonParams()
                params["session_id"] = sessionId
                params["cmd"] = "chat_session_detail"
                TalkSocketManager.sendCommand("chat_session_detail", params)
            }
            0->{
                (activity as QADetailActivity).loadData()
            }
            else->{
                val sessionActivity = activity as TalkSessionActivity
                // Skips a reload while the session list is already loading, so repeated pulls
                // don't stack requests.
                if(!sessionActivity.isLoading){
                    sessionActivity.loadData()
                }
            }
        }
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        val contributeActivity = activity as TalkContributeActivity
        // Advances the page only when more pages exist and nothing is loading. Setting isLoading
        // before loadData blocks further load-more calls until the activity clears it; for
        // example, page 1 becomes 2 for exactly one request.
        if(contributeActivity.hasMore) {
            if(!contributeActivity.isLoading){
                contributeActivity.isLoading = true
                contributeActivity.page++
                contributeActivity.loadData()
            }
        }
    }

    override fun onCheckedChanged(value: Boolean) {
        (activity as QAPushActivity).binding.aiPushAnimation.showOrGone(value)
    }
}
