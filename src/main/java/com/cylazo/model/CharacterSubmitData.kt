/*
 * Describes one submitted item and its list of results.
 */
package com.cylazo.model

import java.io.Serializable
import java.util.ArrayList

/**
 * type and entity_type default to "hanzi" and "exercise" unless given; isPdt defaults to false.
 */
data class CharacterSubmitData(
        val id:Int?=null,
        val target_id:Int?=null,
        val type:String?="hanzi",
        val entity_type:String?="exercise",
        val finish_at:String?=null,
        val result:ArrayList<CharacterSubmitResult> = arrayListOf(),
        val isPdt:Boolean = false
):Serializable
