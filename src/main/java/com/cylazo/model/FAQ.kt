/*
 * Serializable FAQ entry whose strings default to empty and whose weight defaults to zero.
 */
package com.cylazo.model

import java.io.Serializable

data class FAQ (
        var id: String="",
        var title: String="",
        var weight: Int=0,
        var action: String=""
): Serializable
