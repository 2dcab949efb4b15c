/*
 * Resolves url to a local path, with null treated as empty, then sets it on Dispatchers.IO.
 */
package com.cylazo.ext

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.libpag.PAGView

/**
 * The caller stays suspended until setPath returns on the IO dispatcher.
 */
suspend fun PAGView.playHttpUrlRun(url:String?){
    withContext(Dispatchers.IO){
        setPath(
            AppUtils.localFilePath(url ?: "")
        )
    }
}
