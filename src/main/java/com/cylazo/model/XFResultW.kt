/*
 * Middle level of the tree: each item pairs an integer bg with its XFResultCw list.
 */
package com.cylazo.model

data class XFResultW(
        val bg: Int? = null,
        val cw: List<XFResultCw>? = null
)
