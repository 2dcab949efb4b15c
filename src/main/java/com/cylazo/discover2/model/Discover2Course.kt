/*
 * Gson-mapped, Serializable description of one course entry, in which multi-word fields read
 * snake_case keys through @field annotations and single-word fields match their keys by name.
 */
package com.cylazo.discover2.model

import com.google.gson.annotations.SerializedName as JsonName

import java.io.Serializable

/**
 * Every field is nullable and defaults to null, so any key missing from the JSON leaves its field
 * null and callers must check each one.
 */
data class Discover2Course(
    var lid: Int? = null,
    @field:JsonName("column_id")
    var columnId: Int? = null,
    @field:JsonName("column_name")
    var columnName: String? = null,
    var title: String? = null,
    var intro: String? = null,
    var difficulty: Int? = null,
    @field:JsonName("difficulty_name")
    var difficultyName: String? = null,
    var duration: Int? = null,
    @field:JsonName("duration_label")
    var durationLabel: String? = null,
    @field:JsonName("cover_image")
    var coverImage: String? = null,
    var strategy: Int? = null,
    @field:JsonName("free_end_at")
    var freeEndAt: Long? = null,
    var finished: Int? = null,
    @field:JsonName("updated_at")
    var updatedAt: Long? = null,
    @field:JsonName("updated_at_text")
    var updatedAtText: String? = null
) : Serializable
