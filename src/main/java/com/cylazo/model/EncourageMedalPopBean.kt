/*
 * Holds a medal pop-up's integer grade and message, both nullable, mapped from JSON.
 */
package com.cylazo.model

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class EncourageMedalPopBean(
  @SerializedName("grade")
  var grade : Int? = null,
  @SerializedName("message")
  var message : String? = null
) : Serializable
