/*
 * Bundles several nested beans, an Int and a list into one Serializable record whose JSON keys
 * Gson binds through SerializedName.
 */
package com.cylazo.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * Only userClock and shareCoin differ from their JSON keys "user_clock" and "share_coin"; the
 * other annotations repeat the property name.
 */
data class EncourageBean(
    @SerializedName("clock")
    var clock: EncouragePlanBean? = null,
    @SerializedName("medal")
    var medal: EncourageMedalBean? = null,
    @SerializedName("user_clock")
    var userClock: UserClockBean? = null,
    @SerializedName("pop")
    var pop: EncourageMedalPopBean? = null,
    @SerializedName("share_coin")
    var shareCoin: Int? = null,
    @SerializedName("list")
    var list: List<EncourageListItemBean>? = null,
    @SerializedName("remind")
    var remind: BaseDataRemind? = null
):Serializable
