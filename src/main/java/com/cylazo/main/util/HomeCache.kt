package com.cylazo.main.util

import com.cylazo.model.HomeModelV2

/** The home page last shown, kept for the session; cleared at logout. */
object HomeCache {
    @JvmField
    var data: HomeModelV2? = null
}
