/*
 * Holds experience-point inputs and derives per-activity contributions, treating null inputs as
 * zero.
 */
package com.cylazo.model

import java.io.Serializable

data class ExpParams(
    var duration_param: Double? = null,//每学习一分钟获得的经验值
    var duration: Double? = null,//学习时长
    var exr_param: Double? = null,//每做一道测试题获得的经验值
    var exr_count: Double? = null,//做测试题的题目数量
    var level_param: Double? = null,
    var learned_param: Double? = null,
    var exp: Double? = null
): Serializable{
    /**
     * Example: duration 30 times duration_param 2.0 gives 60.0; if either is null, the result is
     * 0.0.
     */
    val durationResult
        get() = (duration ?: 0.0) * (duration_param ?: 0.0)

    val exrResult
        get() = (exr_count ?: 0.0) * (exr_param ?: 0.0)
}
