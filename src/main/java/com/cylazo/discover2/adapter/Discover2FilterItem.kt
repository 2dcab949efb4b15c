/*
 * Holds an integer id paired with a name string; as a data class, equality compares both fields.
 */
package com.cylazo.discover2.adapter

data class Discover2FilterItem(
    @JvmField val id: Int,
    @JvmField val name: String
)
