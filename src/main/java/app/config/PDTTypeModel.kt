/*
 * Pairs a type label with the lesson entities grouped under it.
 */
package app.config

import com.cylazo.model.LessonEntity

data class PDTTypeModel(
    val type: String,
    val list: List<LessonEntity>
)
