/*
 * Drives many unrelated screen callbacks through one function object: each instance is fixed to a
 * numeric switchId, and invoke picks the branch for that id. In each branch, owner, argument and
 * the invoke parameter are cast to the types that branch expects, then used to update views, open
 * screens, dismiss dialogs, send signed API requests or forward values to other callbacks. Nothing
 * is shared between branches except the three fields, and every branch returns Unit. One chain
 * crosses threads: branch 26 runs a blocking pay call, then builds a new instance with id 28 on
 * the UI thread to verify the result.
 */
package com.cylazo.main.fragment

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.camera.lifecycle.ProcessCameraProvider
import com.alipay.sdk.app.PayTask
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.huawei.hms.adapter.PrefsHelper
import com.cylazo.R
import com.cylazo.api.ApiClient
import com.cylazo.api.HttpCallBack
import com.cylazo.base.PayCallback
import com.cylazo.base.CylaZoBaseActivity
import com.cylazo.course.LeaveGuideDialogListener
import com.cylazo.db.dbGetUserStudyTime
import com.cylazo.discover2.adapter.ClickDispatchListener as SwitchClickListener
import com.cylazo.ext.AppUtils
import com.cylazo.ext.loadImage
import com.cylazo.ext.loadLottieAnimation as loadLottie
import com.cylazo.ext.loadAvatar as loadUserAvatar
import com.cylazo.main.util.StoreChannelUtil
import com.cylazo.main.view.MainV2Layout
import com.cylazo.me.UserDataActionListener
import com.cylazo.me.UserDataActivity
import com.cylazo.me.UserDataClickListener
import com.cylazo.me.vip.ChaoTXActivity
import com.cylazo.me.vip.adapter.ChaoTxUsageAdapter as ChaoTXAdapter
import com.cylazo.model.AiConfig
import com.cylazo.model.Diamond
import com.cylazo.model.StsToken
import com.cylazo.model.TalkSessionConfig
import com.cylazo.model.User
import com.cylazo.model.UserAppConfig
import com.cylazo.setting.DebugActivity
import com.cylazo.sparring.fragment.SparringListFragment
import com.cylazo.talk.QAPushUpdater
import com.cylazo.talk.adapter.TalkFollowAdapter
import com.cylazo.talk.adapter.TalkMultiTypeAdapter
import com.cylazo.talk.adapter.TalkTipsGiftAdapter
import com.cylazo.talk.adapter.ViewsInfoHintAdapter
import com.cylazo.talk.fragment.TalkFragment
import com.cylazo.talk.util.TalkDialogs
import com.cylazo.talk.view.MomentLikeTask
import com.cylazo.talk.view.QAnswerItemAiView
import com.cylazo.talk.view.TalkRadarView
import com.cylazo.util.AppSettings
import com.cylazo.util.DialogUtil
import com.cylazo.util.OssUploader
import com.cylazo.vocabulary.VocabularyDetailActivity
import app.binding2.ChaoTxHeadBinding
import app.binding2.MeBinding
import app.binding2.QanswerItemAiBinding
import app.binding2.TalkBinding
import callback2.HttpResultHandler as IndexedHttpCallBack
import jp.wasabeef.glide.transformations.BlurTransformation
import mainview.LessonViewData
import app.binding.PayActivityBase as PayActivity
import analytics.SpeechSessionHelper
import app.ui3.setTextOrHide as bindText
import ui.hide
import ui.isTablet
import app.ui3.setVisibleOrGone as setVisibleAlpha
import ui.show
import ui.openActivity as startActivityWithBundle
import com.cylazo.ext.startActivityWithBundle
import app.ui3.showToast as toast
import app.ui3.showToast as toastRes
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import kotlin.jvm.internal.Ref
import okhttp3.internal.cache.DiskLruCache
import org.jetbrains.anko.AnkoAsyncContext
import org.jetbrains.anko.uiThread
import org.json.JSONObject

/**
 * Meaning of owner and argument depends entirely on switchId. A caller that passes the wrong types
 * for its id fails with ClassCastException at that branch's first cast. Fields are only read,
 * never reassigned.
 */
