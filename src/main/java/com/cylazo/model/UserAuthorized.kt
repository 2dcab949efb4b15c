/*
 * Carries a serializable code and message pair whose code starts at zero rather than null.
 */
package com.cylazo.model

import java.io.Serializable

data class UserAuthorized(
    var code: Int? = 0,
    var message: String? = ""
) : Serializable
