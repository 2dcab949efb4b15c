/*
 * Serializable holder for two nullable strings, text and image_json, both null by default.
 */
package com.cylazo.model

import java.io.Serializable

data class LessonLoading(
    var text: String? = null,
    var image_json: String? = null,
) : Serializable
