/*
 * Dispatches clicks on the image recognition screen by a mode fixed at construction: history,
 * recognize or retake, capture, gallery pick, reset and rotation. The activity's photoFile is the
 * shared state. Retake, capture and reset delete it, and a capture sets it again only when
 * AiImageCaptureCallback reports the file saved.
 */
package com.cylazo.ai

import android.content.Intent
import android.view.View
import androidx.camera.core.ImageCapture
import androidx.core.content.ContextCompat
import anim.SingleClickListener
import anim.spin
import com.cylazo.ext.getDownloadDir
import ui.hide as gone
import ui.openActivity as launchActivity
import com.cylazo.ext.startActivityWithExtra as launchActivity
import com.cylazo.ext.startActivityWithBundle as launchActivity
import ui.show as visible
import java.io.File
import java.io.IOException
import kotlin.concurrent.thread

class AiImageRecognitionClickListener(private val activity: AiImageRecognitionActivity, private val mode: Int) : SingleClickListener() {

    override fun onSingleClick(view: View) {
        when(mode) {
            0 -> {
                activity.launchActivity(
                    "type",
                    activity.type,
                    AiHistoryActivity::class.java,
                )
            }
            1 -> {
                // The bottom button's tag picks its role: tag 1 starts recognition, and any other
                // tag, null included, resets the preview and discards the photo.
                if(activity.binding.bottomTryView.tag == 1) {
                    activity.tryRecognize()
                } else {
                    activity.resetPreview()
                    activity.photoFile?.delete()
                }
            }
            2 -> {
                // Nothing happens while imageCapture is null; otherwise the previous photo is
                // deleted before a new one is taken.
                activity.imageCapture?.let { imageCapture ->
                    activity.photoFile?.delete()
                    // The millisecond timestamp gives each capture its own file name.
                    val file = File(
                        "${activity.getDownloadDir()}ai_image_${System.currentTimeMillis()}.jpg"
                    )
                    imageCapture.takePicture(
                        ImageCapture.OutputFileOptions.Builder(file).build(),
                        ContextCompat.getMainExecutor(activity),
                        AiImageCaptureCallback(activity, file)
                    )
                }
            }
            3 -> {
                Intent(Intent.ACTION_PICK).apply {
                    type = "image/*"
                }.also {
                    activity.startActivityForResult(
                        it,
                        activity.pickImageRequestCode
                    )
                }
            }
            4 -> {
                activity.resetPreview()
                activity.photoFile?.delete()
            }
            5 -> {
                try {
                    activity.photoFile?.let { file ->
                        activity.binding.rotationView.gone()
                        activity.binding.rotationLoadingView.visible()
                        spin(activity.binding.rotationLoadingView)
                        // The spinner is shown first, then AiBackgroundTask runs on a new thread
                        // that starts at once, keeping its work off the UI thread.
                        thread(block = AiBackgroundTask(0, file, activity))
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            else -> {
                activity.tryRecognize()
            }
        }
    }
}
