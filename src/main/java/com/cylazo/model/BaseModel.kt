/*
 * Gathers background size and image, thumbs, aliases, roles, lessons, level, experience and
 * version in one mutable holder.
 */
package com.cylazo.model

/**
 * Every property except thumbs and st has a non-null default, so an instance can be built with no
 * arguments; level starts as the text "1".
 */
data class BaseModel(
    var aliases: List<BaseAliase> = emptyList(),
    var thumbs: BaseThumbs? = null,
    var bgHeight: Int = 0,
    var bgImage: String = "",
    var bgWidth: Int = 0,
    var kewenRoles: List<BaseKewenRole> = emptyList(),
    var lessons: List<BaseLesson> = emptyList(),
    var level: String = "1",
    var exp: Int = 0,
    var begin_exp: Int = 0,
    var version: String = "",
    var st: STSlack? = null
)
