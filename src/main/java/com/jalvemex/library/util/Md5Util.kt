package com.jalvemex.library.util

import java.io.File
import java.security.MessageDigest

/**
 * MD5 of a file's bytes as hex, used to name an uploaded file after its content.
 */
object Md5Util {

    @JvmStatic
    fun md5(path: String): String {
        val digest = MessageDigest.getInstance("MD5")
        File(path).inputStream().use { input ->
            val buffer = ByteArray(8192)
            while (true) {
                val read = input.read(buffer)
                if (read < 0) break
                digest.update(buffer, 0, read)
            }
        }
        return digest.digest().joinToString("") { "%02x".format(it) }
    }
}
