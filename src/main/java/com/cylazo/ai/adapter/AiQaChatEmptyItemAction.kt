package com.cylazo.ai.adapter

import com.cylazo.model.ChatMessageModel

// 空操作回调。
private val aiQaChatEmptyItemAction = { _: Int, _: ChatMessageModel -> }
