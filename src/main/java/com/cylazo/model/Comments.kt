/*
 * Serializable title plus a list of CommentItem entries, both defaulting to empty.
 */
package com.cylazo.model

import java.io.Serializable

data class Comments(
    var items: List<CommentItem> = emptyList(),
    var title: String = ""
) : Serializable {
}
