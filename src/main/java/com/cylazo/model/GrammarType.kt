/*
 * Gson model of a grammar category; total and count are kept as strings, so callers must parse
 * them before doing arithmetic.
 */
package com.cylazo.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName as JsonName

data class GrammarType(
        @JsonName("id")
        var id:String?=null,
        @JsonName("name")
        var name:String?=null,
        @JsonName("total")
        var total:String?=null,
        @JsonName("count")
        var count:String?=null
): Serializable
