/*
 * Holds nullable name, image and action strings, and is not Serializable.
 */
package com.cylazo.model

data class HomeActivityV2(
    var name: String? = null,
    var image: String? = null,
    var action: String? = null
)
