/*
 * Holds one study item's text, styling and image fields; every property defaults to null, which
 * gives a no-argument constructor.
 */
package com.cylazo.model

import java.io.Serializable

data class StudyFadeInItem(
    var id: String? = null,
    var title: String? = null,
    var content: String? = null,
    var progressColor: String? = null,
    var no: String? = null,
    var level: String? = null,
    var type: String? = null,
    var learnedImage: String? = null,
    var unlearnedImage: String? = null,
    var ai_finished: Int? = null
) : Serializable
