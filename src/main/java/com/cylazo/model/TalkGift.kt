/*
 * Serializable mutable record of a gift's amounts, level, identifiers, icons, name, type and
 * price.
 */
package com.cylazo.model

import java.io.Serializable

/**
 * Every one of the eleven constructor properties is nullable, defaults to null and takes part in
 * the generated equals, hashCode and copy.
 */
data class TalkGift(var coin_num: Int?=null, var diamond_num: Int?=null, var value_num: Int?=null,
                    var level: Int?=null, var allow_select_user: Int?=null, var gift_id: String?=null,
                    var icon: String?=null, var icon_animation: String?=null, var name: String?=null,
                    var type: String?=null, var price: Int?=null):Serializable
