/*
 * Holds one lesson section: title, popup title, content text and a nullable list of
 * VipDetailLessonItem entries, serializable as a whole.
 */
package com.cylazo.model

import java.io.Serializable
import java.util.ArrayList

data class VipDetailLesson(
    var content: String? = null,
    var items : ArrayList<VipDetailLessonItem>? = null,
    var title: String? = null,
    var popup_title: String? = null,
) : Serializable {
    /**
     * The items list prints through each element's own toString.
     */
    override fun toString(): String {
        return "VipDetailLesson(content=$content, items=$items, title=$title, popup_title=$popup_title)"
    }
}
