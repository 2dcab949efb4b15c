package com.cylazo.main.util

import com.cylazo.db.DBCachePageUtil
import com.cylazo.ext.toJson

/**
 * Keeps a loaded offline list in the page cache off the main thread: kind 0 the offline
 * directory, any other kind the offline lessons.
 */
class CacheListTask(private val list: List<*>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        val type = if (kind == 0) "offLineDirectory" else "offLineLesson"
        try {
            DBCachePageUtil.saveOrReplaceCachePage(type, type, list.toJson())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
