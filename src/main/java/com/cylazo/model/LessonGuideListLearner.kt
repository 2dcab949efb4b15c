package com.cylazo.model

import pb.b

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
