/*
 * Holds exercise settings; every field is mutable, nullable and null by default.
 */
package com.cylazo.model

import java.io.Serializable
import java.util.ArrayList

/**
 * Serializing an instance fails at runtime if any PxtAudio in pxt_audios is not Serializable.
 */
data class ExerciseConfig(
        var pxt: ArrayList<String>? = null,
        var pxt_audios: ArrayList<PxtAudio>? = null,
        var xktc: String? = null,
        var xctk_4x1: String? = null,
        var xctk_4x2: String? = null,
        var xctk_4x1_items: String? = null,
        var xctk_4x1_items_pinyin: String? = null,
        var xctk_4x2_items: String? = null,
        var enabled_types: String? = null
) : Serializable
