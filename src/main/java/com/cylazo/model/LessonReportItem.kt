/*
 * One report entry whose accuracy, strategy, finished, title, icon and content may be null; only
 * type is declared non-null.
 */
package com.cylazo.model

import java.io.Serializable

data class LessonReportItem (
        var accuracy: Int? = null,
        var strategy: String? = null,
        var type: String = "",
        var finished: String? = null,
        var title: String? = null,
        var icon: String? = null,
        var content: String? = null
): Serializable
