/*
 * Holds three mutable strings, localDir, path and downloadPath, each empty by default.
 */
package com.cylazo.model

data class CacheFile(
    var localDir:String = "",
    var path:String = "",
    var downloadPath:String = ""
)
