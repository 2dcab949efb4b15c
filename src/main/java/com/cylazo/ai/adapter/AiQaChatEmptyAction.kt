package com.cylazo.ai.adapter

// 空操作回调。
private val aiQaChatEmptyAction = { }
