/*
 * Bundles column and difficulty lists for filtering; either list may be null.
 */
package com.cylazo.discover2.model

import java.io.Serializable

data class Discover2FilterData(
    var columns: ArrayList<Discover2Column>? = null,
    var difficulties: ArrayList<Discover2Difficulty>? = null
) : Serializable
