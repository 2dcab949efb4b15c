/*
 * Holds an AI lesson process id and title as nullable strings; the empty body adds nothing.
 */
package com.cylazo.model

import java.io.Serializable

data class AiLessonProcess(
    var id:String? = null,
    var title:String? = null
): Serializable {
}
