/*
 * Holds two nullable strings read from the cn_slack and en_slack JSON keys; unlike the other
 * models here, it is not Serializable.
 */
package com.cylazo.model

import com.google.gson.annotations.SerializedName

data class STSlack (
@SerializedName("cn_slack")
var cnSlack: String? = null,

@SerializedName("en_slack")
var enSlack: String? = null
)
