/*
 * Gson-mapped invite data: two InviteUser lists, an InviteMessage, and vip_days and prize_count
 * kept as strings rather than numbers.
 */
package com.cylazo.model

import java.io.Serializable

import com.google.gson.annotations.SerializedName

/**
 * All properties default to null, including both lists.
 */
data class InviteList(
    @SerializedName("list")
    var list:ArrayList<InviteUser>?=null,
    @SerializedName("otherList")
    var otherList:ArrayList<InviteUser>?=null,
    @SerializedName("message")
    var message:InviteMessage?=null,
    @SerializedName("vip_days")
    var vip_days:String?=null,
    @SerializedName("prize_count")
    var prize_count:String?=null
):Serializable
