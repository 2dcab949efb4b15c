/*
 * Serializable record of four non-null strings, each defaulting to empty.
 */
package com.cylazo.model

import java.io.Serializable

data class CommentItem(
    var author: String = "",
    var location: String = "",
    var content: String = "",
    var image: String = ""
): Serializable {
}
