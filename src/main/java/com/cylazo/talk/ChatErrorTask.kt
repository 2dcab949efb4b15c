package com.cylazo.talk

import com.cylazo.R
import app.ui3.showToast as toast

/** A chat step that failed, posted to the chat screen's UI thread; [kind] 1: an image upload. */
class ChatErrorTask(
    private val activity: TalkChatActivity,
    private val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            1 -> {
                activity.dismissLoadingDialog()
                activity.toast(R.string.upload_failed)
            }
        }
    }
}
