/*
 * Serializable pair of a key string and its colour string, both nullable.
 */
package com.cylazo.model

import java.io.Serializable

data class TalkKey(
    var color: String?= null,
    var key: String?= null
): Serializable
