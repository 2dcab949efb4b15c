package com.cylazo.model

import java.io.Serializable

import com.google.gson.annotations.SerializedName as b

/**
 * Both fields are nullable and default to null when absent.
 */
data class EncourageMedalPopBean(
  @b("grade")
  var grade : Int? = null,
  @b("message")
  var message : String? = null
) : Serializable
