/*
 * Serializable record of a title, content, icon and image, plus a list of nested
 * CharacterIntroItem entries.
 */
package com.cylazo.model

import java.io.Serializable

data class CharacterIntro(val title:String? = null,val content:String? = null,val icon:String? = null,val image:String? = null,
                          val items:ArrayList<CharacterIntroItem>? = null) : Serializable
