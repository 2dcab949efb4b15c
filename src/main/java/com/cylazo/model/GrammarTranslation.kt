/*
 * Gson model of a translation that nests itself: translations holds further GrammarTranslation
 * objects, so the JSON can carry a tree of entries.
 */
package com.cylazo.model

import java.io.Serializable
import java.util.ArrayList
import com.google.gson.annotations.SerializedName as JsonName

data class GrammarTranslation(
        @JsonName("lang")
        var lang:String?=null,
        @JsonName("translations")
        var translations:ArrayList<GrammarTranslation>?=null,
        @JsonName("text")
        var text:String?=null,
        @JsonName("explain")
        var explain:String?=null
): Serializable {

}
