/*
 * Serializable record of text fields plus a list of KeyModel entries.
 */
package com.cylazo.model

import java.io.Serializable
import java.util.ArrayList

/**
 * Strings default to empty except planB_content, which defaults to null, so checks on it must test
 * null; keys is val and cannot be reassigned.
 */
data class Label(
    var id:String? = "",
    var code:String? = "",
    var name: String? ="",
    var icon:String? = "",
    var image:String? = "",
    var content:String? = "",
    var planB_content:String? = null,
    var label:String? = "",
    var current_level:String? = "",
    val keys:ArrayList<KeyModel>? = null,
):Serializable
