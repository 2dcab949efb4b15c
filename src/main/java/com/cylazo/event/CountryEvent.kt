/*
 * Carries four required values: name, id and intl strings plus an integer tag.
 */
package com.cylazo.event

class CountryEvent(
    val name: String,
    val id: String,
    val intl: String,
    val tag:Int
)
