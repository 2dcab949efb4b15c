/*
 * Applies one UI update per instance, chosen by the integer mode, on the AI screens: it refills an
 * essay or translation input with recognised text, binds a CameraX preview and image capture,
 * shows a captured photo, or sizes and shows a question image. Host and argument are cast to the
 * types each branch expects, so a mismatched pair throws ClassCastException when run. UiLogSink
 * posts modes 0 and 4 through runOnUiThread, and mode 4 reaches the else branch.
 */
package com.cylazo.ai

import android.view.View
import android.widget.FrameLayout
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import com.cylazo.base.App
import com.cylazo.ext.loadImage
import com.cylazo.model.AiExercise
import ui.hide
import ui.show
import util.dpToPx
import java.io.File
import java.util.concurrent.Future

/**
 * Runs one of several UI updates for the AI screens; [__mode] selects which one and
 * decides how [__host] and [__arg] are read.
 */
class AiImageRunnable(
    val __mode: Int,
    val __host: Any?,
    val __arg: Any?,
) : Runnable {
    override fun `run`() {
        when (__mode) {
            0 -> {
                val activity = __host as AiEssayInputActivity
                val msg = __arg as String
                // The text is rebuilt from beforeText each time instead of appended, so a newer
                // partial result replaces the previous one; e.g. beforeText "Hi " and msg "there"
                // give "Hi there" with the cursor at 8.
                activity.getBinding().aiEssayEditText.setText(activity.beforeText + msg)
                activity.getBinding().aiEssayEditText
                    .setSelection((activity.beforeText + msg).length)
            }
            1 -> {
                val future = __host as Future<*>
                val data = __arg as AiImageRecognitionActivity
                // get() blocks until the future completes and rethrows its failure, and it sits
                // outside the try, so such a failure is not caught here.
                val cameraProvider = future.get() as ProcessCameraProvider
                val preview = Preview.Builder().build().also {
                    it.setSurfaceProvider(data.getBinding().viewFinder.surfaceProvider)
                }
                val cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA
                try {
                    data.imageCapture = ImageCapture.Builder().build()
                    // Earlier use cases are cleared first so a repeated bind does not clash; a
                    // binding exception is only printed, leaving imageCapture assigned.
                    cameraProvider.unbindAll()
                    cameraProvider.bindToLifecycle(data, cameraSelector, preview, data.imageCapture)
                } catch (exc: Exception) {
                    exc.printStackTrace()
                }
            }
            2 -> {
                val activity = __host as AiImageRecognitionActivity
                val content = __arg as File
                activity.getBinding().photoView.loadImage(content.absolutePath, 0, 0)
                activity.getBinding().rotationView.show()
                activity.getBinding().rotationLoadingView.hide()
            }
            3 -> {
                val activity = __host as AiQaActivity
                val data = __arg as AiExercise
                val width = (activity.binding.topImageView.parent as View).width
                val maxWidth = App.screenWidth
                // The image width is capped at the screen width; e.g. a parent of 1200 px on a
                // 1080 px screen gives 1080.
                val tarWidth = Math.min(width, maxWidth)
                val params = activity.binding.topImageView.layoutParams
                params.width = tarWidth
                activity.binding.topImageView.layoutParams = params
                activity.binding.topImageView.loadImage(data.image, 0, 0)
                activity.binding.topImageView.show()
                val topImageInfoViewParams = activity.binding.topContentPageNumView.layoutParams as? FrameLayout.LayoutParams
                topImageInfoViewParams?.let {
                    // keep the page number aligned with the right edge of the centred image
                    val left = (width - tarWidth) / 2
                    // With width 1200 and tarWidth 1080, left is 60, so the right margin becomes 6
                    // dp plus 60 px; non-FrameLayout params are left unchanged.
                    topImageInfoViewParams.rightMargin = activity.dpToPx(6) + left
                }
            }
            else -> {
                val activity = __host as AiTransActivity
                val msg = __arg as String
                activity.getBinding().aiTransEditText.setText(activity.beforeText + msg)
                activity.getBinding().aiTransEditText
                    .setSelection((activity.beforeText + msg).length)
            }
        }
    }
}
