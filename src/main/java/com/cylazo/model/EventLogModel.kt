package com.cylazo.model

import java.io.Serializable

import com.google.gson.annotations.SerializedName as b

data class EventLogModel(
    @b("name")
    var name: String = ""
) : Serializable
