/*
 * Applies an update about one talk user to the topic screen when run, with the type code choosing
 * the update. Type 0 removes the user from the queue and redraws their visitor slot. If that user
 * is the current account, it also restores the join button, hides the recording and tip views, and
 * closes the microphone. Any other type only updates the user's recording state.
 */
package com.cylazo.talk

import com.cylazo.model.TalkUser
import com.cylazo.util.AppSettings as AppPrefs
import ui.hide as gone
import ui.show as visible

class TalkUserUpdateTask(val activity: TalkTopicActivity, val user: TalkUser, val type: Int) : Runnable {
    override fun run() {
        when (type) {
            0 -> {
                val talkUser = user
                // 取消队列
                activity.queueUsers.find { it.uid == talkUser.uid }?.let {
                    activity.queueUsers.remove(it)
                }
                val viewBinding = activity.binding.talkTopicView.binding
                activity.binding.talkTopicView.updateVisitor(false, talkUser, isMe = false, isMask = false)
                activity.binding.talkTopicView.updateVisitor(true, talkUser, isMe = true, isMask = true)

                // Compared with the cached uid, so only the current account's own view is reset to
                // the not-on-mic layout.
                if (talkUser.uid == AppPrefs.getCachedUid()) {
                    //自己就不能展开麦位
                    activity.binding.talkTopicView.setVisitor(true)
                    activity.binding.talkTopicView.setVisitor(true)
                    activity.binding.talkTopicView.binding.apply {
                        topicLayout.visible()
                        talkMatchBg.gone()
                    }
                    // 不在麦位了
                    viewBinding.joinTheTopicBtnView.visible()
                    viewBinding.talkRecordView.gone()
                    viewBinding.talkTipsView.gone()
                    viewBinding.talkTipsViewEmpty.gone()
                    viewBinding.talkTipsGuideView.gone()
                }

                // Repeats the same check. It marks the mic as closed before calling onMicClosed
                // and then disables the room controller.
                if (talkUser.uid == AppPrefs.getCachedUid()) {
                    // 管理员结束了自己的麦位
                    activity.isMicClosed = true
                    activity.onMicClosed()
                    activity.roomController.setEnabled(false)
                }
            }
            else -> {
                val talkUser = user
                // The second flag is true whenever audio_enable is anything other than "1". The
                // third is true only when is_online equals "1".
                activity.binding.talkTopicView.updateUserRecording(talkUser.uid.toString(), talkUser.audio_enable != "1", talkUser.is_online == "1")
            }
        }
    }
}
