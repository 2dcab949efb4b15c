/*
 * Carries one lesson submission: timing, accuracy, rewards and exercise counts as text, plus a
 * list of per-item submit data.
 */
package com.cylazo.model

import java.io.Serializable
import java.util.ArrayList

/**
 * begin_at defaults to construction time in whole seconds, as text: 1700000000123 ms becomes
 * "1700000000"; the other timing and score fields are var, so they can be set afterwards.
 */
data class CharacterSubmit(
        val lesson_id:String?=null,
        val begin_at:String=(System.currentTimeMillis()/1000).toString(),
        var finish_at:String?=null,
        var duration:String?=null,
        var accuracy:String?=null,
        var exp:String?=null,
        var coin:String?=null,
        var stars:Int?=null,
        var exr_count:String?=null,
        var exr_correct_count:String?=null,
        val data:ArrayList<CharacterSubmitData> = arrayListOf()
):Serializable
