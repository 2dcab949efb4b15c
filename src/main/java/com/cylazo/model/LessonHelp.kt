/*
 * Plain Serializable record whose properties default to zero or empty strings instead of null.
 */
package com.cylazo.model

import java.io.Serializable

data class LessonHelp(
        var open: Int =0,
        var content: String = "",
        var created_at: Int = 0,
        var id: Int =0 ,
        var status: Int = 0,
        var target_id: Int =0,
        var type: String = "",
        var updated_at: Int = 0
): Serializable
