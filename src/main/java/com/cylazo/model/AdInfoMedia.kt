/*
 * Serializable description of an ad's media, with all four string fields nullable.
 */
package com.cylazo.model

import java.io.Serializable

data class AdInfoMedia (
    var aid:String? = null,
    var lang:String? = null,
    var type:String? = null,
    var url:String? = null,
): Serializable
