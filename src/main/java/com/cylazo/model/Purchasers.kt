/*
 * Holds a user list, a text total and an interval; the defaults are empty, empty and 5, so no
 * field starts null.
 */
package com.cylazo.model

import java.io.Serializable

data class Purchasers(
    var users: List<User> = emptyList(),
    var user_total: String = "",
    var interval: Int = 5
): Serializable {}
