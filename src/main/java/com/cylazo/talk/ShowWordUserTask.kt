/*
 * Applies a user update to the talk word view. Mode 0 passes only the uid, a muted flag
 * (audio_enable is not "1") and an online flag (is_online is "1"). Other modes pass the whole
 * user.
 */
package com.cylazo.talk

import com.cylazo.model.TalkUser

class ShowWordUserTask(
    val activity: TalkWordActivity,
    val user: TalkUser,
    val mode: Int
) : Runnable {

    override fun run() {
        when (mode) {
            0 -> {
                activity.binding.talkWordView.updateUserStatus(
                    user.uid.toString(),
                    user.audio_enable != "1",
                    user.is_online == "1"
                )
            }

            else -> {
                activity.binding.talkWordView.updateUser(user)
            }
        }
    }
}
