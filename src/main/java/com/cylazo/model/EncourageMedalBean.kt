/*
 * Describes a medal from JSON via Gson: icon variants, grade, name and message, all nullable
 * strings.
 */
package com.cylazo.model

import java.io.Serializable

import com.google.gson.annotations.SerializedName

/**
 * Unlike the other fields, is_default defaults to 0 rather than null.
 */
data class EncourageMedalBean(
  @SerializedName("dynamic_icon")
  var dynamicIcon: String? = null,
  @SerializedName("grade")
  var grade: String? = null,
  @SerializedName("icon")
  var icon: String? = null,
  @SerializedName("ranking_icon")
  var rankingIcon: String? = null,
  @SerializedName("name")
  var name: String? = null,  
  @SerializedName("msg")
  var msg: String? = null,  
  @SerializedName( "is_default" )
  var is_default : Int? = 0
): Serializable
