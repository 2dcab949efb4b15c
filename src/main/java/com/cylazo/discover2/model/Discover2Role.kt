/*
 * A Serializable role record whose four nullable fields all default to null.
 */
package com.cylazo.discover2.model

import java.io.Serializable

data class Discover2Role(
    var id: Int? = null,
    var avatar: String? = null,
    var name: String? = null,
    var pinyin: String? = null,
) : Serializable
