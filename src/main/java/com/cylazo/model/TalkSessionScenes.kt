/*
 * Holds one talk scene's data in nullable fields that default to null, and derives access from
 * strategy alone. Serializing succeeds only if the nested list and object types are Serializable
 * too.
 */
package com.cylazo.model

import java.io.Serializable

data class TalkSessionScenes(
    var title: String? = null,
    var target: String? = null,
    var user_role: String? = null,
    var ai_role: String? = null,
    var type: String? = null,
    val strategy: Int? = null,
    var lesson_type: String? = null,
    var image: String? = null,
    var large_image: String? = null,
    var level_name: String? = null,
    var level_color: String? = null,
    var user_number: Int? = null,
    var is_free: String? = null,
    var id: String? = null,
    var tutor_id: String? = null,
    var session_type: String? = null,
    var charge_type: String? = null,
    var charge_num: Int? = null,
    var level: String? = null,
    var content: String? = null,
    var coin_num: Int? = null,
    var star: Int? = null,
    var sentences: ArrayList<LessonSentence>? = null,
    var topics: ArrayList<TalkSessionScenesTopic>? = null,
    var continue_session: ContinueSession? = null,
    var coll_id: String? = null,
    val info: DiscoverSceneInfo? = null,
) : Serializable {
    // Strategies 1 and 3 are free; strategy 2 is open without being free.
    fun isFree(): Boolean {
        // && binds before ||, so each side tests one value; a null strategy yields false, as does
        // 2.
        return strategy != null && strategy == 1 || strategy != null && strategy == 3
    }
    fun isOpen(): Boolean {
        // Any other strategy, such as 0 or null, leaves both checks false.
        return isFree() || strategy != null && strategy == 2
    }
}
