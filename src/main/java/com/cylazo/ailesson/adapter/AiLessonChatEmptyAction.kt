package com.cylazo.ailesson.adapter

// 空操作回调。
private val aiLessonChatEmptyAction = { }
