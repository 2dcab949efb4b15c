package com.cylazo.model

import java.io.Serializable

import pb.b

data class EventLogModel(
    @b("name")
    var name: String = ""
) : Serializable
