/*
 * Turns the index chosen in a share dialog into one share action. The channel name is stored in
 * VocabularyCache.shareChannel, then the image is handed to ShareConfig or to a method of the host
 * activity. The bitmap and file live in Ref holders, so their contents are read when an option is
 * picked, not when the listener is created.
 */
package com.cylazo.course.template.guide

import android.app.Dialog
import android.graphics.Bitmap
import com.cylazo.R
import com.cylazo.base.CylaZoBaseActivity
import com.cylazo.ext.ShareConfig
import com.cylazo.ext.VocabularyCache
import com.cylazo.util.DialogResultCallback
import com.cylazo.util.ImageSaver
import ui.showToast
import java.io.File
import kotlin.jvm.internal.Ref

/**
 * 体验课分享选项点击监听器
 */
class ShareOptionListener(
    val bitmapRef: Ref.ObjectRef<Bitmap?>,
    val host: RecordGuideView,
    val fileRef: Ref.ObjectRef<File?>
) : DialogResultCallback {

    /**
     * Indexes 0 and 1 share the bitmap through ShareConfig with mode 0 or 1. Indexes 2 to 6 need
     * the host's context to be a CylaZoBaseActivity and silently do nothing otherwise, although
     * the channel is still recorded. Index 7 saves the file, and any other index does nothing
     * before recycling.
     */
    override fun onSelected(dialog: Dialog, position: Int) {
        when (position) {
            0 -> {
                VocabularyCache.shareChannel = "weixin"
                ShareConfig.shareBitmap(bitmapRef.element, 0)
            }
            1 -> {
                VocabularyCache.shareChannel = "weixin"
                ShareConfig.shareBitmap(bitmapRef.element, 1)
            }
            2 -> {
                VocabularyCache.shareChannel = "Facebook"
                (host.context as? CylaZoBaseActivity)?.shareToFacebook(bitmapRef.element)
            }
            3 -> {
                VocabularyCache.shareChannel = "Twitter"
                (host.context as? CylaZoBaseActivity)?.shareToTwitter(fileRef.element, "", "", false)
            }
            4 -> {
                VocabularyCache.shareChannel = "Line"
                (host.context as? CylaZoBaseActivity)?.shareToLine(bitmapRef.element)
            }
            5 -> {
                VocabularyCache.shareChannel = "Instagram"
                // Instagram needs the file; a null file skips the share.
                if (fileRef.element != null) {
                    (host.context as? CylaZoBaseActivity)?.shareToInstagram(fileRef.element!!, "", "")
                }
            }
            // A null file passes an empty path to the chooser.
            6 -> {
                VocabularyCache.shareChannel = "More"
                (host.context as? CylaZoBaseActivity)?.shareImageChooser(fileRef.element?.absolutePath ?: "")
            }
            7 -> {
                // Saving records no share channel; a null file shows no toast at all.
                val path = fileRef.element
                if (path != null) {
                    // The saved name carries the current time in milliseconds, e.g.
                    // CylaZo_1700000000000.png.
                    if (ImageSaver.saveImage(host.context, "CylaZo_${System.currentTimeMillis()}.png", path)) {
                        showToast(R.string.save_success, host)
                    } else {
                        showToast(R.string.save_error, host)
                    }
                }
            }
        }
        // Recycling runs after every index, including ones that used only the file or matched no
        // branch, so the held bitmap cannot be drawn again afterwards.
        bitmapRef.element?.recycle()
    }
}
