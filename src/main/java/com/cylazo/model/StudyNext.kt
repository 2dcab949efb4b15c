/*
 * Pairs action and button strings with optional StudyNextData, all nullable.
 */
package com.cylazo.model

import java.io.Serializable

data class StudyNext(
        var action: String? = null,
        var button: String? = null,
        var data: StudyNextData? = null
) : Serializable
