/*
 * Serializable holder of genders, strategy and free_num, each nullable and defaulting to null.
 */
package com.cylazo.model

import java.io.Serializable

data class AiSceneConfig(
    val genders: ArrayList<AiGender>? = null,
    val strategy: Int? = null,
    val free_num: Int? = null,
) : Serializable
