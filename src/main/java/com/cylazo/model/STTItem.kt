package com.cylazo.model

import java.io.Serializable

/**
 * AI对话中使用的stt的返回列表
 */
data class STTItem(
    var id: String? = null,
    //语音地址
    var audio: String? = null,
    //语音识别内容
    var gtp4o_text: String? = null,
    var text: String? = null
) : Serializable
