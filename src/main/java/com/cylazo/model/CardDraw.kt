/*
 * Immutable, Java-serializable result of one card draw; every field defaults to null, so any
 * subset can be supplied.
 */
package com.cylazo.model

import java.io.Serializable

data class CardDraw(
    val status:String?=null,
    val card_dupe:String?=null,
    val coin:String?=null,
    val card: CardDetail?=null,
    val stardust:Int?=null,
    val stardust_num:Int?=null,
    val message:String?=null
):Serializable
