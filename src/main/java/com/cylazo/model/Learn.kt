/*
 * Groups a title, a column list and an item list, each defaulting to empty and all Serializable.
 */
package com.cylazo.model

import java.io.Serializable

data class Learn(
        var title: String = "",
        var columns: List<LearnColumn> = emptyList(),
        var items: List<LearnItem> = emptyList()
) : Serializable
