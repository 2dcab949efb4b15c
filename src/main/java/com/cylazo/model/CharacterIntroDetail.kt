/*
 * Serializable record of a title and type that holds a list of CharacterIntroDetailItem entries.
 */
package com.cylazo.model

import java.io.Serializable

data class CharacterIntroDetail(val title:String? = null,val type:String? = null,val items:ArrayList<CharacterIntroDetailItem>? = null) : Serializable
