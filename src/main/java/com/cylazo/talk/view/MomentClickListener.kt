/*
 * Handles taps on a moment item using an action code fixed at construction. The actions are a
 * confirmation dialog, a visibility or block dialog, expanding the text, opening the author's
 * profile, toggling collect through a signed API call, translation, and a play/stop toggle for
 * audio. Any other code opens the video player. The listener shares state with the moment model
 * and its view: moreOpenStatus, the view's loading flag that prevents duplicate collect requests,
 * and the play button's tag, which records playback state.
 */
package com.cylazo.talk.view

import android.os.Bundle
import android.view.View
import callback2.HttpResultHandler
import com.cylazo.R
import com.cylazo.api.ApiClient
import com.cylazo.base.BaseAudioActivity
import com.cylazo.base.CylaZoBaseActivity
import com.cylazo.course.template.CallbackDispatcher
import com.cylazo.im.VideoViewActivity
import com.cylazo.me.UserDataActivity
import com.cylazo.model.MomentModel
import com.cylazo.talk.util.TalkDialogs
import com.cylazo.talk.util.TalkUserApi
import com.cylazo.util.AppSettings
import ui.hide
import ui.show
import ui.openActivity as startActivityWithBundle
import com.cylazo.ext.startActivityWithBundle
import ui.openActivity as startActivityWithExtra
import com.cylazo.ext.startActivityWithExtra

class MomentClickListener : View.OnClickListener {

    val action: Int
    val moment: MomentModel
    val momentView: MomentView

    constructor(moment: MomentModel, momentView: MomentView, action: Int) {
        this.action = action
        this.moment = moment
        this.momentView = momentView
    }

    /**
     * Sets the same fields as the primary constructor, with the first two arguments in the other
     * order.
     */
    constructor(momentView: MomentView, moment: MomentModel, action: Int) {
        this.action = action
        this.momentView = momentView
        this.moment = moment
    }

    override fun onClick(v: View?) {
        when (this.action) {
            0 -> { //弹出确认对话框
                val message = momentView.context.getString(R.string.qa_is_true_msg)
                TalkDialogs.showYesNoDialog(momentView.context, message, MomentLikeTask(momentView, moment, 1))
            }
            1 -> { //自己的动态选择可见度，否则打开屏蔽对话框
                // The cached uid is filled lazily from stored preferences when it is empty. If
                // nothing is stored, the ownership check compares against an empty string.
                if (AppSettings.cachedUid.isEmpty()) {
                    AppSettings.cachedUid = com.huawei.hms.adapter.PrefsHelper.getString(0, "CylaZo", "uid", "") ?: ""
                }
                // A null author uid never equals the cached string, so such a moment gets the
                // block dialog.
                if (moment.user?.uid != AppSettings.cachedUid) {
                    TalkDialogs.showBlockUserDialogDefault(
                        momentView.context,
                        moment.user?.uid ?: "",
                        "moment",
                        moment.id ?: ""
                    )
                } else {
                    TalkDialogs.showVisibleDialog(
                        momentView.context,
                        moment.visible ?: 2,
                        true,
                        MomentUpdateCallback(moment, momentView, 1)
                    )
                }
            }
            2 -> { //展开全文
                // Recording the expanded state on the model keeps it with the data, not only in
                // the views.
                moment.moreOpenStatus = 1
                momentView.binding.momentListContentMoreView.hide()
                momentView.binding.momentListContentView.maxLines = Int.MAX_VALUE
            }
            3 -> { //打开用户主页
                momentView.context?.startActivityWithExtra("tid", moment.user?.uid ?: "", UserDataActivity::class.java)
            }
            4 -> { //收藏/取消收藏
                // Returns early while a request is pending, so repeated taps send only one collect
                // request.
                if (momentView.loading) {
                    return
                }
                momentView.loading = true
                if (v!!.context is CylaZoBaseActivity) {
                    (v.context as CylaZoBaseActivity).showLoadingDialog()
                }
                val targetID = moment.id ?: ""
                // Any collected value other than 1, including null, counts as not collected and
                // sends "add". For example, collected = 1 sends "cancel".
                val isCollect = moment.collected != 1
                val handlerCallback = HttpResultHandler(moment, 15, momentView, v)
                val params = ApiClient.buildAuthParams(true)
                params["target_id"] = targetID
                if (isCollect) {
                    params["handle"] = "add"
                } else {
                    params["handle"] = "cancel"
                }
                handlerCallback.setApi("/v2/talk/moment/collect")
                // Signing runs only after target_id and handle are in the map.
                ApiClient.signParams(params)
                handlerCallback.setParamsLog(params)
                ApiClient.subscribeObservable(handlerCallback, ApiClient.getApiInterface().collectTalkMoment(params))
            }
            5 -> { //翻译
                // Swaps the translate button for the translation layout before the request. The
                // callback is given the moment and its view so the result can be shown.
                momentView.binding.momentGoogleTrView.hide()
                momentView.binding.momentGoogleTrLayout.show()
                TalkUserApi.translateText(
                    moment.content?.trim() ?: "",
                    MomentUpdateCallback(moment, momentView, 0)
                )
            }
            6 -> { //播放音频
                // The tag holds playback state, where 1 means playing. Any other tag, or a missing
                // one, makes the safe cast yield a non-1 value and starts playback.
                if ((momentView.binding.momentAudioPlayView.tag as? Int) == 1) {
                    //停止播放
                    if (momentView.context is BaseAudioActivity) {
                        (momentView.context as BaseAudioActivity).stopPlayer()
                    }
                    momentView.binding.momentAudioPlayView.tag = 0
                    momentView.binding.momentAudioPlayView.setImageResource(R.mipmap.moment_audio_play)
                    momentView.binding.momentListAudioPlayAnimationView.cancelAnimation()
                } else {
                    //播放
                    momentView.binding.momentAudioPlayView.tag = 1
                    momentView.binding.momentAudioPlayView.setImageResource(R.mipmap.moment_audio_stop)
                    momentView.binding.momentListAudioPlayAnimationView.run {
                        setAnimation("svga_json/moment_mp3.json")
                        playAnimation()
                    }
                    // Audio starts only when the context is a BaseAudioActivity. Otherwise only
                    // the icon, tag and animation change.
                    if (momentView.context is BaseAudioActivity) {
                        (momentView.context as BaseAudioActivity).playWithListener(
                            moment.audio,
                            CallbackDispatcher(momentView, 24)
                        )
                    }
                }
            }
            else -> { //播放视频
                // Action codes outside 0..6 land here. A null video URL is passed as an empty
                // string, along with autoPlay and request code 12.
                val bundle = Bundle()
                bundle.putString("url", moment.video ?: "")
                bundle.putBoolean("autoPlay", true)
                momentView.context.startActivityWithBundle(
                    VideoViewActivity::class.java, bundle, 12
                )
            }
        }

    }

}
