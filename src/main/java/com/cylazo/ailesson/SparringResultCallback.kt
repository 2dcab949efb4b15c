/*
 * Handles the end of a sparring request. On success it opens the result screen only if the current
 * user sent at least one message. Separately, end() finishes the chat activity.
 */
package com.cylazo.ailesson

import ui.openActivity as startActivity
import com.cylazo.ext.startActivityWithExtra as startActivity
import com.cylazo.ext.startActivityWithBundle as startActivity
import com.cylazo.api.ApiCallback
import com.cylazo.sparring.SparringChatResultActivity
import com.cylazo.util.LocalDataUtil

class SparringResultCallback(private val activity: AiBaseChatActivity) : ApiCallback<String>() {
    override fun success(t: String) {
        // Looks for a message whose sender uid matches the stored uid. A missing adapter or list,
        // or no match, leaves hasData false.
        val hasData = activity.getAdapter()?.getMessages()
            ?.firstOrNull { it.fromUser?.uid == LocalDataUtil.getUid() } != null
        if (hasData) {
            // Passes the activity's session id under the session_id key.
            activity.startActivity(SparringChatResultActivity::class.java, "session_id",
                    activity.getSessionId())
        }
    }

    override fun end() {
        activity.finish()
    }
}
