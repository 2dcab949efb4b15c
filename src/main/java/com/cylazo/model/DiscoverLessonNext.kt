/*
 * Three optional strings; only coll_id is a val, fixed once constructed.
 */
package com.cylazo.model

import java.io.Serializable

data class DiscoverLessonNext(
        var lid:String? = null,
        val coll_id:String? = null,
        var label:String? = null
) : Serializable
