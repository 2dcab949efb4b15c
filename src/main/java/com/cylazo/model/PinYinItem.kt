/*
 * Describes one entry with nullable fields whose items list nests further entries of the same
 * type.
 */
package com.cylazo.model

import java.io.Serializable

data class PinYinItem(
    var id:String? = "",
    var text:String? = "",
    var items: List<PinYinItem>? = listOf(),
    var pinyin:String? = "",
    var audio:String? = "",
    var tone:String? = ""

) : Serializable
