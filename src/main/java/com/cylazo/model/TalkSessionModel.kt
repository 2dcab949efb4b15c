/*
 * Describes one talk session: id fields, per-session counters, star, over flag, status, scene and
 * task goals.
 */
package com.cylazo.model

import java.io.Serializable
import java.util.ArrayList

/**
 * All properties are read-only and nullable with null defaults; Java serialization also needs the
 * scene and goal objects to be serializable.
 */
data class TalkSessionModel(
    val convId: String? = null,
    val created_at: Long? = null,
    val dialogue_num: Int? = null,
    val good_num: Int? = null,
    val last_message_id: String? = null,
    val miss_num: Int? = null,
    val perfect_num: Int? = null,
    val exp_num: Int? = null,
    val coin_num: Int? = null,
    val session_id: String? = null,
    val star: Int? = null,
    val is_over: Int? = null,
    val status: String? = null,
    val type: String? = null,
    val uid: String? = null,
    val scene: TalkSessionScenes? = null,
    val user_task_goals: ArrayList<TalkSessionTask>? = null
): Serializable
