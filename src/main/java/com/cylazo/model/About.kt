/*
 * Holds one text value, content, which defaults to an empty string.
 */
package com.cylazo.model

data class About(
    var content:String=""
)
