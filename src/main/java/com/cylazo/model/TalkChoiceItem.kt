/*
 * Serializable mutable holder for pinyin, a title and an optional TalkTrans list, all nullable.
 */
package com.cylazo.model

import java.io.Serializable

data class TalkChoiceItem(var pinyin: String? = null, var title: String? = null, var trans: ArrayList<TalkTrans>?=null):Serializable{

}
