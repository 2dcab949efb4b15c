/*
 * Serializable wrapper around one title string, which defaults to empty.
 */
package com.cylazo.model

import java.io.Serializable

data class Condition(
    var title: String = ""
): Serializable {
}
