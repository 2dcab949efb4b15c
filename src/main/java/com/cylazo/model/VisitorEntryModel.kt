/*
 * Pairs an optional visitor with an optional list of users, serializable together.
 */
package com.cylazo.model

import java.io.Serializable

data class VisitorEntryModel(
    var visitor: User? = null,
    var users: ArrayList<User>? = null
): Serializable
