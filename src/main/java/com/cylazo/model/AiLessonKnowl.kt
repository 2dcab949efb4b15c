package com.cylazo.model

import java.io.Serializable

/**
 * isShow is the only mutable field; id, type and text stay fixed after construction and may each
 * be null.
 */
data class AiLessonKnowl(
        val id: String? = null,
        val type: String? = null,
        val text: String? = null,
        var isShow: Boolean? = null
): Serializable {

    /** The same flag as [isShow], under the name the lesson views write. */
    var show: Boolean?
        get() = isShow
        @JvmName("setShowFlag") set(value) {
            isShow = value
        }
}
