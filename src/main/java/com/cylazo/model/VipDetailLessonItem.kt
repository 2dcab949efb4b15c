/*
 * Holds one entry of a lesson section, with text, image and icon references, colour strings,
 * keywords and four nullable integer flags.
 */
package com.cylazo.model

import java.io.Serializable
import java.util.ArrayList

/**
 * Every property defaults to null, so partial data still constructs, and Serializable lets it
 * travel inside VipDetailLesson's items list.
 */
data class VipDetailLessonItem(
    var content: String? = null,
    var icon: String? = null,
    var image: String? = null,
    var title: String? = null,
    var background_color: String? = null,
    var begin_color: String? = null,
    var end_color: String? = null,
    var number_color: String? = null,
    var label: String? = null,
    var keywords : ArrayList<String>? = null,
    var outer_show : Int? = null,
    var userStatus : Int? = null,
    var chaoStatus : Int? = null,
    var vipStatus : Int? = null,
) : Serializable {
    /**
     * Prints all fourteen properties in declaration order, with null values shown as null.
     */
    override fun toString(): String {
        return "VipDetailLessonItem(content=$content, icon=$icon, image=$image, title=$title, background_color=$background_color, begin_color=$begin_color, end_color=$end_color, number_color=$number_color, label=$label, keywords=$keywords, outer_show=$outer_show, userStatus=$userStatus, chaoStatus=$chaoStatus, vipStatus=$vipStatus)"
    }
}
