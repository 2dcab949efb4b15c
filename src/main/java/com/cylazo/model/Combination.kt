package com.cylazo.model

import java.io.Serializable

/**
 * Result starts at -1, meaning not yet checked; selected and answerUser hold the user's pick
 * beside the fixed answerText target.
 */
data class Combination(
    var id: Int? = null,// 组合id,
    var index: Int? = null,//顺序
    var text: String? = null,//汉字文本
    var pinyin: String? = null,//拼音
    val answerText:String? = null,//动画目标
    val answerPinyin:String? = null,//动画目标
    var answerUser:String? = null,//用户选择
    var answerUserPinyin:String? = null,//用户选择
    var selected:Boolean = false,//已选
    var result: Int = -1,
    var translation : String? = null //答案解析
) : Serializable {
    /** The state of the text in this slot (copied with it from the option picked; empty when cleared). */
    var status: String? = null

    /** The chip's look: 1 once its option was taken back and it stays as an empty chip. */
    var color: Int = 0
}
