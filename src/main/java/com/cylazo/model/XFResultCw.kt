/*
 * Leaf of the nested tree: a nullable double sc and a nullable string w.
 */
package com.cylazo.model

data class XFResultCw(
        val sc: Double? = null,
        val w: String? = null
)
