/*
 * Base activity that opens a media picker, either to choose a photo or to shoot one, and passes
 * the first returned path to subclasses through onPhotoResult. launchPhotoAction first stores the
 * crop flag and path callback in fields. It then either builds the picker right away or, for the
 * camera without permission, gives takePhotoInternal to a permission callback that can run it
 * later from those fields. Every picker run reports back through the one photoLauncher
 * registration.
 */
package com.jalvemex.library.base

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.u0_2
import androidx.lifecycle.lifecycleScope
import com.cylazo.mediapicker.MediaPicker
import kotlinx.coroutines.launch

abstract class BasePhotoActivity : BaseActivity() {
    private var pathCallback: ((Any?) -> Any?)? = null
    private var isCropEnabled = false
    private lateinit var mediaPicker: MediaPicker
    /**
     * Registered while the activity is being constructed, because result launchers must be
     * registered before the activity is started. An absent intent, a missing extra or an empty
     * list is ignored.
     */
    private val photoLauncher = registerForActivityResult(u0_2(3)) { result ->
        result?.let { data ->
            val pathArray = data.getStringArrayListExtra(MediaPicker.RESULT_MEDIA)
            if (pathArray != null && pathArray.size > 0) {
                pathArray[0]?.let { onPhotoResult(it) }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // mediaPicker is only assigned here, so launchPhotoAction must not run before onCreate.
        mediaPicker = MediaPicker.from(this)
    }

    fun launchPhotoAction(
        action: Int,
        isCropEnabled: Boolean = false,
        pathBack: (Any?) -> Any? = CallbackAdapter(0),
        cameraPermission: (Any?) -> Any? = CallbackAdapter(1)
    ) {
        // Kept in fields because takePhotoInternal may run later from the permission callback,
        // which passes it no arguments.
        this.isCropEnabled = isCropEnabled
        this.pathCallback = pathBack
        // Action 0 opens the picker through actionPhoto and 1 opens the camera. Any other value
        // does nothing.
        when (action) {
            0 -> lifecycleScope.launch {
                actionPhoto(isCropEnabled, pathBack)
            }
            1 -> {
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    lifecycleScope.launch {
                        takePhotoInternal()
                    }
                } else {
                    // Hands over the action to run once the camera permission is granted
                    cameraPermission.invoke { takePhotoInternal() }
                }
            }
        }
    }

    private suspend fun actionPhoto(isCropEnabled: Boolean = true, callback: (Any?) -> Any?) {
        if (isCropEnabled) {
            mediaPicker
                    .setEnableCrop(true)
                    .setCropCoverWidth(600)
                    .setCropCoverHeight(600)
                    .setActivity(photoLauncher)
                    .start(callback)
        } else {
            mediaPicker
                    .setActivity(photoLauncher)
                    .start(callback)
        }
    }

    protected fun takePhotoInternal() {
        mediaPicker
                .setEnableCamera(true)
                .setCrop(isCropEnabled)
                .setCropCoverWidth(600)
                .setCropCoverHeight(600)
                .setActivity(photoLauncher)
                .start(pathCallback)
    }

    abstract fun onPhotoResult(path: String)
}
