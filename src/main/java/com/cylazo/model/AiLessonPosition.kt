/*
 * Holds a lesson position's type and title as nullable, serializable strings.
 */
package com.cylazo.model

import java.io.Serializable

data class AiLessonPosition(
    var position_type: String? = null,
    var title: String? = null,
):Serializable
