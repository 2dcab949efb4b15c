/*
 * Serializable mutable record where every field is nullable and defaults to null, so any value may
 * be absent; progress is a Double, star and unlock are Ints, the rest are strings.
 */
package com.cylazo.model

import java.io.Serializable

data class LevelIndexItem(
        var type: String? = null,
        var title: String? = null,
        var content: String? = null,
        var level: String? = null,
        var active: String? = null,
        var summary: String? = null,
        var bgImage: String? = null,
        var coverImage: String? = null,
        var image: String? = null,
        var progress: Double? = null,
        var cups: String? = null,
        var star: Int? = null,
        var unlock: Int? = null,
        var action:String? = null
):Serializable
