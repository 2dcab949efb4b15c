/*
 * Groups a string id, a nullable Long and a nested DurationGuide.
 */
package com.cylazo.model

import java.io.Serializable

data class DurationModel(
    var id: String? = null,
    var left: Long? = null,
    var guide: DurationGuide? = null
):Serializable
