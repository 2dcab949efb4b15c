/*
 * Read-only holder of two nullable string lists, inApp and subs, each null unless given.
 */
package com.cylazo.model

data class BasisGoogleProducts(
    val inApp: ArrayList<String>? = null,
    val subs: ArrayList<String>? = null
)
