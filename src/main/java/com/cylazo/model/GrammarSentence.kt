/*
 * Gson model of one example sentence: id, pinyin, text, image and audio strings plus a nested
 * translation, all null unless present in the JSON.
 */
package com.cylazo.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName as JsonName

data class GrammarSentence(
    @JsonName("id")
    var id:String?=null,
    @JsonName("pinyin")
    var pinyin: String? = null,
    @JsonName("text")
    var text: String? = null,
    @JsonName("image")
    var image: String? = null,
    @JsonName("audio")
    var audio:String?=null,
    @JsonName("translation")
    var translation:GrammarTranslation?=null
): Serializable {

}
