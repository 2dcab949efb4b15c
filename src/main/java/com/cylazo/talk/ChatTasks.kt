package com.cylazo.talk

/**
 * Chat steps posted to the chat screen's UI thread; [kind] 2: a picked image finished uploading,
 * so its URL ([path]) goes out as an image message.
 */
class ChatTasks(
    private val kind: Int,
    private val activity: TalkChatActivity,
    private val path: String
) : Runnable {
    override fun run() {
        when (kind) {
            2 -> {
                activity.dismissLoadingDialog()
                activity.sendMessage(path, "image")
            }
        }
    }
}
