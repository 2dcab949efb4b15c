/*
 * Serializable record that ties an optional user and comment to an id and type.
 */
package com.cylazo.model

import java.io.Serializable

data class MomentZan(
        var id: String? = null, var type: String? = null,
        var user: User? = null,
        var comment: MomentComment? = null
) : Serializable

{
}
