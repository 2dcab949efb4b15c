package com.cylazo.im.util

import com.cylazo.ext.fromJson
import com.cylazo.ext.toJsonArray
import com.cylazo.im.model.Message
import com.cylazo.im.model.MessageCount
import com.cylazo.im.model.MessageViewItem

/** Reads the IM socket's commands for IMHelper: the payload of each is the JSON in Message.data. */
object MessageParser {

    /** Seconds between the pings that keep an opened connection alive. */
    fun getTimerSource(): Long = 30L

    /** An open that the server accepted (no error code) starts the pings. */
    fun parseOpen(message: Message, back: () -> Unit) {
        if (message.code.isNullOrEmpty() || message.code == "0" || message.code == "200") back()
    }

    fun parseUnreadCount(message: Message): Int =
        message.data?.fromJson(MessageCount::class.java)?.count?.toIntOrNull() ?: 0

    /** The conversation's notice, shown above the messages; an empty one is not passed on. */
    fun parseInfo(message: Message, back: (String) -> Unit) {
        val info = message.data
        if (!info.isNullOrEmpty()) back(info)
    }

    fun parseHistory(message: Message): ArrayList<MessageViewItem> = parseMessages(message)

    /** The messages of the payload in id order. */
    fun parseMessages(message: Message): ArrayList<MessageViewItem> {
        val list = message.data?.toJsonArray(MessageViewItem::class.java) ?: ArrayList()
        list.sort()
        return list
    }
}
