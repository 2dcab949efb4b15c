package com.cylazo.talk.view

import com.cylazo.model.ChatMessageModel
import com.cylazo.model.TalkUser

/**
 * What a talk room view reports to its screen. Every member does nothing by default, so a
 * listener answers only what it handles.
 */
interface TalkRoomListener {
    fun onKick(id: String): Boolean = false
    fun onMore() {}
    fun onJoinGroup(msg: ChatMessageModel) {}
    fun onReload() {}
    fun onNextWord() {}
    fun onUserClick(user: TalkUser) {}
    fun onMicSwitch(open: Boolean) {}
    fun onShowOptions() {}
    fun onSendGift(count: Int, giftId: String, uids: String) {}
    fun onLeave() {}
    fun onReady(status: String) {}
    fun open() {}
    fun send(content: String): Boolean = false

    fun validateText(id: String): Boolean = onKick(id)
    fun validateInput(id: String): Boolean = onKick(id)
    fun onResult(count: Int, giftId: String, uids: String) = onSendGift(count, giftId, uids)
    fun onCloseChanged(close: Boolean) = onMicSwitch(!close)
    fun onReadyChanged(status: String) = onReady(status)
    fun next() = onNextWord()
    fun onPrimaryAction() = onReload()
    fun onSecondaryAction() = onMore()
    fun onBack() = onLeave()
    fun showUser(user: TalkUser) = onUserClick(user)
}
