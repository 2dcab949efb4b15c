package com.cylazo.model

import java.io.Serializable

/**
 * @param score 评分 总分
 * @param audio 音频地址
 *
 */
data class ScoreRecord (
    var text: String? = null,
    var score: Double? = null,
    var mark: Int? = null,
    var stJson: String? = null,
    val audio: String? = null
): Serializable
