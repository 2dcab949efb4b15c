/*
 * Serializable record of text, title, pinyin, translation and image strings, each defaulting to
 * null.
 */
package com.cylazo.model

import java.io.Serializable

data class CharacterItem(val text:String? = null,val title:String? = null,val pinyin:String? = null,val translation:String? = null,
                         val image:String? = null) : Serializable
