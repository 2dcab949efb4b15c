/*
 * Serializable holder of two nullable strings, type and name, both defaulting to null.
 */
package com.cylazo.model

import java.io.Serializable

data class DiscoverExtensionCategory(
    var type: String? = null,
    var name: String? = null

) : Serializable
