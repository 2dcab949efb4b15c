/*
 * Serializable record combining text fields with an optional WordCharacter and two CharacterItem
 * lists.
 */
package com.cylazo.model

import java.io.Serializable

/**
 * Every parameter defaults to null, so callers can pass any subset by name or build an empty item.
 */
data class CharacterIntroDetailItem(val title:String? = null,val type:String? = null,val text:String? = null,
                                    val label:String? = null,val content:String? = null,val summary:String? = null,val translation:String? = null,
                                    val character:WordCharacter? = null,val bihua_items:ArrayList<CharacterItem>? = null,
                                    val list:ArrayList<CharacterItem>? = null) : Serializable
