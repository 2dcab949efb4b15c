/*
 * Wraps lottery data with a status code; both are nullable, so callers must null-check.
 */
package com.cylazo.model

import java.io.Serializable

data class LotteryGo(
        var data: LotteryGoData? = null,
        var status: Int? = null
) : Serializable
