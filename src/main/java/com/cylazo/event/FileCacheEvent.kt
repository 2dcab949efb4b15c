/*
 * Carries a CacheFile list and an optional FileCacheReadyEvent, which defaults to null.
 */
package com.cylazo.event

import com.cylazo.model.CacheFile

class FileCacheEvent(
    val fileList: ArrayList<CacheFile>,
    val event: FileCacheReadyEvent? = null
)
