/*
 * Gson model tying a grammar id to its detail list and graphic; each field stays null when its
 * JSON key is absent.
 */
package com.cylazo.model

import java.io.Serializable
import java.util.ArrayList
import com.google.gson.annotations.SerializedName as JsonName

data class GrammarModel(
        @JsonName("id")
        var id:String?=null,
        @JsonName("details")
        var details : ArrayList<GrammarDetail>?=null,
        @JsonName("graphic")
        var graphic: GrammarGraphicModel? = null
): Serializable {

}
