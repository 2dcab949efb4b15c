/*
 * Holds title and body text, both defaulting to empty strings rather than null.
 */
package com.cylazo.model

import java.io.Serializable

data class VipDetailRuleModel (
    var title:String? = "",
    var body:String? = ""
):Serializable
