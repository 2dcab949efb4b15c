/*
 * Holds one mutable, nullable format string that starts as null.
 */
package com.cylazo.model

data class BaseThumbs(
    var format: String? = null
)
