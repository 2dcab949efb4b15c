/*
 * Serializable pair of optional title and content strings, both null by default.
 */
package com.cylazo.model

import java.io.Serializable

data class ClockShieldRule(
    var title:String?=null,
    var content:String?=null
):Serializable
