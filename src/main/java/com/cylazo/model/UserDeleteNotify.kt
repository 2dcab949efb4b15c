/*
 * Groups two nullable strings, empty by default, with an item list that defaults to null.
 */
package com.cylazo.model

import java.io.Serializable

data class UserDeleteNotify(
    var notify: String? = "",
    var verify: String? = "",
    var account: ArrayList<UserDeleteNotifyItem>? = null
) : Serializable
