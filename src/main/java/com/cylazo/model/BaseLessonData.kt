/*
 * Holds a lesson's image, colour, opacity and progress values read from JSON, and can be passed on
 * through Java serialization.
 */
package com.cylazo.model

import com.google.gson.annotations.SerializedName as JsonName
import java.io.Serializable

data class BaseLessonData(
    @field:JsonName("image")
    var image: String? = null,
    @field:JsonName("coverImage")
    var coverImage: String? = null,
    @field:JsonName("backgroundColor")
    var backgroundColor: String? = null,
    @field:JsonName("backgroundColorOpacity")
    var backgroundColorOpacity: Int? = null,
    @field:JsonName("imageLine")
    var imageLine: String? = null,
    @field:JsonName("imageLocation")
    var imageLocation: String? = null,
    @field:JsonName("learnedImage")
    var learnedImage: String? = null,
    @field:JsonName("iconPag")
    var iconPag: String? = null,
    @field:JsonName("progressColor")
    var progressColor: String? = null,
    @field:JsonName("unlearnedImage")
    var unlearnedImage: String? = null
) : Serializable
