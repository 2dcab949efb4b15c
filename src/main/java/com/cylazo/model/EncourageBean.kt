package com.cylazo.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName as b

data class EncourageBean(
    @b("clock")
    var clock: EncouragePlanBean? = null,
    @b("medal")
    var medal: EncourageMedalBean? = null,
    @b("user_clock")
    var userClock: UserClockBean? = null,
    @b("pop")
    var pop: EncourageMedalPopBean? = null,
    @b("share_coin")
    var shareCoin: Int? = null,
    @b("list")
    var list: List<EncourageListItemBean>? = null,
    @b("remind")
    var remind: BaseDataRemind? = null
):Serializable
