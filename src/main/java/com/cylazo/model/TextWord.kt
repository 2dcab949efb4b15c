/*
 * Wraps one optional audio string in a Serializable value.
 */
package com.cylazo.model

import java.io.Serializable

data class TextWord(
        val audio: String? = null
): Serializable{}
