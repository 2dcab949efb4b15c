/*
 * Reads the daily_exp_limit and daily_coin_limit JSON keys into nullable Ints, left null when
 * absent.
 */
package com.cylazo.discover2.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Discover2StudyConfig(
    @SerializedName("daily_exp_limit")
    var dailyExpLimit: Int? = null,
    @SerializedName("daily_coin_limit")
    var dailyCoinLimit: Int? = null,
) : Serializable
