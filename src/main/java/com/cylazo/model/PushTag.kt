/*
 * Pairs a key with a nullable list of tag strings, both defaulting to null.
 */
package com.cylazo.model

import java.io.Serializable

data class PushTag(
    var key: String? = null,
    var tag: ArrayList<String>? = null
): Serializable {}
