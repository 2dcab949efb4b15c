/*
 * Pairs a display title with a prop string, both defaulting to empty.
 */
package com.cylazo.model

import java.io.Serializable

data class LearnColumn(
        var title: String = "",
        var prop: String = ""
) : Serializable
