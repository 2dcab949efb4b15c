/*
 * Serializable role record of avatar, gender, id and name, each defaulting to an empty string.
 */
package com.cylazo.model

import java.io.Serializable

data class BaseKewenRole(
    var avatar: String = "",
    var gender: String = "",
    var id: String = "",
    var name: String = ""
) : Serializable
