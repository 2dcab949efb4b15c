/*
 * Holds a text content string with an optional list of keywords.
 */
package com.cylazo.model

import java.io.Serializable
import java.util.ArrayList

data class VipDetailPlanTitle (
    var content:String? = null,
    var keywords:ArrayList<String>? = null
): Serializable
