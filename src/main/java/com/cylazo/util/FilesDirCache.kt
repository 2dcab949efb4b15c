/*
 * Caches the external files directory path per type and creates the directory on first lookup;
 * getDirPath and dirPath both forward to the synchronized getFilesPath.
 */
package com.cylazo.util

import android.content.Context
import java.io.File

object FilesDirCache {
    @JvmField
    val pathCache = HashMap<String, String>()

    fun getDirPath(context: Context, type: String?): String = getFilesPath(context, type)

    fun dirPath(context: Context, type: String?): String = getFilesPath(context, type)

    @Synchronized
    fun getFilesPath(context: Context, type: String?): String {
        // A null type maps to the "__root__" key. When getExternalFilesDir returns null, the empty
        // path is cached as well and never looked up again.
        val cacheKey = type ?: "__root__"
        pathCache[cacheKey]?.let { return it }

        val path = context.applicationContext.getExternalFilesDir(type)
            ?.apply { if (!exists()) mkdirs() }
            ?.let { "${it.absolutePath}${File.separator}" }
            ?: ""
        pathCache[cacheKey] = path
        return path
    }
}
