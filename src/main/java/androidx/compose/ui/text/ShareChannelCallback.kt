package androidx.compose.ui.text

import android.app.Dialog
import android.graphics.Bitmap
import com.cylazo.R
import com.cylazo.base.CylaZoBaseActivity
import com.cylazo.ext.ShareConfig
import com.cylazo.ext.VocabularyCache
import com.cylazo.util.DialogResultCallback
import com.cylazo.util.ImageSaver
import ui.ViewUtils
import java.io.File

/**
 * The share sheet's choice for a picture and/or a link: [bitmap] / [file] the picture (the level
 * result, the invitation card), [title] and [url] the text and link. Kind 2 is the level test result
 * and the web page's share, kind 5 the invitation. Channels as the sheet numbers them: 0 / 1 WeChat
 * (friend / moments), 2 Facebook, 3 Twitter, 4 Line, 5 Instagram, 6 more, 7 save to the gallery.
 */
class ShareChannelCallback(
    @JvmField val bitmap: Bitmap?,
    @JvmField val activity: CylaZoBaseActivity,
    @JvmField val file: File?,
    @JvmField val title: String?,
    @JvmField val url: String?,
    @JvmField val kind: Int
) : DialogResultCallback {
    override fun onSelected(dialog: Dialog, index: Int) {
        when (index) {
            0, 1 -> {
                VocabularyCache.shareChannel = "weixin"
                if (bitmap != null) {
                    ShareConfig.shareBitmap(bitmap, index)
                } else if (!url.isNullOrEmpty()) {
                    ShareConfig.shareWebpage(index, url, title)
                }
            }
            2 -> {
                VocabularyCache.shareChannel = "Facebook"
                activity.shareToFacebook(bitmap)
            }
            3 -> {
                VocabularyCache.shareChannel = "Twitter"
                activity.shareToTwitter(file, title ?: "", url, file != null)
            }
            4 -> {
                VocabularyCache.shareChannel = "Line"
                activity.shareToLine(bitmap)
            }
            5 -> {
                VocabularyCache.shareChannel = "Instagram"
                if (file != null) activity.shareToInstagram(file, url ?: "", title)
            }
            6 -> {
                VocabularyCache.shareChannel = "More"
                if (file != null) {
                    activity.shareImageChooser(file.absolutePath)
                } else {
                    activity.shareText(listOfNotNull(title, url).joinToString(" "), title)
                }
            }
            7 -> {
                if (file != null) {
                    val saved = ImageSaver.saveImage(activity, "CylaZo_${System.currentTimeMillis()}.png", file)
                    ViewUtils.showToast(activity, if (saved) R.string.save_success else R.string.save_error)
                }
            }
        }
    }
}
