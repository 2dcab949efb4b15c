package com.cylazo.util

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/**
 * The microphone permission before a lesson starts: with it, [request] runs the start at once;
 * without it, the record-permission notice is shown and its button asks for the permission with
 * request code 10, whose grant the lesson screen answers by starting its pending lesson.
 */
object AudioPermissionHelper {
    const val REQUEST_CODE = 10

    @JvmStatic
    fun request(activity: Activity, onGranted: () -> Any?) {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
            onGranted()
            return
        }
        DialogUtil.showCheckRecordPermissionDialog(activity, object : DialogResultCallback {
            override fun onSelected(dialog: Dialog, index: Int) {
                ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.RECORD_AUDIO), REQUEST_CODE)
            }
        })
    }
}
