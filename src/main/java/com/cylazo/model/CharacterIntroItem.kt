/*
 * Serializable record of a title, type and icon, plus a nullable Int named finished.
 */
package com.cylazo.model

import java.io.Serializable

data class CharacterIntroItem(val title:String? = null,val type:String? = null,val icon:String? = null,val finished:Int? = null) : Serializable
