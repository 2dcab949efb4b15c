/*
 * Serializable value and name pair, where value defaults to -1 and name to an empty string.
 */
package com.cylazo.model

import java.io.Serializable

data class UserPloy(
    var value: Int? = -1,
    var name: String? = ""
): Serializable
