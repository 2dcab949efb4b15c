/*
 * Serializable unit record: string fields default to empty text, while level, data and collections
 * default to null.
 */
package com.cylazo.model

import java.io.Serializable

data class LessonUnit(
    var id: String = "",
    var no: String = "",
    var lid: String = "",
    var num: String = "",
    var title: String = "",
    var level: String? = null,
    var data: BaseLessonData? = null,
    var collections: ArrayList<LessonStart>? = null
) : Serializable {
}
