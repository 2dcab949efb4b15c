/*
 * Pairs a label with a text, both nullable and empty by default.
 */
package com.cylazo.model

import java.io.Serializable

data class UserDeleteNotifyItem(
    var label: String? = "",
    var text: String? = ""
) : Serializable
