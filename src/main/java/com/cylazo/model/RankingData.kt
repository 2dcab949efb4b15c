/*
 * Carries one ranking page: its user entries, the current user's own entry, label texts and type
 * fields, each mapped from its named JSON key.
 */
package com.cylazo.model

import java.io.Serializable

import com.google.gson.annotations.SerializedName as JsonName

/**
 * All properties default to null, so absent keys leave them null.
 */
data class RankingData(
        @JsonName("list")
        var list: List<User>? = null,
        @JsonName("message")
        var message:String? = null,
        @JsonName("lastMonth")
        var lastMonth:Int? = null,
        @JsonName("name")
        var name:String? = null,
        @JsonName("title")
        var title:String? = null,
        @JsonName("type")
        var type:String? = null,
        @JsonName("type_id")
        var typeId:String? = null,
        @JsonName("type_name")
        var typeName:String? = null,
        @JsonName("user")
        var user: User? = null
):Serializable
