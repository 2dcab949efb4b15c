package com.cylazo.model

import java.io.Serializable

/**
 * Only the two word limits are non-null with defaults of 100 and 500, so they hold even when
 * absent; every flag is a nullable string.
 */
data class AiConfig(
    var show_chao_buy: String? = null,
    var show_wenda: String? = null,
    var show_wenda_ai: String? = null,
    var show_my_ai: String? = null,
    var show_exercise_ai: String? = null,
    var show_scene_ai: String? = null,
    var ai_wenda_charge: String? = null,
    val user_chinese_max_words: Int = 100,
    val user_other_max_words: Int = 500
) : Serializable {
    /** How many AI features and plus courses the VIP page lists (its AI and course rows show when above 0). */
    var ai_num: Int? = null
    var plus_course_num: Int? = null

    fun getAiNum(): Int = ai_num ?: 0

    fun getPlusCourseNum(): Int = plus_course_num ?: 0
}
