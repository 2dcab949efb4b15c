/*
 * Holds five nullable values that all default to null, so any of them can be left unset.
 */
package com.cylazo.model

import java.io.Serializable

/**
 * Implements Serializable, so instances can go through Java object serialization.
 */
data class AiWenda(
        var is_chao: String? = null,
        var chao_num: Int? = null,
        var ai_wenda_invite_time: Long? = null,
        var ai_wenda_invite_num: Int? = null,
        var ai_wenda_buy_num: Int? = null
) : Serializable
