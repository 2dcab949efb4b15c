/*
 * Serializable id, text and audio strings, defaulting to empty but nullable.
 */
package com.cylazo.model

import java.io.Serializable

data class Initial(
        var id:String?="",
        var text:String?="",
        var audio:String?=""
):Serializable
