/*
 * Holds a nullable max medal id and a nullable, mutable list of medals.
 */
package com.cylazo.model

import java.io.Serializable

data class MedalDetailModel(
    var max_medal_id:Int? = null,
    var medals: ArrayList<MedalModel>? = null
):Serializable
