/*
 * Routes clicks from several talk screens through one listener. The kind picks the branch and
 * fixes how owner and payload are cast, so a mismatched pair throws ClassCastException when the
 * click happens. Each branch either opens another activity, often for a result with request code
 * 12, or builds a dialog. Any kind above 5 or below 0 reaches the topic-list branch.
 */
package com.cylazo.talk

import android.animation.ObjectAnimator
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import app.binding2.TalkMessageDialogBinding
import com.cylazo.R
import com.cylazo.ext.AppUtils as RouteExt
import com.cylazo.me.UserDataActivity
import com.cylazo.me.vip.ChaoTXActivity
import com.cylazo.me.vip.util.VipActionFunction
import com.cylazo.model.AiWenda
import com.cylazo.model.ChatSessionDetail
import com.cylazo.model.MomentModel
import com.cylazo.model.TalkRoomConfig
import com.cylazo.talk.util.TalkDialogs
import com.cylazo.util.AppSettings as AppPrefs
import ui.ViewUtils
import listeners.DialogButtonListener

/**
 * 统一点击监听器，按 kind 分派不同的点击处理逻辑。
 * owner、payload: 各分支使用的两个对象。
 */
class TalkActionClickListener(
    private val kind: Int,
    private val owner: Any,
    private val payload: Any
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when(kind) {
            // MomentDetailActivity
            0 -> {
                val model = owner as MomentModel
                val a = payload as MomentDetailActivity
                val uid = model.user?.uid
                // The current uid is cached in AppPrefs and is read from stored preferences only
                // while the cache is empty, so later clicks skip the lookup.
                if (AppPrefs.cachedUid.isEmpty()) {
                    AppPrefs.cachedUid = com.huawei.hms.adapter.PrefsHelper.getString(0, "CylaZo", "uid", "") ?: ""
                }
                // Comparing the author with the cached uid picks the dialog. The author gets the
                // visibility dialog, flagged when the type is "moment"; anyone else gets the
                // block-user dialog.
                if(uid == AppPrefs.cachedUid){
                    TalkDialogs.showVisibleDialog(a, a.visible, model.type == "moment", MomentDetailHandler(a,0))
                }else{
                    TalkDialogs.showBlockUserDialogDefault(a, model.user?.uid ?: "", "${model.type}", a.toClassName)
                }
            }
            // QAPushActivity
            1 -> {
                val aiData = owner as AiWenda
                val a = payload as QAPushActivity
                // An is_chao of "1" sends the user to ChaoTXActivity. Otherwise the same bundle
                // object is passed both to c_2.y and into the kind-3 TalkActionHandler.
                if (aiData.is_chao == "1") {
                    ViewUtils.launch(a, ChaoTXActivity::class.java, false)
                } else {
                    val b = com.alibaba.fastjson.parser.Builders.stringBundle("from", "问答")
                    com.azure.core.util.serializer.c_2.y(b, a, TalkActionHandler(3, a, b))
                }
            }
            // QAPushAnswerActivity
            2 -> {
                val a = owner as QAPushAnswerActivity
                val content = payload as String
                // The tag on the more view records the state: null means collapsed and 1 means
                // expanded. Each click flips it, along with the label and the text.
                if (a.binding.qaContentMoreView.tag == null){
                    a.binding.qaContentMoreView.tag = 1
                    a.binding.qaContentMoreTextView.text = a.getString(R.string.comment_content_more2)
                    a.binding.qaContentView.text = content
                }else{
                    a.binding.qaContentMoreView.tag = null
                    a.binding.qaContentMoreTextView.text = a.getString(R.string.comment_content_more)
                    // The collapsed text is the first 30 characters followed by an ellipsis. For
                    // example, a 50-character answer shows characters 0 to 29, then "...".
                    a.binding.qaContentView.text="${content.substring(0,30)}..."
                }
                // The arrow turns 180 degrees from wherever it currently stands, so after each 200
                // ms animation it points the other way.
                val objectAnimator = ObjectAnimator.ofFloat(a.binding.qaContentMoreIconView,"rotation",a.binding.qaContentMoreIconView.rotation,a.binding.qaContentMoreIconView.rotation+180f)
                objectAnimator.interpolator = LinearInterpolator()
                objectAnimator.duration = 200
                objectAnimator.start()
            }
            // QaChatActivity
            3 -> {
                val aiQuestion = owner as String
                val a = payload as QaChatActivity
                RouteExt.routeUriDefaultFrom(aiQuestion, a, "", null, 24)
            }
            // TalkChatSettingActivity
            4 -> {
                val a = owner as TalkChatSettingActivity
                val detailData = payload as ChatSessionDetail
                // A null data or receiveUser yields an empty tid rather than skipping the launch.
                ViewUtils.launchWithExtra(a, "tid", detailData.data?.receiveUser?.uid ?: "", UserDataActivity::class.java)
            }
            // TalkTopicCreateActivity
            5 -> {
                val a = owner as TalkTopicCreateActivity
                val roomConfig = payload as TalkRoomConfig
                val bundle = Bundle()
                bundle.putString("title", a.getString(R.string.create_room_help))
                bundle.putString("content", roomConfig.notice_all ?: "")
                ViewUtils.launchForResult(a, TalkMessageActivity::class.java, bundle, 12)
            }
            // TalkTopicListActivity
            else -> {
                val config = owner as TalkRoomConfig
                val a = payload as TalkTopicListActivity
                // Only allow_create == 1 opens the create screen, which receives the whole config
                // as a Serializable. Any other value shows the intro dialog instead.
                if (config.allow_create == 1){
                    val bundle = Bundle()
                    bundle.putSerializable("config", config)
                    ViewUtils.launchForResult(a, TalkTopicCreateActivity::class.java, bundle, 12)
                }else{
                    val title = a.getString(R.string.create_intro)
                    val intro = config.intro
                    val buttonText = a.getString(R.string.i_know)
                    val action = VipActionFunction(7)
                    val binding = TalkMessageDialogBinding.inflate(LayoutInflater.from(a), null, false)
                    val dialog = Dialog(a)
                    // A null nightSwitch falls back to the stored preference, which defaults to
                    // false. Night mode hides the dialog's background view.
                    val nightMode = AppPrefs.nightSwitch
                        ?: com.huawei.hms.adapter.PrefsHelper.getBoolean(0, "CylaZo", "nightSwitch", false)
                    if (nightMode) {
                        ViewUtils.gone(binding.dialogTalkMessageBgView)
                    }
                    binding.dialogTalkTitleMessage.text = title
                    binding.dialogTalkContentMessage.text = intro ?: ""
                    binding.dialogTalkMessageBtnView.text = buttonText
                    binding.dialogTalkMessageBtnView.setOnClickListener(DialogButtonListener(action, dialog))
                    TalkDialogs.setupDialogWindow(a, dialog, binding.root, R.style.anim_center, 0, 0, 17, false)
                    // Showing a dialog on a finishing or destroyed activity can throw
                    // WindowManager.BadTokenException, so the show is skipped in that case.
                    if (!a.isFinishing && !a.isDestroyed) {
                        dialog.show()
                    }
                }
            }
        }
    }
}
