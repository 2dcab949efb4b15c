/*
 * Serializable list of User entries with count, exp, lid and title, all defaulting to non-null
 * values.
 */
package com.cylazo.model

import java.io.Serializable

data class UserModel(
    var count: Int = 0,
    var exp: Int = 0,
    var lid: Int = 0,
    var title: String = "",
    var users: ArrayList<User> = arrayListOf()
) : Serializable
