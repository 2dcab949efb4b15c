/*
 * Carries the icon, name and type strings that Gson reads from JSON; a missing key leaves its
 * property null.
 */
package com.cylazo.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ReviewMaterial (
@SerializedName("icon")
var icon: String? = null,

@SerializedName("name")
var name: String? = null,

@SerializedName("type")
var type: String? = null
) : Serializable
