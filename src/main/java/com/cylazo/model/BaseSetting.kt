/*
 * Holds the boot_privacy value, intro text and privacy details read from JSON.
 */
package com.cylazo.model

import com.google.gson.annotations.SerializedName as JsonName
import java.io.Serializable

/**
 * A non-null privacy value must itself be Serializable, or Java serialization of this object
 * fails.
 */
data class BaseSetting(
    @field:JsonName("boot_privacy")
    var bootPrivacy: Int? = null,
    @field:JsonName("intro")
    var intro: String? = null,
    @field:JsonName("privacy")
    var privacy: Privacy? = null
): Serializable
