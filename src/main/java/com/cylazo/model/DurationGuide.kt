/*
 * Holds nullable text fields with nested DurationDiscount and DurationNext objects; every property
 * defaults to null.
 */
package com.cylazo.model

import java.io.Serializable

data class DurationGuide(
    var button: String? = null,
    var discount: DurationDiscount? = null,
    var label: String? = null,
    var next: DurationNext? = null,
    var title: String? = null,
    var title_keyword: String? = null
):Serializable
