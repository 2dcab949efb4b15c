/*
 * Copies an existing file into the shared Pictures/CylaZo collection so the gallery lists it. The
 * source file is only read, and any failure, including a missing source, returns false.
 */
package com.cylazo.util

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import java.io.File
import java.io.FileOutputStream

/**
 * Copies an image file into the gallery's Pictures/CylaZo folder (as the share dialog's "save"
 * does): from Android Q through MediaStore as a pending entry, before that into the public folder
 * with a media scan. Returns whether the copy was written.
 */
object ImageSaver {
    @JvmStatic
    fun saveImage(context: Context, fileName: String, file: File): Boolean {
        // A missing source ends here, before any gallery entry is made.
        if (!file.exists()) {
            return false
        }
        return try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val resolver = context.contentResolver
                val values = ContentValues()
                values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
                values.put(MediaStore.Images.Media.MIME_TYPE, "image/png")
                values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/CylaZo")
                // IS_PENDING 1 keeps the new entry hidden from other apps while the bytes are
                // copied. It is set back to 0 after the copy to publish the entry.
                values.put(MediaStore.Images.Media.IS_PENDING, 1)
                // A null Uri from insert, or a null stream below, means nothing was written, and
                // the method returns false.
                val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return false
                resolver.openOutputStream(uri)?.use { out -> file.inputStream().use { it.copyTo(out) } } ?: return false
                values.clear()
                values.put(MediaStore.Images.Media.IS_PENDING, 0)
                resolver.update(uri, values, null, null)
            } else {
                val dir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "CylaZo")
                if (!dir.exists()) {
                    dir.mkdirs()
                }
                val target = File(dir, fileName)
                // FileOutputStream truncates, so a file of the same name already in the folder is
                // overwritten.
                FileOutputStream(target).use { out -> file.inputStream().use { it.copyTo(out) } }
                // The scan broadcast makes the media store pick up the new file so the gallery can
                // list it.
                context.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(target)))
            }
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }
}
