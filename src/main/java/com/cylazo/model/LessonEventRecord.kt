/*
 * Bundles LessonEvent entries, which default to an empty list and so are never null, with nullable
 * identifying metadata in one serializable value.
 */
package com.cylazo.model

import com.cylazo.db.bean.LessonEvent

import java.io.Serializable

data class LessonEventRecord(
    val records: ArrayList<LessonEvent> = arrayListOf(),
    val coll_id: String? = null,
    val uid: String? = null,
    val begin_at: String? = null,
    val is_guide: Int? = null,
    val primary_key: String? = null
) : Serializable
