/*
 * Holds four string fields; all have defaults, so a no-argument constructor is generated.
 */
package com.cylazo.model

import java.io.Serializable

data class LearnItem(
        var level: String = "",
        var outcomes: String = "",
        var cert: String = "",
        var vocab: String = ""
) : Serializable
