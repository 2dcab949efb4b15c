/*
 * Holds one medal's data as mutable, nullable properties that all default to null, so it can be
 * built with no arguments.
 */
package com.cylazo.model

import java.io.Serializable

/**
 * Flags such as is_get, allow_wear and is_wear are kept as strings, not booleans.
 */
data class MedalModel(
    var medal_id:Int? = null,
    var is_get:String? = null,
    var allow_wear:String? = null,
    var match_num:Long? = null,
    var target_num:Long? = null,
    var grey_icon:String? = null,
    var small_icon:String? = null,
    var icon_json:String? = null,
    var full_json:String? = null,
    var level:String? = null,
    var max_level:String? = null,
    var sublevel:String? = null,
    var name:String? = null,
    var type:String? = null,
    var is_wear:String? = null,
    var show_progress:String? = null,
    var description:MedalDesc? = null
):Serializable
