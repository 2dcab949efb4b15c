/*
 * Wraps a nullable list of level items, where null and empty stay distinct.
 */
package com.cylazo.model

import java.io.Serializable

data class DiscoverLevel(
    var items: ArrayList<DiscoverLevelItem>? = null
) : Serializable {
}
