/*
 * Serializable holder for nullable, mutable image, title and content strings.
 */
package com.cylazo.model

import java.io.Serializable

data class BaseDataFy(
        var image:String? = null,
        var title:String? = null,
        var content:String? = null
):Serializable{
    /**
     * Prints fields in constructor order, matching the format Kotlin generates for data classes.
     */
    override fun toString(): String {
        return "BaseDataFy(image=$image, title=$title, content=$content)"
    }

}
