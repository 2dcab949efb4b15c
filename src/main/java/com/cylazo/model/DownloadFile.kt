/*
 * Mutable, non-Serializable download entry holding URL, location, file and data versions, an
 * optional lesson, and a flag that defaults to false.
 */
package com.cylazo.model

import com.cylazo.db.bean.LessonBean

data class DownloadFile(
    var type: String? = null,
    var url: String? = null,
    var tag: String? = null,
    var location: String? = null,
    var fileVer: String? = null,
    var dataVer: String? = null,
    var bean: LessonBean? = null,
    var isDiscover: Boolean  = false
)
