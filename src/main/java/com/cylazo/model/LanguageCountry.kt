/*
 * Pairs a non-null id and name with an optional image; not Serializable.
 */
package com.cylazo.model

data class LanguageCountry(
        var id:String = "",
        var name:String = "",
        var image:String? = ""
)
