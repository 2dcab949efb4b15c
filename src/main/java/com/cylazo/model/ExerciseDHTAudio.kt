/*
 * Pairs nullable text and audio strings, which Gson reads from the JSON keys text and audio.
 */
package com.cylazo.model

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class ExerciseDHTAudio(
        @SerializedName("text")
        var text: String? = null,
        @SerializedName("audio")
        var audio: String? = null
): Serializable
