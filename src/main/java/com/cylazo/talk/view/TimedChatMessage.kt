package com.cylazo.talk.view

import com.cylazo.model.ChatMessageModel

/**
 * Pairs a chat message with a Long timestamp.
 */
class TimedChatMessage(@JvmField val message: ChatMessageModel, @JvmField val timestamp: Long)
