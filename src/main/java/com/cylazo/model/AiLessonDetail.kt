/*
 * Groups one lesson session's fields into a serializable data class in which every field may be
 * null.
 */
package com.cylazo.model

import java.io.Serializable
import java.util.ArrayList

/**
 * Every field except strategy defaults to null, so each constructor call must pass strategy,
 * although null is accepted.
 */
data class AiLessonDetail(
        var charge_num: Int? = null,
        var session_id: String? = null,
        var title: String? = null,
        var updated_at: Long? = null,
        var role: AiRole? = null,
        var process: ArrayList<AiLessonProcess>? = null,
        var positions: ArrayList<AiLessonPosition>? = null,
        val collection: LessonStart? = null,
        var files:ArrayList<String>? = null,
        var continue_session:ContinueSession? = null,
        var kewen:KewenEntity? = null,
        var strategy:Int?,
        var study_next: StudyNext? = null,
        var show_abandon:String? = null
): Serializable
