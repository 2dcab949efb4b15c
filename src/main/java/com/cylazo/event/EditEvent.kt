/*
 * Pairs an integer tag index with a string value, both immutable.
 */
package com.cylazo.event

class EditEvent(
    val tagIndex: Int,
    val value: String
)
