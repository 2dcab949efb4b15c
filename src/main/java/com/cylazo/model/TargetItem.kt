/*
 * Serializable mutable item record with media, text, codes and help.
 */
package com.cylazo.model

import java.io.Serializable

/**
 * Every field is nullable with an empty, zero or null default, allowing no-argument construction.
 */
data class TargetItem(
    var audio: String? = "",
    var memo: String? = "",
    var category: Int? = 0,
    var id: Int? = 0,
    var image: String? = "",
    var title: String? = "",
    var text: String? = "",
    var explain: String? = "",
    var tone: Int? = 0,
    var type: Int? = 0,
    var image_width: Int? = 0,
    var image_height: Int? = 0,
    var help: LessonHelp? = null
): Serializable
