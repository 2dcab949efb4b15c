/*
 * Applies chat messages to TalkChatActivity's adapter on the thread that runs it. The public
 * constructor is chosen by argument order: (activity, message) gives mode 0, one live message, and
 * (message, activity) gives mode 1, a history page carried in message.messages.
 */
package com.cylazo.talk

import com.cylazo.model.ChatMessageModel

class TalkChatMessageTask private constructor(
    private val mode: Int,
    private val message: ChatMessageModel,
    private val activity: TalkChatActivity
) : Runnable {

    constructor(message: ChatMessageModel, activity: TalkChatActivity) :
            this(1, message, activity)

    constructor(activity: TalkChatActivity, message: ChatMessageModel) :
            this(0, message, activity)

    override fun run() {
        when (mode) {
            0 -> {
                // 处理新接收消息
                activity.adapter.addOrUpdateMessage(message)
                // The target is messages.size, one past the last index, which scrolls to the end
                // of the list.
                activity.binding.talkChatRecyclerView.smoothScrollToPosition(
                    activity.adapter.messages.size
                )
            }

            else -> {
                // 处理历史消息列表
                message.messages?.let { newMessages ->
                    val adapter = activity.adapter
                    val oldMessages = adapter.messages

                    // Entries whose id is already in the list are dropped; with old ids [5, 6] and
                    // incoming [3, 4, 5], only [3, 4] remain.
                    val filtered = newMessages.filterNot { new ->
                        oldMessages.any { it.id == new.id }
                    }

                    // Inserted at index 0 so history sits above the current messages;
                    // updateShowTimes runs after the insert so it sees the final order.
                    oldMessages.addAll(0, filtered)
                    adapter.updateShowTimes()

                    // The first history load scrolls to the bottom once; later loads keep position
                    // by offsetting by the number of entries added.
                    if (activity.scrollToBottomPending) {
                        activity.scrollToBottomPending = false
                        activity.binding.talkChatRecyclerView.smoothScrollToPosition(oldMessages.size)
                    } else {
                        // With 2 entries added, position 2 is the item that was previously first.
                        activity.binding.talkChatRecyclerView.scrollToPosition(filtered.size)
                    }
                }
            }
        }
    }
}
