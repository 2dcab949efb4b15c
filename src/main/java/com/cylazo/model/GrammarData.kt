package com.cylazo.model

import com.google.gson.annotations.SerializedName as b
import java.io.Serializable

/**
 * All six parts are optional and independent; any combination, including none, can be present, so
 * each needs a null check.
 */
data class GrammarData(
        @b("frame") var frame: GrammarFrame? = null,
        @b("grammar") var grammar: GrammarSentence? = null,
        @b("image") var image: GrammarImage? = null,
        @b("sentence") var sentence: GrammarSentence? = null,
        @b("sentences") var sentences: GrammarSentences? = null,
        @b("translation") var translation: GrammarTranslation? = null
) : Serializable
