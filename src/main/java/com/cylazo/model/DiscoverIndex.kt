/*
 * Holds a named section with its cover images and a nullable DiscoverLesson list; all fields
 * default to null.
 */
package com.cylazo.model

import java.io.Serializable

data class DiscoverIndex(
    var show_level: Int? = null,
    var name: String? = null,
    var intro: String? = null,
    var cover: String? = null,
    var night_cover: String? = null,
    var lessons: ArrayList<DiscoverLesson>? = null
):Serializable{
    /**
     * Prints lessons through each element's own toString.
     */
    override fun toString(): String {
        return "DiscoverIndex(show_level=$show_level, name=$name, intro=$intro, cover=$cover, night_cover=$night_cover, lessons=$lessons)"
    }
}
