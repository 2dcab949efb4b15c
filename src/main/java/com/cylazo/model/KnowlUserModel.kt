/*
 * Holds an id, a type and four nullable integers, three of them mastery values.
 */
package com.cylazo.model

import java.io.Serializable

/**
 * Every field defaults to null, so an unset value stays distinguishable from zero.
 */
data class KnowlUserModel(
        var id: String? = null,
        var type: String? = null,
        var mastery:Int? = null,
        var last_mastery:Int? = null,
        var improve_mastery:Int? = null,
        var collect:Int? = null):Serializable
