/*
 * Serializable holder pairing a nullable difficulty number with its name.
 */
package com.cylazo.discover2.model

import java.io.Serializable

data class Discover2Difficulty(
    var difficulty: Int? = null,
    var name: String? = null
) : Serializable
