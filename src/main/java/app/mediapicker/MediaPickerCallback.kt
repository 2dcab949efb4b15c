/*
 * Receives activity results for the media picker, with the mode fixed per launcher. Mode 0 handles
 * one gallery Uri, mode 1 handles a gallery multi-pick, mode 2 handles a camera capture, and any
 * other mode handles the crop screen's ActivityResult. Each mode either reports Canceled or sets
 * picker.source and then hands on the Uri. Single images go through picker.handleUri, and the crop
 * step reports the final edited Uri with the source recorded earlier.
 */
package app.mediapicker

import android.net.Uri
import androidx.activity.result.ActivityResult
import com.cylazo.mediapicker.MediaPickerInternal
import com.cylazo.mediapicker.MediaPickerResult
import com.cylazo.mediapicker.MediaSource
import com.cylazo.mediapicker.MediaType
import com.yalantis.ucrop.UCrop
import d.ActivityResultListener

class MediaPickerCallback(private val picker: MediaPickerInternal, private val mode: Int) : ActivityResultListener {
    override fun onActivityResult(output: Any?) {
        when (mode) {
            0 -> {
                // A null Uri means the user backed out, so the picker gets Canceled and source
                // stays unchanged.
                val uri = output as Uri? ?: run {
                    picker.callback(MediaPickerResult.Canceled)
                    return
                }
                picker.source = MediaSource.GALLERY
                picker.handleUri(uri)
            }
            1 -> {
                val uris = output as List<Uri>?
                if (uris.isNullOrEmpty()) {
                    picker.callback(MediaPickerResult.Canceled)
                    return
                }
                picker.source = MediaSource.GALLERY
                // The extras are dropped without notice, so 5 picked with maxCount 3 returns the
                // first 3. These bypass handleUri and are reported directly as images.
                val limited = uris.take(picker.maxCount)
                picker.callback(MediaPickerResult.MultipleSuccess(limited, MediaType.IMAGE, picker.source))
            }
            2 -> {
                val success = output as Boolean
                if (!success) {
                    picker.callback(MediaPickerResult.Canceled)
                    return
                }
                // The capture result only says success, so the image Uri must be the cameraUri the
                // picker stored before launching.
                val uri = picker.cameraUri ?: run {
                    picker.callback(MediaPickerResult.Canceled)
                    return
                }
                picker.source = MediaSource.CAMERA
                picker.handleUri(uri)
            }
            else -> {
                val result = output as ActivityResult
                // -1 is Activity.RESULT_OK, and any other code, such as the user leaving the crop
                // screen, counts as Canceled.
                if (result.resultCode == -1) {
                    // Throws if the result carries no Intent. UCrop.getOutput reads the cropped
                    // image's Uri from it.
                    val resultUri = UCrop.getOutput(result.data!!)
                    if (resultUri != null) {
                        picker.callback(
                            MediaPickerResult.Success(
                                uri = resultUri,
                                type = MediaType.IMAGE,
                                source = picker.source,
                                isEdited = true
                            )
                        )
                    } else {
                        picker.callback(MediaPickerResult.Canceled)
                    }
                } else {
                    picker.callback(MediaPickerResult.Canceled)
                }
            }
        }
    }
}
