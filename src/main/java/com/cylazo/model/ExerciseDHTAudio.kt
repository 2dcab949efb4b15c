package com.cylazo.model

import java.io.Serializable

import com.google.gson.annotations.SerializedName as b

/**
 * Both fields are nullable with null defaults, so an entry may lack text or audio.
 */
data class ExerciseDHTAudio(
        @b("text")
        var text: String? = null,
        @b("audio")
        var audio: String? = null
): Serializable
