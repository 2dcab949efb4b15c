package com.cylazo.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One entry of the items list, each field mapped to the key named in its SerializedName annotation. Every field
 * is nullable and defaults to null, so a missing key leaves it null. index is not read from the
 * key alone: initIndex overwrites it with the list position.
 */
data class ExerciseDHTItem(
        @SerializedName("audio")
        var audio: String? = null,
        @SerializedName("text_chivox")
        var text_chivox: String? = null,
        @SerializedName("image")
        var image: String? = null,
        @SerializedName("masks")
        var masks: ArrayList<Int>? = null,
        @SerializedName("pinyin")
        var pinyin: String? = null,
        @SerializedName("role")
        var role: Int? = null,
        @SerializedName("showType")
        var showType: Int? = null,
        @SerializedName("pxt_text")
        var pxt_text: String? = null,
        @SerializedName("hollow_text")
        var hollow_text: String? = null,
        @SerializedName("myRecordInfo")
        var myRecordInfo: RecordInfo? = null,
        @SerializedName("text")
        var text: String? = null,
        @SerializedName("hints")
        var hints: String? = null,
        @SerializedName("translation")
        var translation: Translation? = null,
        @SerializedName("audios")
        var audios: ArrayList<ExerciseDHTAudio>? = null,
        @SerializedName("index")
        var index : Int? = null
) : Serializable
