/*
 * Holds one lesson's fields in a mutable, Serializable data class, nesting an optional
 * DiscoverLessonData; count, progress and review default to 0, not null.
 */
package com.cylazo.model

import java.io.Serializable

/**
 * Only strategy lacks a default, so every constructor call must pass it, even as null.
 */
data class DiscoverLesson(
        var id:String? = null,
        var finished:Int? = null,
        var title:String? = null,
        var intro:String? = null,
        var image:String? = null,
        var level_name:String? = null,
        var user_number:Int? = null,
        var location:String? = null,
        var count:Int? = 0,
        var progress:Int? = 0,
        var review:Int? = 0,
        var strategy:Int?,
        var data: DiscoverLessonData? = null
) : Serializable
