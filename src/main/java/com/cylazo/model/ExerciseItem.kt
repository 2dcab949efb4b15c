/*
 * Holds the display fields of one exercise entry and reports whether its image and pinyin are
 * present. It implements Serializable, so a whole instance can be written with Java serialization.
 */
package com.cylazo.model

import android.text.TextUtils
import java.io.Serializable

data class ExerciseItem(var pinyin: String="", var pinyin_unit:String?=null, var text: String = "", var image: String = "", var tone: String = "", var imageRes: Int = 0, var imageResAns: Int? = 0, var imageResSelect: Int? = 0, var audio: String? = null, var index: Int = 0, var translation: String?=null, var wordId: Int? = null, var result:Boolean? = null ) : Serializable {

    /**
     * True only when image has at least one character, so the default empty string gives false.
     */
    fun showImage():Boolean{
        return !TextUtils.isEmpty(image)
    }

    fun showPinyin():Boolean{
        return !TextUtils.isEmpty(pinyin)
    }

    override fun toString(): String {
        return "ExerciseItem(pinyin=$pinyin, pinyin_unit=$pinyin_unit, text=$text, image=$image, tone=$tone, imageRes=$imageRes, imageResAns=$imageResAns, imageResSelect=$imageResSelect, audio=$audio, index=$index, translation=$translation, wordId=$wordId, result=$result)"
    }
}
