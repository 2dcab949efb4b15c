/*
 * Holds one lesson's fields. Every property is nullable and defaults to null, and Serializable
 * lets instances pass through Java serialization.
 */
package com.cylazo.model

import java.io.Serializable

data class CharacterLesson(
    val lesson_id: String?=null,
    val active: String?=null,
    val developing: Int?=null,
    val num: Int?=null,
    val count: String?=null,
    val user_num: Int?=null,
    val stars: Int?=null,
    val accuracy: Int?=null,
) : Serializable
