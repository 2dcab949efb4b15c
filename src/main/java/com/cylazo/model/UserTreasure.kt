/*
 * Carries a user's reward counts and medal, with JSON keys fixed by Gson annotations so fields
 * match the payload.
 */
package com.cylazo.model

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class UserTreasure (
        @SerializedName("finished")
        var finished: Int?=null,
        @SerializedName("medal")
        var medal: UserEncourageMedalBean?=null,
        @SerializedName("con_punch")
        var con_punch: Int?=null,
        @SerializedName("total")
        var total: Int?=null
): Serializable
