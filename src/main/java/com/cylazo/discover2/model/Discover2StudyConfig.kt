package com.cylazo.discover2.model

import com.google.gson.annotations.SerializedName as b
import java.io.Serializable

/**
 * Both limits stay null when the server omits them; Serializable lets the config travel between
 * components.
 */
data class Discover2StudyConfig(
    @b("daily_exp_limit")
    var dailyExpLimit: Int? = null,
    @b("daily_coin_limit")
    var dailyCoinLimit: Int? = null,
) : Serializable
