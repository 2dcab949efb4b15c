/*
 * Serializable record holding a role, levels and continue_specials list; every property is
 * nullable and defaults to null.
 */
package com.cylazo.model

import java.io.Serializable

/**
 * strategy and free_num match the same-named nullable Int fields in AiSceneConfig.
 */
data class AiSpecialDetail(
    val type: String? = null,
    val name: String? = null,
    val title: String? = null,
    val description: String? = null,
    val role: AiRole? = null,
    val strategy: Int? = null,
    val free_num: Int? = null,
    val continue_specials: ArrayList<AiSpecialContinue>? = null,
    val levels: ArrayList<Level>? = null,
) : Serializable
