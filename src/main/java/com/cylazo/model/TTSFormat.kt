/*
 * Serializable value pair of optional pattern and replace strings, both defaulting to null.
 */
package com.cylazo.model

import java.io.Serializable

data class TTSFormat(val pattern: String? = null, val replace: String? = null): Serializable
