package com.azure.core.util

import java.io.File
import java.io.FileOutputStream
import java.util.zip.ZipInputStream

/** The zip helper the downloads use (the obfuscator parked it here). */
object ZipUtil {

    /** Unpacks [zip] into the folder [toDir], keeping the entries' paths. */
    @JvmStatic
    fun unzip(zip: File, toDir: String) {
        val dest = File(toDir)
        dest.mkdirs()
        val destPath = dest.canonicalPath + File.separator
        ZipInputStream(zip.inputStream().buffered()).use { input ->
            var entry = input.nextEntry
            while (entry != null) {
                val out = File(dest, entry.name)
                if (out.canonicalPath.startsWith(destPath)) {
                    if (entry.isDirectory) {
                        out.mkdirs()
                    } else {
                        out.parentFile?.mkdirs()
                        FileOutputStream(out).use { input.copyTo(it) }
                    }
                }
                entry = input.nextEntry
            }
        }
    }
}
