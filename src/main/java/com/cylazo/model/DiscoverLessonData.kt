/*
 * Serializable because DiscoverLesson nests it, and Java serialization needs nested objects
 * serializable too.
 */
package com.cylazo.model

import java.io.Serializable

data class DiscoverLessonData(
        var coverImage:String? = null,
        var progressColor:String? = null,
) : Serializable
