/*
 * Runs setup and permission steps for the talk topic screen, with the type choosing the step. Type
 * 0 wires listeners, then either asks the socket to create a room or starts matching and the
 * timer; in both cases it requests the server time. Types 1 and 2 bind the overlay service, 3
 * shows the timeout dialog when nothing matched, and 4 opens the overlay permission settings.
 * Other types clear the room role.
 */
package com.cylazo.talk

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.cylazo.R
import com.cylazo.api.ApiClient
import com.cylazo.api.HttpCallBack
import com.cylazo.course.template.CallbackDispatcher
import com.cylazo.course.template.CourseTemplate
import com.cylazo.service.ZalbeTroService
import com.cylazo.setting.debug.ApiCallbackAdapter
import com.cylazo.talk.util.TalkDialogs
import com.cylazo.talk.util.TalkSocketManager
import com.cylazo.talk.util.TalkUserApi
import app.ui3.getStringExtraOrEmpty as stringExtra

class TalkTopicInitializer(private val activity: TalkTopicActivity, private val type: Int) : () -> Unit {
    override fun invoke() {
        when(type){
            1->{
                // Nothing is bound once the screen is destroyed or leaving, and binding also
                // requires overlay permission. serviceBound records what bindService returned.
                if(activity.isDestroyed || activity.leaving){
                    return
                }
                if (Settings.canDrawOverlays(activity)) {
                    activity.serviceBound = activity.bindService(Intent(activity,ZalbeTroService::class.java),activity.serviceConnection,
                        Context.BIND_AUTO_CREATE)
                }
            }

            2->{
                val intent = Intent(activity,ZalbeTroService::class.java)
                // Binds with rangeTime 0 regardless of permission, then moves the whole task to
                // the background.
                intent.putExtra("rangeTime",0L)
                activity.serviceBound = activity.bindService(intent,activity.serviceConnection, Context.BIND_AUTO_CREATE)
                activity.moveTaskToBack(true);
            }
            3->{
                // The timeout dialog appears only if no match has been made by the time this runs.
                if (!activity.matched) {
                    TalkDialogs.showTalkExitDialog(
                        activity,
                        true,
                        activity.getString(R.string.talk_match_time_out), "",TalkTopicActionListener(activity,3)
                    )
                }
            }
            4->{
                // Opens the system overlay permission page for this package with request code 0,
                // so the outcome arrives in onActivityResult.
                activity.startActivityForResult(Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:${activity.packageName}")),0)
            }
            0->{
                // Listeners are installed before any socket command or request goes out, so early
                // responses find them in place.
                activity.listenerHolder.listener = CourseTemplate(activity,25)
                activity.binding.talkTopicView.setListener(TalkChatListener(activity,0))
                activity.binding.talkResultView.listener = CallbackDispatcher(activity,21)
                if (activity.isCreateRoom) {
                    activity.showLoadingDialog()
                    val title = activity.intent.stringExtra("title")
                    val allowMatch = activity.intent.stringExtra("allow_match")
                    val topicId = activity.intent.stringExtra("topic_id")
                    val params = TalkSocketManager.buildCommonParams()
                    params["cmd"] = "talk_create_room"
                    params["title"] = title
                    params["allow_match"] = allowMatch
                    // An empty topic id is left out of the room command rather than sent as an
                    // empty value.
                    if (topicId.isNotEmpty()) {
                        params["topic_id"] = topicId
                    }
                    TalkSocketManager.sendCommand("talk_create_room", params)
                }else{
                    // A known topic both starts socket matching on it and calls the join API.
                    // Without one, matching starts with null and topic-match is requested over
                    // HTTP.
                    if(activity.isJoinTopic){
                        TalkSocketManager.startMatch(activity.topicId, "topic")
                        TalkUserApi.joinTopic(activity,activity.topicId,
                            TalkTopicActionListener(
                                activity,1))
                    }else {
                        TalkSocketManager.startMatch(null, "topic")
                        val back: HttpCallBack<*> = ApiCallbackAdapter(TalkTopicActionListener(activity,2), 27)
                        val params = ApiClient.buildAuthParams(true)
                        back.setApi("/v1/talk/topic-match")
                        ApiClient.signParams(params)
                        back.setParamsLog(params)
                        ApiClient.subscribeObservable(back, ApiClient.getApiInterface().matchTalkTopic(params))
                    }
                    // The timer starts for both matching paths but not for room creation.
                    activity.startTimer()
                }
                val params = TalkSocketManager.buildCommonParams()
                params["cmd"] = "talk_server_time"
                // Stamps the request with the local send time in milliseconds, as a string.
                params["request_send_at"] = System.currentTimeMillis().toString()
                TalkSocketManager.sendCommand("talk_server_time", params)
            }
            else ->{
                // Clears the role for this topic by passing null.
                TalkSocketManager.setRoomRole(activity.topicId,null)
            }
        }

    }
}
