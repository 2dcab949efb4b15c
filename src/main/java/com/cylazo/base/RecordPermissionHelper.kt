/*
 * Makes recording wait for the microphone permission. If any listed permission that applies at
 * this SDK level is not granted, the recording arguments are parked in pendingRequest and the
 * system dialog is shown with request code 0. Otherwise recording starts at once.
 * SpeechBaseActivity.onRequestPermissionsResult later replays or drops the parked request.
 */
package com.cylazo.base

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.content.PermissionChecker
import java.lang.ref.WeakReference

object RecordPermissionHelper {
    val permissions = arrayOf(Manifest.permission.RECORD_AUDIO)

    /**
     * Holds at most one parked request; a newer request overwrites it, and the permission result
     * clears it.
     */
    internal var pendingRequest: PendingRecordRequest? = null

    /** Starts the recording once the microphone permission is there (= requestRecordPermission). */
    @JvmStatic
    fun startRecord(host: SpeechBaseActivity, value: String, pinyin: String, chiVoxValue: String?, audio: String, uuid: String, index: Int, listener: RecordListener) =
        requestRecordPermission(host, value, pinyin, chiVoxValue, audio, uuid, index, listener)

    @JvmStatic
    fun requestRecordPermission(host: SpeechBaseActivity, value: String, pinyin: String, chiVoxValue: String?, audio: String, uuid: String, index: Int, listener: RecordListener) {
        for (permission in permissions) {
            // A permission with no entry in the map is checked on every SDK level; the others are
            // checked only from their minimum SDK upward.
            val checkVersion = PermissionVersionMap.minSdkMap.get(permission) as Int?
            if (checkVersion == null || Build.VERSION.SDK_INT >= checkVersion) {
                // A check that throws is treated as not granted, so the permission request is
                // still made.
                try {
                    val selfPermission = PermissionChecker.checkSelfPermission(host, permission)
                    if (selfPermission == PackageManager.PERMISSION_GRANTED) {
                        continue
                    }
                } catch (e: RuntimeException) {
                }
                val request = PendingRecordRequest()
                request.value = value
                request.pinyin = pinyin
                request.chiVoxValue = chiVoxValue
                request.audio = audio
                request.uuid = uuid
                request.index = index
                request.listener = listener
                // Held weakly so that a parked request does not keep a finished activity alive.
                request.hostRef = WeakReference(host)
                pendingRequest = request
                ActivityCompat.requestPermissions(host, permissions, 0)
                return
            }
        }
        host.startRecording(value, pinyin, chiVoxValue, audio, uuid, index, listener)
    }
}
