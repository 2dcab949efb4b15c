/*
 * Mutable record of four non-null string fields, each defaulting to an empty string.
 */
package com.cylazo.model

data class Country(
    var id: String = "",
    var name: String = "",
    var image: String = "",
    var intl: String = ""
)
