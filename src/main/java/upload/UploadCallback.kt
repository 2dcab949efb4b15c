package upload

import com.cylazo.R
import com.cylazo.talk.MomentEditActivity
import com.cylazo.util.StatusListener
import ui.ViewUtils

/**
 * The moment editor's upload listener. Kind 0: a picked image or video; its entry in the media
 * list gets the server path and the next file goes up. Kind 1: the recorded audio; its server path
 * becomes the moment's audio. A failure says so; the media list goes on with the next file. The
 * answers are handled on the UI thread.
 */
class UploadCallback(val kind: Int, val target: Any) : StatusListener {
    override fun onSuccess2(localPath: String?, url: String?) {
        val activity = target as MomentEditActivity
        activity.runOnUiThread {
            when (kind) {
                0 -> {
                    activity.mediaAdapter.items.firstOrNull { it.localFile == localPath }?.let {
                        it.serverPath = url
                        it.status = 1
                    }
                    activity.mediaAdapter.progressViews[localPath ?: ""]?.visibility = android.view.View.GONE
                    activity.uploadNext(0, true)
                }
                else -> {
                    activity.audioPath = url ?: ""
                    activity.dismissLoadingDialog()
                    activity.binding.momentEditSubmitView.alpha = 1f
                }
            }
        }
    }

    override fun onError(errorCode: String?, errorMsg: String?) {
        val activity = target as MomentEditActivity
        activity.runOnUiThread {
            if (kind == 0) {
                activity.uploadNext(0, true)
            } else {
                activity.dismissLoadingDialog()
            }
            ViewUtils.showToast(activity, R.string.upload_failed)
        }
    }

    override fun onProgress(progress: Long, total: Long, url: String?) {
        if (kind != 0) return
        val activity = target as MomentEditActivity
        activity.runOnUiThread {
            activity.mediaAdapter.progressViews[url ?: ""]?.visibility = android.view.View.VISIBLE
        }
    }
}
