/*
 * Handles the result of a user lookup for a chat message. When a user is returned, it opens the
 * user info dialog for the chat room. Whether or not a user comes back, it then dismisses the
 * loading dialog if the owner's context is a CylaZoBaseActivity.
 */
package com.cylazo.talk.adapter

import android.view.View
import com.cylazo.base.CylaZoBaseActivity
import com.cylazo.model.ChatMessageModel
import com.cylazo.model.User
import com.cylazo.talk.util.TalkDialogs

class UserFetchCallback(
    private val message: ChatMessageModel,
    private val view: View,
    private val chatRoomId: String,
    private val isSelf: Boolean,
    private val owner: TalkMessageAdapter,
    private val userId: String
) : (User?) -> Unit {
    override fun invoke(user: User?) {
        user?.let {
            // True when the sender or its seat_no is missing or at most zero; e.g. seat_no 3 gives
            // false.
            val canAdmin = (message.fromUser?.seat_no ?: 0) <= 0
            TalkDialogs.showUserInfoDialog(
                view.context, user, chatRoomId, isSelf, canAdmin,
                androidx.camera.camera2.impl.n_2(canAdmin, userId, chatRoomId, view, 1)
            )
        }
        (owner.context as? CylaZoBaseActivity)?.dismissLoadingDialog()
    }

}
