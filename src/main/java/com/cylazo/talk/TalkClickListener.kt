/*
 * Handles clicks for several talk and Q&A screens, with the type choosing both the action and the
 * class the target is cast to; a mismatched pairing throws ClassCastException at click time. Some
 * branches only close a screen or toggle a switch, and others open the question composer. The rest
 * start API requests or socket commands. API branches share one pattern: build authenticated
 * params, sign them, set the API path and log, then subscribe the callback to the matching call.
 */
package com.cylazo.talk

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import com.suke.widget.SwitchButton
import com.cylazo.R
import com.cylazo.api.ApiClient
import com.cylazo.api.HttpCallBack
import com.cylazo.sparring.adapter.SparringCallback
import com.cylazo.talk.util.TalkDialogs
import com.cylazo.talk.util.TalkSocketManager
import com.cylazo.util.DialogUtil
import ui.openActivity
import com.cylazo.ext.startActivityWithExtra as openActivity
import com.cylazo.ext.startActivityWithBundle as openActivity
import ui.openActivity as openActivityWithBundle
import app.ui3.getTrimmedText as textString
import app.ui3.showToast as toast

class TalkClickListener(private val target: KeyEvent.Callback, private val type: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when(type){
            0->{
                (target as QADetailSimpleActivity).finish()
            }
            1->{
                val listActivity = target as QAListActivity
                val bundle = Bundle()
                // Copies every extra of the list screen's intent into the bundle, so the composer
                // is opened with the same extras plus 12 as the third argument.
                bundle.putAll(listActivity.intent.extras)
                listActivity.openActivityWithBundle(QAPushActivity::class.java, bundle, 12)
            }
            2->{
                (target as QAMeActivity).openActivity(QAPushActivity::class.java, false)
            }
            3->{
                (target as QaChatListActivity).finish()
            }
            4->{
                (target as QaChatRuleActivity).finish()
            }
            5->{
                val button = target as SwitchButton
                button.setChecked(!button.isChecked)
            }
            6->{
                val contributeActivity = target as TalkContributeActivity
                val rule = contributeActivity.rule
                // A cached rule is shown at once, with a null title or content shown as empty
                // text. Otherwise a loading dialog appears and the rule is fetched, with
                // TalkContributeCallBack of type 0 receiving the response.
                if (rule != null) {
                    DialogUtil.showSimpleDialog(contributeActivity, rule.title ?: "", contributeActivity.rule?.content ?: "")
                } else {
                    contributeActivity.showLoadingDialog()
                    val back: HttpCallBack<*> = TalkContributeCallBack(contributeActivity, 0)
                    val params = ApiClient.buildAuthParams(true)
                    ApiClient.signParams(params)
                    back.setApi("/v3/talk/contribute-rule")
                    back.setParamsLog(params)
                    ApiClient.subscribeObservable(back, ApiClient.getApiInterface().getContributeRule(params))
                }
            }
            7->{
                val sessionActivity = target as TalkSessionActivity
                // Marks everything read in three places: on the server through clear-news, on the
                // socket through chat_session_read, and in the adapter's local lists.
                val back: HttpCallBack<*> = SparringCallback(3)
                val params = ApiClient.buildAuthParams(true)
                back.setApi("/v1/talk/clear-news")
                ApiClient.signParams(params)
                back.setParamsLog(params)
                ApiClient.subscribeObservable(back, ApiClient.getApiInterface().clearTalkNews(params))
                val socketParams = TalkSocketManager.buildCommonParams()
                socketParams["cmd"] = "chat_session_read"
                TalkSocketManager.sendCommand("chat_session_read", socketParams)
                val adapter = sessionActivity.adapter
                // Local counts are zeroed without waiting for either request to answer, and one
                // notifyDataSetChanged redraws both lists.
                for (session in adapter.chatSessions) {
                    session.unread_num = 0
                }
                for (session in adapter.talkSessions) {
                    session.unread_num = 0
                }
                adapter.notifyDataSetChanged()
            }
            8->{
                val createActivity = target as TalkTopicCreateActivity
                val title = createActivity.binding.createTitleView.textString()
                // The title length must lie within minLength..maxLength inclusive, or a toast
                // shows the range, for example "2~20", substituted into the limit string. The
                // inner isNotEmpty check still stops an empty title when minLength is 0.
                if (title.length >= createActivity.minLength && title.length <= createActivity.maxLength) {
                    if (title.isNotEmpty()) {
                        // Inside a room as a non-visitor, creation needs confirmation first:
                        // owners see the change-owner message and others the new-room message.
                        // TalkActionHandler type 7 carries the title into the confirmed action.
                        // Outside a room, or as a visitor, the topic is created directly.
                        if (com.bumptech.glide.TalkRoomState.groupId.length > 0 && !com.bumptech.glide.TalkRoomState.isVisitor) {
                            val message = createActivity.getString(
                                if (com.bumptech.glide.TalkRoomState.isOwner) R.string.change_room_owner else R.string.change_room_new
                            )
                            TalkDialogs.showYesNoDialog(createActivity, message, TalkActionHandler(7, createActivity, title))
                        } else {
                            createActivity.createTopic(title)
                        }
                    }
                } else {
                    val message = String.format(
                        createActivity.getString(R.string.create_edit_limit),
                        "${createActivity.minLength}~${createActivity.maxLength}"
                    )
                    createActivity.toast(message)
                }
            }
            else->{
                val infoActivity = target as ViewsInfoActivity
                // The bundle tags the request as coming from talk_view and is passed both to the
                // call and to handler type 9.
                val bundle = com.alibaba.fastjson.parser.Builders.stringBundle("from", "talk_view")
                com.azure.core.util.serializer.c_2.x(bundle, infoActivity, TalkActionHandler(9, infoActivity, bundle))
            }
        }

    }
}
