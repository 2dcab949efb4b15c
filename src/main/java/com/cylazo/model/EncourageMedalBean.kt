package com.cylazo.model

import java.io.Serializable

import com.google.gson.annotations.SerializedName as b

/**
 * is_default starts at 0 rather than null like the other fields, so a payload without it reads as
 * 0.
 */
data class EncourageMedalBean(
  @b("dynamic_icon")
  var dynamicIcon: String? = null,
  @b("grade")
  var grade: String? = null,
  @b("icon")
  var icon: String? = null,
  @b("ranking_icon")
  var rankingIcon: String? = null,
  @b("name")
  var name: String? = null,  
  @b("msg")
  var msg: String? = null,  
  @b( "is_default" )
  var is_default : Int? = 0
): Serializable
