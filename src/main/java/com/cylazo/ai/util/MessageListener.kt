/*
 * Declares what a chat message list offers its caller. The caller can fill, append, remove or
 * clear ChatMessageModel items. Single messages are found by id strings to change their state, id,
 * content or audio path. Audio playback and paging are controlled through the same interface.
 */
package com.cylazo.ai.util

import com.cylazo.model.ChatMessageContent
import com.cylazo.model.ChatMessageModel

interface MessageListener {
    /**
     * 设置数据
     */
    fun setChatList(data: ArrayList<ChatMessageModel>)
    /**
     * 添加消息
     */
    fun addMessage(item: ChatMessageModel)
    /**
     * 滚动到底部
     */
    fun scrollToBottom()
    /**
     * 清空
     */
    fun clear()
    /**
     * 播放
     */
    fun autoPlay(it: ChatMessageModel,complete:()->Unit = {})
    fun stopAudio()
    fun isPlaying(): Boolean
    fun updateMessageState(id: String?, state: String)
    fun getLastId(): String
    fun getListSize(): Int
    fun replaceMessageId(oldId: String, newId: String)
    /**
     * When the caller leaves append out, it is false.
     */
    fun setAudioPath(id: String?, path: String?, append: Boolean = false)
    fun updateContent(id: String?, content: ChatMessageContent)
    fun removeMessage(item: ChatMessageModel)
    fun hideLoading()

    /**
     * Only s_id and is_update are required. Every other argument defaults to null or false.
     */
    fun loadAiData(
        s_id: String,
        is_update: Boolean,
        txt: String?=null,
        manager_id: String?=null,
        trial_status: Boolean=false,
        item: ChatMessageModel?=null,
        scrollItem: ChatMessageModel?=null
    )

    /**
     * 加载更多
     */
    fun hasMoreData(): Boolean
    fun loadMore()
}
