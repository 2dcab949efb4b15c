/*
 * Stores one word's pinyin, text and chivox strings, with Int lists for index, score and tone,
 * TextWord entries, an overall score and nested Phonemes lists.
 */
package com.cylazo.model

import java.io.Serializable

/**
 * Strings default to empty and lists to new empty ArrayLists, so only score starts null.
 */
data class ChiVoxWord(
        var pinyin:String? = "",
        var text:String? = "",
        var chivox:String? = "",
        var indexList:ArrayList<Int> = ArrayList(),
        var scoreList:ArrayList<Int> = ArrayList(),
        var toneList:ArrayList<Int> = ArrayList(),
        var textList:ArrayList<TextWord> = ArrayList(),
        var score:Int? = null,
        var phonemesList:ArrayList<ArrayList<Phonemes>> = ArrayList()
):Serializable
