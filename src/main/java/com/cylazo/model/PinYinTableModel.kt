/*
 * One table entry: id, text and audio start empty but may be null, and item defaults to null.
 */
package com.cylazo.model

import java.io.Serializable

data class PinYinTableModel(
    var id: String? = "",
    var type: Int = 0,
    var text: String? = "",
    var audio: String? = "",
    var item: PinYinItem? = null,
    var isTitle: Boolean = false
) : Serializable
