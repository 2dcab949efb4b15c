/*
 * Describes one tag with counters, text, image and nested type models; serializing succeeds only
 * if each MomentTypeModel in types is Serializable.
 */
package com.cylazo.model

import java.io.Serializable

data class MomentTag(
    var tag_id: String? = null,
    var moment_num: Int? = null,
    var post_num: Int? = null,
    var wenda_num: Int? = null,
    var name: String? = null,
    var image: String? = null,
    var intro: String? = null,
    var followed: String? = null,
    var types: ArrayList<MomentTypeModel>? = null
):Serializable
