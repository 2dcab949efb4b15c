package com.cylazo.ext

/**
 * A resource path made usable: the file under the local dir when it is there, else the CDN URL of an "@api/..." path
 * (= AppUtils.resolveResourcePath).
 */
object UrlUtil {
    @JvmStatic
    fun joinUrl(localDir: String, path: String?): String = AppUtils.resolveResourcePath(localDir, path)

    @JvmStatic
    fun fullUrl(path: String): String = AppUtils.resolveResourcePath("", path)
}
