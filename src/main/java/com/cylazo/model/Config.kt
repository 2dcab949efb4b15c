/*
 * Holds the nullable settings for how a question is shown and played, as one Serializable value.
 * The translation property reads and writes the same field as showTranslation.
 */
package com.cylazo.model

import java.io.Serializable

/**
 * Every constructor parameter has a default, so Kotlin also generates a no-argument constructor.
 * mode defaults to 1, while the other Int fields default to 0 or null.
 */
data class Config(
    var audio: Boolean? = false,
    var image: Boolean? = false,
    var itemsAlgo: Boolean? = false,
    var items: String? = "",
    var itemsPinyin: Boolean? = false,
    var itemsAudio: Boolean? = false,
    var answerAudio: Boolean? = false,// 选项是否播放
    var stroke: Int? = 0,
    var inputTips: String? = null,
    var maxItemsCount: Int? = 0,
    var minItemsCount: Int? = 0,
    var listening: String? = null,
    var question: Boolean? = false,
    var questionPinyin: Boolean? = false,
    var subtype: String? = null,
    var subject: String? = "",
    var aiChao: Int? = null,
    var mode: Int? = 1,
    var repost: Int? = null,
    var subjectPinyin: Boolean? = false, // 是否显示拼音

    var showTranslation: ConfigTranslation? = null // 是否展示翻译
): Serializable {
    /** [showTranslation] under the name the ECNU exercise builder sets. */
    var translation: ConfigTranslation?
        get() = showTranslation
        set(value) {
            // The alias has no backing field of its own. Because it is declared in the class body,
            // equals, hashCode and copy see only showTranslation.
            showTranslation = value
        }
}
