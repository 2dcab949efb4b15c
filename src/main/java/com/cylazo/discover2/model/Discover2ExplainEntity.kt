/*
 * Models an explanation entry parsed from JSON, with its image under the image_url key and a
 * nullable list of details.
 */
package com.cylazo.discover2.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Discover2ExplainEntity(
    var id: Int? = null,
    var type: String? = null,
    var title: String? = null,
    var content: String? = null,
    @SerializedName("image_url")
    var imageUrl: String? = null,
    var details: ArrayList<Discover2ExplainDetail>? = null
) : Serializable
