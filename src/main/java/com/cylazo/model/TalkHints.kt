/*
 * Serializable holder of content text plus an optional ArrayList of TalkKey entries.
 */
package com.cylazo.model

import java.io.Serializable
import java.util.ArrayList

data class TalkHints(
        var content: String? = null,
        var keys: ArrayList<TalkKey>? = null
): Serializable
