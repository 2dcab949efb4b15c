/*
 * Serializable line record with no key mappings, defaulting to zero and empty strings.
 */
package com.cylazo.course.view.markdown

import java.io.Serializable

data class MarkLineTextModel(
    var type: Int = 0,
    var oldText: String = "",
    var text: String = ""
) : Serializable
