/*
 * Java-serializable snapshot of the card home data, nesting card sets, remaining pity and stardust
 * guide; every field is nullable and defaults to null.
 */
package com.cylazo.model

import java.io.Serializable
import java.util.ArrayList

/**
 * Card counts are String? while the counters are Int?, so numeric use of the counts needs parsing.
 */
data class CardHome(
    val title:String?=null,
    val user_card_num:String?=null,
    val all_card_num:String?=null,
    val counter:Int? = null, // 计数器
    val specified_total:Int? = null,
    val specified_counter:Int? = null,
    val card_types:ArrayList<CardSet>?=null,
    val remaining_pity:CardHomeRemainingPity?=null, // 剩余保底内容
    val stardust_guide:StardustGuide? = null // 星尘引导信息
):Serializable
