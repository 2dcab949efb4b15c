/*
 * Serializable description of a study section, with its type, titles, number, string-valued show
 * flags, head image and title, and an optional item list.
 */
package com.cylazo.model

import java.io.Serializable
import java.util.ArrayList

data class StudyFadeIn(
        var type:String? = null,
        var title:String? = null,
        var sub_title:String? = null,
        var no:String? = null,
        var show_ai_page:String? = null,
        var show_not_recommend:String? = null,
        var headImage:String? = null,
        var headTitle:String? = null,
        var items:ArrayList<StudyFadeInItem>? = null
): Serializable
