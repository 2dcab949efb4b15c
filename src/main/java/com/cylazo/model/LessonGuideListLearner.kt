package com.cylazo.model

import com.google.gson.annotations.SerializedName as b

/**
 * All three fields default to null, so a partial learner entry still parses.
 */
data class LessonGuideListLearner(
        @b("avatar")
        var avatar: String? = null,
        @b("nationality_image")
        var nationality_image: String? = null,
        @b("audio")
        var audio: String? = null
)
