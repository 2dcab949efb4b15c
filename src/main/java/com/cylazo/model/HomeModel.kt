/*
 * Bundles lessons, profile, previous and next level, server time and level test; lessons starts
 * empty and the rest start null.
 */
package com.cylazo.model

data class HomeModel(
        var lessons: List<BaseLesson> = emptyList(),
        var profile: User? = null,
        var prevLevel: Int? = null,
        var nextLevel: Int? = null,
        var serverTime: Int? = null,
        var levelTest: HomeLevelTest? = null
)
