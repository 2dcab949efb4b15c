/*
 * Groups a level's id, intro and lessons. Unlike CharacterLesson, it is not Serializable.
 */
package com.cylazo.model

data class CharacterLessons (
    val level_id: String?=null,
    val intro: CharacterIntro?=null,
    val lessons: ArrayList<CharacterLesson>?=null
)
