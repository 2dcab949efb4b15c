/*
 * Five Serializable String fields, title through action, each defaulting to an empty string.
 */
package com.cylazo.model

import java.io.Serializable

data class Plan(
    var title: String = "",
    var subtitle: String = "",
    var button: String = "",
    var image: String = "",
    var action: String = ""
) : Serializable
