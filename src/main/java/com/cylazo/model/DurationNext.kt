/*
 * Carries two nullable strings and a nullable Int, each defaulting to null.
 */
package com.cylazo.model

import java.io.Serializable

data class DurationNext(
    var label: String? = null,
    var progress: Int? = null,
    var title: String? = null
):Serializable
