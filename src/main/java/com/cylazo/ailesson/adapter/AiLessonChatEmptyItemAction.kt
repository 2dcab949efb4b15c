package com.cylazo.ailesson.adapter

import com.cylazo.model.ChatMessageModel

// 空操作回调。
private val aiLessonChatEmptyItemAction = { _: Int, _: ChatMessageModel -> }
