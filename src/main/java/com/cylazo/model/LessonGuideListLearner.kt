/*
 * Gson-mapped learner with avatar, nationality image and audio strings, each null when absent from
 * the JSON.
 */
package com.cylazo.model

import com.google.gson.annotations.SerializedName

data class LessonGuideListLearner(
        @SerializedName("avatar")
        var avatar: String? = null,
        @SerializedName("nationality_image")
        var nationality_image: String? = null,
        @SerializedName("audio")
        var audio: String? = null
)
