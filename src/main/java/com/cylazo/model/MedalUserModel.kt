/*
 * Pairs a nullable User with a nullable, mutable list of MedalModel entries.
 */
package com.cylazo.model

import java.io.Serializable

data class MedalUserModel(
    var user: User? = null,
    var medals: ArrayList<MedalModel>? = null
):Serializable
