package com.cylazo.model

import com.google.gson.annotations.SerializedName as b

/**
 * Not Serializable, unlike its neighbours; either slack string may be null when missing.
 */
data class STSlack (
@b("cn_slack")
var cnSlack: String? = null,

@b("en_slack")
var enSlack: String? = null
)