class SwitchCallback(
    val switchId: Int,
    val owner: Any?,
    val argument: Any?
) : (Any?) -> Any? {

    /**
     * Fixes the id to 15, so the resulting function takes a block value (String?) and applies it
     * to this user, showing a toast in this context.
     */
    constructor(context: Context, user: User) : this(15, context, user)

    /**
     * p1 is the value the caller hands back, such as a fetched user, config, class or status. Ids
     * without a branch do nothing and still return Unit.
     */
    override fun invoke(p1: Any?): Any? {
        when (switchId) {
            // Fills the MeFragment profile header from the User held as argument. The
            // UserAppConfig passed to invoke may be null. All work is skipped when the fragment's
            // binding is null.
            0 -> {
                val fragment = owner as MeFragment
                val data = argument as User
                val config = p1 as UserAppConfig?
                (fragment.binding as MeBinding?)?.let { binding ->
                    if (!TextUtils.isEmpty(data.avatar)) {
                        // Avatar and blurred background load only for a non-empty avatar. The blur
                        // reads the locally cached file, falling back to an empty path when avatar
                        // is null.
                        binding.avatar.loadImage(data.avatar, 0, 0)
                        Glide.with(fragment).load(AppUtils.resolveCachedFile(data.avatar ?: ""))
                            .apply(RequestOptions.bitmapTransform(BlurTransformation(1, 50)))
                            .into(binding.avatarBackground)
                    }
                    // Branch choice comes from the stored "vip" int under "CylaZo". Only the value
                    // 1 takes the VIP path.
                    if (PrefsHelper.getInt(0, 0, "CylaZo", "vip") == 1) {
                        // An exception anywhere in the VIP block is printed, and the rest of that
                        // block is skipped. The code after the if/else still runs, so name, level
                        // and visitor handling are not lost.
                        try {
                            if (data.is_chao == 1) {
                                binding.vipChaoTagView.show()
                                binding.vipTagView.hide()
                            } else {
                                // Non-"is_chao" VIP users get the animated tag from the asset
                                // path. Users with is_chao 1 get the other tag view instead.
                                binding.vipTagView.setAnimation("svga_json/vip.json")
                                binding.vipTagView.show()
                                binding.vipChaoTagView.hide()
                            }
                            if(fragment.context?.isTablet() == true){
                                binding.activityBg.setImageResource(R.mipmap.plus_bg_pad)
                            }else{
                                binding.activityBg.setImageResource(R.mipmap.plus_bg)
                            }
                            binding.activityMessageView.text = fragment.getString(R.string.vip)
                            // vip_expired is multiplied by 1000, so it is treated as seconds and
                            // turned into the milliseconds Date expects. For example, 86400
                            // becomes 86400000. The fixed pattern and Locale.ENGLISH keep the
                            // output format the same on every device locale.
                            binding.activityVipMessageView.text = String.format(
                                fragment.getString(R.string.exchange_success_time),
                                SimpleDateFormat("yyyy.MM.dd", Locale.ENGLISH).format(Date(data.vip_expired * 1000L))
                            )
                            binding.activityVipMessageView.show()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    } else {
                        if(fragment.context?.isTablet() == true){
                            binding.activityBg.setImageResource(R.mipmap.me_activity_pad)
                        }else{
                            binding.activityBg.setImageResource(R.mipmap.me_activity)
                        }
                        // Only the non-VIP path sets textSize 14f. The VIP path never resets it on
                        // the same view.
                        binding.activityMessageView.textSize = 14f
                        binding.vipTagView.setImageResource(R.mipmap.vip_no)
                        binding.vipTagView.show()
                        binding.vipChaoTagView.hide()
                        binding.activityVipMessageView.hide()
                    }
                    // A non-null AppSettings.nightSwitch wins. Otherwise the stored "nightSwitch"
                    // flag is read, defaulting to false.
                    binding.activityBgAlpha.setVisibleAlpha(
                        AppSettings.nightSwitch ?: PrefsHelper.getBoolean(0, "CylaZo", "nightSwitch", false)
                    )
                    binding.nickName.text = data.nickname
                    binding.nickName2.text = data.nickname
                    binding.meExchangeView.text = "${data.coin}"
                    // A null or non-numeric test_level becomes -1. Both -1 and "0" fall to the
                    // prompt text, while "3" shows "Level 3".
                    var testLevel = 0
                    run {
                        testLevel = data.test_level?.toIntOrNull() ?: -1
                    }
                    if (testLevel > 0) {
                        binding.levelTestValue.text = "Level ${data.test_level}"
                    } else {
                        binding.levelTestValue.text = fragment.getString(R.string.test_level_msg)
                    }
                    if (!TextUtils.isEmpty(data.study_time)) {
                        // Integer division truncates the value: "125" shows "2". An empty
                        // study_time falls back to the locally stored study time, divided the same
                        // way.
                        binding.studyTime.text = ((data.study_time?.toInt() ?: 0) / 60).toString()
                    } else {
                        binding.studyTime.text = (dbGetUserStudyTime() / 60).toString()
                    }
                    if (!TextUtils.isEmpty(data.con_high.toString())) {
                        binding.conPunch.text = data.con_high.toString()
                    }
                    if (!TextUtils.isEmpty(data.cum_punch)) {
                        binding.cumPunch.text = data.cum_punch
                    }
                    // Level is stored on the fragment before display. Level 2 with lesson 5
                    // renders "LV2-5".
                    fragment.level = data.level
                    binding.levelValue.text = "LV${fragment.level}-${data.lesson}"
                    // Runs after the VIP block and overrides its tag visibility. Visitors (stored
                    // "visitor" equal to 1, default -1) lose both tags and the level and see a
                    // login prompt. Everyone else gets one tag picked again by is_chao.
                    if (PrefsHelper.getInt(0, -1, "CylaZo", "visitor") == 1) {
                        binding.nickName2.show()
                        binding.vipTagView.hide()
                        binding.vipChaoTagView.hide()
                        binding.levelValue.hide()
                        binding.nickName.text = fragment.getString(R.string.click_login)
                    } else {
                        binding.nickName2.hide()
                        if(data.is_chao == 1){
                            binding.vipChaoTagView.show()
                            binding.vipTagView.hide()
                        }else{
                            binding.vipChaoTagView.hide()
                            binding.vipTagView.show()
                        }
                        binding.levelValue.show()
                        binding.nickName.text = data.nickname
                    }
                    binding.meKnowl.show()
                    // Invite entry shows only when a config exists and invite_friends is exactly
                    // "1". A null config hides it.
                    if (config?.invite_friends == "1") {
                        binding.meInvite.show()
                    } else {
                        binding.meInvite.hide()
                    }
                }
            }
            // Sets up the moment and status area of UserDataActivity. The whole moment table stays
            // hidden on a special store channel, or unless show_talk is "1", which includes a null
            // config.
            1 -> {
                val activity = owner as UserDataActivity
                val user = argument as User
                val config = p1 as UserAppConfig?
                if (StoreChannelUtil.isSpecialChannel()
                    || config?.show_talk != "1"
                ) {
                    val binding = activity.binding()
                    binding.userDataTableMomentView.hide()
                } else {
                    val binding = activity.binding()
                    binding.userDataMomentAddView.tag = 1
                    binding.userDataTableMomentView.show()
                    // Each known status string sets its own background, dot, tag, text colour and
                    // label. "online" hides the tag image. Any other value, null included, hides
                    // the status layout.
                    when (user.user_status) {
                        "word" -> {
                            binding.userDataStatusLayout.setBackgroundResource(R.drawable.user_status_word)
                            binding.userDataStatusPointView.setImageResource(R.mipmap.user_status_point_word)
                            binding.userDataStatusTagView.setImageResource(R.mipmap.user_status_tag_word)
                            binding.userDataStatusTagView.show()
                            binding.userDataStatusView.setTextColor(Color.parseColor("#FEAC2B"))
                            binding.userDataStatusView.setText(R.string.user_status_word)
                            binding.userDataStatusLayout.show()
                        }
                        "topic" -> {
                            binding.userDataStatusLayout.setBackgroundResource(R.drawable.user_status_topic)
                            binding.userDataStatusPointView.setImageResource(R.mipmap.user_status_point_topic)
                            binding.userDataStatusTagView.setImageResource(R.mipmap.user_status_tag_topic)
                            binding.userDataStatusTagView.show()
                            binding.userDataStatusView.setTextColor(Color.parseColor("#19B0F8"))
                            binding.userDataStatusView.setText(R.string.user_status_topic)
                            binding.userDataStatusLayout.show()
                        }
                        "online" -> {
                            binding.userDataStatusLayout.setBackgroundResource(R.drawable.user_status_online)
                            binding.userDataStatusPointView.setImageResource(R.mipmap.user_status_point_online)
                            binding.userDataStatusTagView.hide()
                            binding.userDataStatusView.setTextColor(Color.parseColor("#5cd47a"))
                            binding.userDataStatusView.setText(R.string.user_status_online)
                            binding.userDataStatusLayout.show()
                        }
                        else -> {
                            binding.userDataStatusLayout.hide()
                        }
                    }
                    // A click handler (dispatch id 18) is attached only when the user has a status
                    // action. A null action leaves any earlier listener in place.
                    user.user_status_action?.let { action ->
                        activity.binding().userDataStatusLayout.setOnClickListener(
                            SwitchClickListener(18, activity, action)
                        )
                    }
                    activity.binding().zanNumLayout.show()
                    activity.binding().viewsNumLayout.show()
                    // Like count, view count and the add-moment view get their handlers only in
                    // this visible branch. In the hidden branch they are never attached.
                    activity.binding().zanNumLayout.setOnClickListener(UserDataActionListener(activity, user, 4))
                    activity.binding().viewsNumLayout.setOnClickListener(UserDataClickListener(activity, 3))
                    activity.binding().userDataMomentAddView.setOnClickListener(UserDataClickListener(activity, 4))
                }
            }
            // Fills the header of the usage list from adapter.userInfo, choosing between the usage
            // summary and the expired promotion by the user's is_chao.
            2 -> {
                val binding = owner as ChaoTxHeadBinding
                val adapter = argument as ChaoTXAdapter
                val data = p1 as User
                if (data.is_chao == 1) {
                    binding.chaoTxHeadContentLayout.show()
                    binding.chaoTxHeadAnimationView.hide()
                    val total = adapter.userInfo?.total_num ?: 0
                    val usage = adapter.userInfo?.total_usage_num ?: 0
                    // Remaining count = total − used. With total 10 and used 3 this shows "7" and
                    // "/10", and progress animates to 70f. The total > 0 check avoids dividing by
                    // zero; at 0 the progress is left untouched.
                    val remaining = total - usage
                    binding.chaoTxUsageNumView.text = "$remaining"
                    binding.chaoTxTotalNumView.text = "/${total}"
                    if (total > 0) {
                        binding.progressView.setProgressWithAnimator(remaining * 100f / total)
                    }
                    val context = binding.root.context
                    // next_refresh_time is seconds multiplied to milliseconds. A missing value
                    // gives Date(0), formatted with the adapter's own dateFormat.
                    binding.refreshTimeView.text = context.getString(R.string.refresh_tx_time).format(
                        adapter.dateFormat.format(
                            Date((adapter.userInfo?.next_refresh_time ?: 0L) * 1000)
                        )
                    )
                } else {
                    // Non-"is_chao" users see the expired text plus a Lottie and image background.
                    // adapter.isTablet picks the pad assets over the phone ones.
                    binding.chaoTxHeadExpiredView.bindText(binding.root.context.getString(R.string.chao_expired))
                    binding.chaoTxHeadAnimationView.show()
                    binding.chaoTxHeadContentLayout.hide()
                    if (adapter.isTablet) {
                        binding.chaoTxHeadLottieAnimationView.loadLottie(adapter.userInfo?.pad_bg_json)
                        binding.chaoTxHeadImageView.loadImage(adapter.userInfo?.pad_outlook_bg, 0, 0)
                    } else {
                        binding.chaoTxHeadLottieAnimationView.loadLottie(adapter.userInfo?.bg_json)
                        binding.chaoTxHeadImageView.loadImage(adapter.userInfo?.outlook_bg, 0, 0)
                    }
                }
            }
            // Opens the class given to invoke with the argument Bundle as extras. Branches 9, 20
            // and 25 do the same from other owners.
            4 -> {
                val activity = owner as DebugActivity
                val extras = argument as Bundle
                val clazz = p1 as Class<*>
                activity.startActivityWithBundle(clazz, extras)
            }
            // Hands the list to the adapter together with a flag that is true only when is_chao is
            // 1.
            5 -> {
                val fragment = owner as SparringListFragment
                val datas = argument as ArrayList<*>
                val user = p1 as User
                fragment.listAdapter.setItems(datas, user.is_chao == 1)
            }
            // Forwards the user's uid as a string plus the int from invoke. Nothing happens when
            // onFollowAction is null.
            6 -> {
                val adapter = owner as TalkFollowAdapter
                val data = argument as User
                val needFollowCallback = p1 as Int
                adapter.onFollowAction?.invoke(data.uid.toString(), needFollowCallback)
            }
            // A null user skips the info dialog, but the loading dialog is dismissed either way.
            // Branches 8 and 17 follow the same pattern.
            7 -> {
                val view = owner as View
                val adapter = argument as TalkTipsGiftAdapter
                val user = p1 as User?
                if (user != null) {
                    TalkDialogs.showUserInfoDialogDefault(view.context, user, "", false, null, 40)
                }
                (adapter.hostContext as CylaZoBaseActivity?)?.dismissLoadingDialog()
            }
            8 -> {
                val view = owner as View
                val adapter = argument as TalkMultiTypeAdapter
                val user = p1 as User?
                if (user != null) {
                    TalkDialogs.showUserInfoDialogDefault(view.context, user, "", false, null, 40)
                }
                (adapter.hostContext as CylaZoBaseActivity).dismissLoadingDialog()
            }
            // Same as branch 4, but started from the adapter's context rather than an activity.
            9 -> {
                val adapter = owner as ViewsInfoHintAdapter
                val extras = argument as Bundle
                val clazz = p1 as Class<*>
                adapter.context.startActivityWithBundle(clazz, extras)
            }
            // Loads the avatar, then runs onSuccess. Both are skipped when the fragment's binding
            // is null.
            10 -> {
                val fragment = owner as TalkFragment
                val onSuccess = argument as () -> Unit
                val user = p1 as User
                (fragment.binding as TalkBinding?)?.let { binding ->
                    binding.talkAvatar.loadUserAvatar(user.avatar)
                    onSuccess.invoke()
                }
            }
            // Builds a dialog explaining why camera and image permissions are needed. The handler
            // from invoke is passed as the dialog's action, not run directly.
            11 -> {
                val fragment = owner as TalkFragment
                val context = argument as Context
                val permissionHandler = p1 as () -> Unit
                val title = fragment.getString(R.string.request_permissions_title)
                val ok = fragment.getString(R.string.request_permissions_agree)
                val msg = fragment.getString(R.string.request_permissions_camera) +
                        "\n" + fragment.getString(R.string.request_permissions_image)
                DialogUtil.showSimpleDialog(context, title, msg, ok) {
                    permissionHandler.invoke()
                }
            }
            // The updater receives the string first; the dialog is dismissed after that call
            // returns.
            12 -> {
                val updater = owner as QAPushUpdater
                val dialog = argument as Dialog
                updater.invoke(p1 as String)
                dialog.dismiss()
            }
            // The dialog is dismissed before the callback receives the chosen pay type.
            13 -> {
                val dialog = owner as Dialog
                val callback = argument as (Int) -> Unit
                val payType = p1 as Int
                dialog.dismiss()
                callback.invoke(payType)
            }
            // The dialog is always dismissed, but the task runs only when the tag is 1.
            14 -> {
                val dialog = owner as Dialog
                val task = argument as MomentLikeTask
                val tag = p1 as Int
                dialog.dismiss()
                if (tag == 1) {
                    task.invoke()
                }
            }
            // A null block value changes nothing and shows no toast. "1" shows the block-in
            // message. Any other value shows the block-out message formatted with the nickname, or
            // "" when the nickname is null.
            15 -> {
                val user = argument as User
                val context = owner as Context
                val block = p1 as String?
                if (block != null) {
                    user.block = block
                    val msg = if (block == "1") {
                        context.getString(R.string.black_user_in_msg)
                    } else {
                        context.getString(R.string.black_user_out_format)
                            .format(user.nickname ?: "")
                    }
                    context.toast(msg)
                }
            }
            // Requests the AI answer only when show_wenda_ai is "1". The reply goes to a handler
            // tied to id 16, the view and the binding. Params are signed after all of them are
            // built, and the logged params include that signing.
            16 -> {
                val view = owner as QAnswerItemAiView
                val binding = argument as QanswerItemAiBinding
                val aiConfig = p1 as AiConfig
                if (aiConfig.show_wenda_ai == "1") {
                    val back: HttpCallBack<*> = IndexedHttpCallBack(view, 16, binding, view.context)
                    val params = ApiClient.buildAuthParams(true)
                    back.setApi("/v1/ai/wenda")
                    ApiClient.signParams(params)
                    back.setParamsLog(params)
                    ApiClient.subscribeObservable(back, ApiClient.getApiInterface().getAiWenda(params))
                }
            }
            17 -> {
                val view = owner as View
                val adapter = argument as TalkRadarView
                val user = p1 as User?
                if (user != null) {
                    TalkDialogs.showUserInfoDialogDefault(view.context, user, "", false, null, 40)
                }
                (adapter.context as? CylaZoBaseActivity)?.dismissLoadingDialog()
            }
            // The listener is told option 1 before the dialog is dismissed.
            18 -> {
                val listener = owner as LeaveGuideDialogListener
                val dialog = argument as Dialog
                listener.onSelected(dialog, 1)
                dialog.dismiss()
            }
            19 -> {
                val uploader = owner as OssUploader
                val onSuccess = argument as () -> Unit
                // A null token from invoke replaces any earlier token.
                uploader.stsToken = p1 as StsToken?
                // Runs on a failed fetch too, so the upload waiting on it can report the failure.
                onSuccess.invoke()
            }
            20 -> {
                val activity = owner as VocabularyDetailActivity
                val extras = argument as Bundle
                val clazz = p1 as Class<*>
                activity.startActivityWithBundle(clazz, extras)
            }
            // pendingList becomes a new ArrayList copied from the session list, so later adds or
            // removes on either list object don't affect the other. The callback then gets the
            // config.
            21 -> {
                val manager = owner as SpeechSessionHelper
                val onSuccess = argument as (TalkSessionConfig) -> Unit
                val config = p1 as TalkSessionConfig
                manager.pendingList = ArrayList(manager.sessionManager.sessionList)
                onSuccess.invoke(config)
            }
            // Selects the lesson from the given view data, passing true as the second argument.
            24 -> {
                val layout = owner as MainV2Layout
                val lessonData = argument as LessonViewData
                layout.selectLesson(lessonData.lesson, true)
            }
            25 -> {
                val activity = owner as ChaoTXActivity
                val extras = argument as Bundle
                val clazz = p1 as Class<*>
                activity.startActivityWithBundle(clazz, extras)
            }
            // payV2 blocks until the pay flow ends, so this branch must run inside the async
            // context given as p1. The result map becomes the owner of a new id-28 instance, with
            // the activity as its argument.
            26 -> {
                val activity = owner as PayActivity
                val orderInfo = argument as String
                val alipayWeakRef = p1 as AnkoAsyncContext<PayActivity>
                val result = PayTask(activity).payV2(orderInfo, true)
                // the pay result is handled on the main thread by case 28
                alipayWeakRef.uiThread {
                    SwitchCallback(28, result, activity).invoke(it)
                }
            }
            // Passes the diamond and the string from invoke straight to the activity's purchase
            // method.
            27 -> {
                val activity = owner as PayActivity
                val diamond = argument as Diamond
                val excution = p1 as String
                activity.buyDiamond(diamond, excution)
            }
            // Owner is the result map from branch 26, and p1 is unused. Only resultStatus "9000"
            // sends the payload for server verification. Any other status shows a toast and
            // showPayError(9).
            28 -> {
                val res = owner as Map<String, String>
                val act = argument as PayActivity
                val result = res["result"]
                val resultStatus = res["resultStatus"]
                if (TextUtils.equals(resultStatus, "9000")) {
                    val payResult = result.toString()
                    act.showLoading()
                    // getString throws JSONException if any of the three keys is missing from the
                    // result JSON.
                    val jsonObject = JSONObject(payResult)
                    val data = jsonObject.getString("alipay_trade_app_pay_response")
                    val sign = jsonObject.getString("sign")
                    val sign_type = jsonObject.getString("sign_type")
                    val back: HttpCallBack<*> = PayCallback(act, 1)
                    // The three fields from the pay result, tagged with payment "alipay", are
                    // signed and posted to the verify endpoint. PayCallback with 1 handles the
                    // server's reply.
                    val params = ApiClient.buildAuthParams(true)
                    params["payment"] = "alipay"
                    params["data"] = data
                    params["sign"] = sign
                    params["sign_type"] = sign_type
                    back.setApi("/pay/verify/index")
                    ApiClient.signParams(params)
                    back.setParamsLog(params)
                    ApiClient.subscribeObservable(back, ApiClient.getApiInterface().verifyPay(params))
                } else {
                    act.toastRes(R.string.pay_error)
                    act.showPayError(9)
                }
            }
        }
        // Every branch, and any id with no branch, ends here, so callers always receive Unit.
        return Unit
    }
}
