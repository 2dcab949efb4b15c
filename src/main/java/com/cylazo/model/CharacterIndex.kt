/*
 * Serializable holder pairing study_num and total with a list of CharacterModel entries.
 */
package com.cylazo.model

import java.io.Serializable

data class CharacterIndex(val study_num:Int? = null,val total:String? = null,val hanzi_list:ArrayList<CharacterModel>?=null) : Serializable
