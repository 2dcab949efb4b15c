/*
 * Serializable mutable record whose strings default to empty, score to 0.0 and items to an empty
 * list; description and duration may still be set to null.
 */
package com.cylazo.model

import java.io.Serializable

data class LevelTest(
        var id: String = "",
        var task_id: String = "",
        var level: String = "",
        var location: String = "",
        var title: String = "",
        var subtitle: String = "",
        var file_ver:String = "",
        var data_ver:String = "",
        var description: String? = "",
        var duration: String? = "",
        var score: Double = 0.0,
        var items: List<LevelTestItem> = emptyList()
):Serializable
