/*
 * Groups the optional content blocks of one grammar item, each mapped by Gson from its own JSON
 * key.
 */
package com.cylazo.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The grammar and sentence keys share the GrammarSentence type, and a missing block stays null.
 */
data class GrammarData(
        @SerializedName("frame") var frame: GrammarFrame? = null,
        @SerializedName("grammar") var grammar: GrammarSentence? = null,
        @SerializedName("image") var image: GrammarImage? = null,
        @SerializedName("sentence") var sentence: GrammarSentence? = null,
        @SerializedName("sentences") var sentences: GrammarSentences? = null,
        @SerializedName("translation") var translation: GrammarTranslation? = null
) : Serializable
