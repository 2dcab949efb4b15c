package com.cylazo.model

import com.google.gson.annotations.SerializedName as b
import java.io.Serializable

/**
 * Each key may be absent, leaving its field null; Serializable permits passing through Intents.
 */
data class ReviewMaterial (
@b("icon")
var icon: String? = null,

@b("name")
var name: String? = null,

@b("type")
var type: String? = null
) : Serializable
