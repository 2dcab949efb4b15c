/*
 * Holds one moment as a flat, fully mutable record of optional fields; the question and answers
 * fields reuse this same type, so a moment can contain other moments.
 */
package com.cylazo.model

import java.io.Serializable
import java.util.ArrayList

/**
 * Every property has a default, null except lineCount and moreOpenStatus at -1, so an instance can
 * be built empty and filled later. Since equals and hashCode cover all these var properties,
 * changing one while the object sits in a hash-based collection can make it unfindable.
 * Serializing an instance also needs any non-null nested values to be Serializable.
 */
data class MomentModel(
    var id: String? = null,
    var uid: String? = null, // 用户id
    var type: String? = null, // 动态类型
    var image: String? = null, // 封面
    var intro: String? = null, // 标题
    var action: String? = null, // 跳转行为
    var content: String? = null, // 内容
    var contentTranslation: String? = null, // 内容翻译
    var images: ArrayList<String>? = null, // 图片
    var video: String? = null, // 视频
    var video_image: String? = null,
    var audio: String? = null, // 语音
    var audio_duration: Int? = null,
    var is_ai: Int? = null, // 是ai
    var show_ai: Int? = null,
    var is_top: Int? = null, // 是否置顶
    var is_true: Int? = null, // 是否实名
    var allow_true: Int? = null, // 是否允许实名
    var is_marvel: Int? = null, // 是否是惊人之作
    var visible: Int? = null,
    var zan_num: Int? = null, // 赞数
    var gift_num: Int? = null, // 礼物数
    var comment_num: Int? = null, // 评论数
    var answer_num: Int? = null, // 回答数
    var collect_num: Int? = null, // 收藏数
    var collected: Int? = null, // 是否当前用户收藏过
    var follow_num: Int? = null, // 关注数
    var followed: Int? = null, // 是否当前用户被关注过
    var zaned: Int? = null, // 是否当前用户点赞过
    var user: User? = null, // 用户信息
    var lineCount: Int? = -1, // 文本行数
    var moreOpenStatus: Int? = -1,
    var created_at: Long? = null,
    var deleted_at: Long? = null,
    var zans: ArrayList<MomentZan>? = null, // 点赞用户
    var disabledTags: ArrayList<MomentTag>? = null, // 隐藏的标签
    var tags: ArrayList<MomentTag>? = null, // 标签
    var sentence: LessonSentence? = null, // 话题
    var question: MomentModel? = null,
    var answers: ArrayList<MomentModel>? = null, // 回答
) : Serializable
