/*
 * Copies the content behind a Uri into a new file in the app cache directory, named with the
 * current time and an extension, and returns that file; a Uri the resolver cannot open throws
 * IllegalStateException.
 */
package com.cylazo.mediapicker

import android.content.Context
import android.net.Uri
import android.webkit.MimeTypeMap
import java.io.File

/**
 * 将 Content Uri 复制到应用缓存目录并返回 File。
 * @param context 上下文
 * @return 本地缓存文件
 */
fun Uri.copyToCacheFile(context: Context): File {
    val resolver = context.contentResolver
    val input = resolver.openInputStream(this)
        ?: throw IllegalStateException("无法读取 Uri")
    val ext = runCatching { MimeTypeMap.getFileExtensionFromUrl(this.toString()) }
        .getOrNull()
        ?.takeIf { it.isNotBlank() }
    val mime = resolver.getType(this)
    val fallbackExt = mime?.let { MimeTypeMap.getSingleton().getExtensionFromMimeType(it) }
    // The extension comes from the Uri text first, then from the resolver's MIME type, then falls
    // back to bin; for example, a content Uri with no suffix and type image/png gives png.
    val extension = ext ?: fallbackExt?.takeIf { it.isNotBlank() } ?: "bin"
    val cacheFile = File(context.cacheDir, "upload_${System.currentTimeMillis()}.$extension")
    input.use { inputStream ->
        cacheFile.outputStream().use { output ->
            inputStream.copyTo(output)
        }
    }
    return cacheFile
}
