/*
 * Puts RecordAudioActivity.startRecording behind the RECORD_AUDIO permission. When the permission
 * is granted, startEvaluation records at once. Otherwise it stores the host weakly, together with
 * a closure holding every recording argument, and requests the permission. The host must forward
 * its permission result to onRequestPermissionsResult, which uses the stored request once.
 */
package com.cylazo.base

import android.Manifest
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.PermissionChecker
import java.lang.ref.WeakReference

/**
 * Starts a speech evaluation once the microphone permission is granted; holds at most one
 * pending evaluation, a new one replaces the previous one.
 */
object SpeechEvalHelper {
    private const val REQUEST_START_EVALUATION = 0
    private val permissions = arrayOf(Manifest.permission.RECORD_AUDIO)

    /**
     * Held weakly so that a pending request does not keep a closed activity alive.
     */
    private var pendingHost: WeakReference<RecordAudioActivity>? = null
    private var pendingStart: ((RecordAudioActivity) -> Unit)? = null

    @JvmStatic
    fun startEvaluation(
        host: RecordAudioActivity,
        value: String,
        pinyin: String,
        textChiVox: String?,
        audio: String,
        uuid: String,
        score: Double?,
        listener: RecordAudioActivity.RecordResultListener
    ) {
        val granted = permissions.all {
            PermissionChecker.checkSelfPermission(host, it) == PackageManager.PERMISSION_GRANTED
        }
        if (granted) {
            host.startRecording(value, pinyin, textChiVox, audio, uuid, score, listener)
            return
        }
        pendingHost = WeakReference(host)
        pendingStart = { it.startRecording(value, pinyin, textChiVox, audio, uuid, score, listener) }
        ActivityCompat.requestPermissions(host, permissions, REQUEST_START_EVALUATION)
    }

    @JvmStatic
    fun onRequestPermissionsResult(host: RecordAudioActivity, requestCode: Int, grantResults: IntArray) {
        if (requestCode != REQUEST_START_EVALUATION) return
        val start = pendingStart
        val pending = pendingHost?.get()
        // Cleared before the checks, so a denial, an empty result or a different host drops the
        // evaluation for good.
        pendingStart = null
        pendingHost = null
        // Identity check: if the activity was recreated in the meantime, the new instance is not
        // the stored one and nothing starts.
        if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED } && pending === host) {
            start?.invoke(host)
        }
    }
}
