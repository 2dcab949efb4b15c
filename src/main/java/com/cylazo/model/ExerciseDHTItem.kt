package com.cylazo.model

import com.google.gson.annotations.SerializedName as b
import java.io.Serializable

/**
 * One entry of the items list, each field mapped to the key named in its b annotation. Every field
 * is nullable and defaults to null, so a missing key leaves it null. index is not read from the
 * key alone: initIndex overwrites it with the list position.
 */
data class ExerciseDHTItem(
        @b("audio")
        var audio: String? = null,
        @b("text_chivox")
        var text_chivox: String? = null,
        @b("image")
        var image: String? = null,
        @b("masks")
        var masks: ArrayList<Int>? = null,
        @b("pinyin")
        var pinyin: String? = null,
        @b("role")
        var role: Int? = null,
        @b("showType")
        var showType: Int? = null,
        @b("pxt_text")
        var pxt_text: String? = null,
        @b("hollow_text")
        var hollow_text: String? = null,
        @b("myRecordInfo")
        var myRecordInfo: RecordInfo? = null,
        @b("text")
        var text: String? = null,
        @b("hints")
        var hints: String? = null,
        @b("translation")
        var translation: Translation? = null,
        @b("audios")
        var audios: ArrayList<ExerciseDHTAudio>? = null,
        @b("index")
        var index : Int? = null
) : Serializable
