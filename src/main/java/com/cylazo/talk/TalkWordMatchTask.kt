/*
 * Drives the matching flow of TalkWordActivity, with the step fixed by mode. Mode 0 wires the view
 * listeners, starts a socket match and requests a topic, then sends a server-time command. An
 * invite joins activity.groupId through TalkWordResultCallback mode 1. Otherwise the word-match
 * API result goes to TalkWordResultCallback mode 2, which schedules mode 1 of this task after
 * match_timeout. Mode 1 shows the exit dialog if the match has timed out, mode 2 shows the next
 * word, and any other mode hides the matching views and plays the fly-away animation.
 */
package com.cylazo.talk

import anim.ActionWrapper as AnimatorCallback
import com.cylazo.R
import com.cylazo.api.ApiClient
import com.cylazo.course.template.CallbackDispatcher
import com.cylazo.course.template.CallbackDispatcher as TemplateActionCallback
import com.cylazo.talk.util.DispatchHttpCallBack
import com.cylazo.talk.util.TalkDialogs
import com.cylazo.talk.util.TalkMomentHelper
import com.cylazo.talk.util.TalkSocketManager
import com.cylazo.talk.util.TalkUserApi
import com.cylazo.talk.view.ZipDataReader
import ui.makeInvisible as invisible

class TalkWordMatchTask(
    private val activity: TalkWordActivity,
    private val mode: Int
) : Function0<Unit> {
    override fun invoke() {
        when (mode) {
            0 -> {
                // The callback holder and listeners are set before matching starts, so responses
                // arriving afterwards have handlers in place.
                activity.callbackHolder.kind = CallbackDispatcher(activity, 26)
                activity.binding.talkWordView.setListener(TalkChatListener(activity, 1))
                activity.binding.talkResultView.listener = TemplateActionCallback(activity, 22)
                if (activity.isInvite) {
                    // Invites match inside activity.groupId; the other path passes null for the
                    // group.
                    TalkSocketManager.startMatch(activity.groupId, "word")
                    TalkUserApi.joinTopic(activity, activity.groupId, TalkWordResultCallback(activity, 1))
                } else {
                    TalkSocketManager.startMatch(null, "word")
                    val back = DispatchHttpCallBack(TalkWordResultCallback(activity, 2), 1)
                    val map = ApiClient.buildAuthParams(true)
                    back.setApi("/v1/talk/word-match")
                    ApiClient.signParams(map)
                    back.setParamsLog(map)
                    ApiClient.subscribeObservable(back, ApiClient.getApiInterface().matchTalkWord(map))
                }
                // The command is sent on both paths and carries the local send time in
                // milliseconds as a string.
                TalkSocketManager.sendCommand("talk_server_time", TalkSocketManager.buildCommonParams().also { param ->
                    param["cmd"] = "talk_server_time"
                    param["request_send_at"] = System.currentTimeMillis().toString()
                })
            }
            1 -> {
                // This task only reads matchTimedOut; when it is false the scheduled check does
                // nothing.
                if (activity.matchTimedOut) {
                    TalkDialogs.showTalkExitDialog(
                        activity,
                        true,
                        activity.getString(R.string.talk_match_time_out),
                        "",
                        TalkWordResultCallback(activity, 3)
                    )
                }
            }
            2 -> {
                // The index is raised before the bounds check; with 3 words, going from 2 to 3
                // shows nothing, and further calls keep raising it.
                activity.currentIndex++
                if (activity.currentIndex < activity.words.size) {
                    activity.binding.talkWordView.showWord(activity.words[activity.currentIndex])
                }
            }
            else -> {
                // Hide the matching views, play the second animation and move the avatar
                val talkWordView = activity.binding.talkWordView
                val viewBinding = talkWordView.binding
                viewBinding.talkMatchSVGA.invisible()
                viewBinding.matchingView.invisible()
                viewBinding.matchingMessageView.invisible()
                // The listener is attached before playAnimation, so it receives this run's
                // callbacks.
                viewBinding.talkMatchSVGA1.addAnimatorListener(AnimatorCallback(0, ZipDataReader(talkWordView, 0)))
                viewBinding.talkMatchSVGA1.playAnimation()
                // For a 44 by 44 avatar, offsetX is 44 * 81 / 22 = 162 and the passed Y is -44 *
                // 94 / 22 = -188; an avatar not yet laid out gives 0 for both.
                val offsetY = -viewBinding.divisionAvatar1.height * 94f
                val divisor = 22f
                val offsetX = viewBinding.divisionAvatar1.width * 81f / divisor
                TalkMomentHelper.startDivisionFlyAway(viewBinding.divisionAvatar1, offsetX, offsetY / divisor)
            }
        }
    }
}
