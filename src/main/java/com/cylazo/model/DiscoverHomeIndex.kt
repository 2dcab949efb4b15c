/*
 * Groups three nullable lists of DiscoverHomeIndexItem (modules, banner and recommend) into one
 * Serializable value; a missing list is null, not empty.
 */
package com.cylazo.model

import java.io.Serializable
import java.util.ArrayList

/**
 * The properties are val, so they cannot be reassigned, but each ArrayList can still be changed in
 * place.
 */
data class DiscoverHomeIndex(
    val modules: ArrayList<DiscoverHomeIndexItem>? = null,
    val banner: ArrayList<DiscoverHomeIndexItem>? = null,
    val recommend: ArrayList<DiscoverHomeIndexItem>? = null
) : Serializable
