/*
 * Describes one level. Every property defaults to null, so an instance can be built from partial
 * data.
 */
package com.cylazo.model

import java.io.Serializable

data class CharacterLevel (
    val level_id: String?=null,
    val name: String?=null,
    val summary: String?=null,
    val icon: String?=null,
    val background: String?=null,
    val lesson_color: String?=null,
    val total: Int?=null,
    val progress: Int?=null
) : Serializable
