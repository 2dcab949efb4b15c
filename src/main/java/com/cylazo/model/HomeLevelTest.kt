/*
 * Holds a level test's text details plus the user's numeric results, each field mutable and
 * defaulted.
 */
package com.cylazo.model

data class HomeLevelTest(
        var id: String = "",
        var level: String = "",
        var title: String = "",
        var description: String? = "",
        var duration: String? = "",
        var cert: String? = "",
        var userScore: Int? = 0,
        var userGrade: Int? = 0,
        var userStatus: Int? = 0,
        var star: Int? = -1,
        var unlock: Int = 0
)
