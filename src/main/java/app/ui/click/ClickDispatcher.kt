/*
 * Routes clicks from many unrelated views and screens through one View.OnClickListener, picking
 * the behaviour by the integer type given with the target object. onClick casts target to the
 * class that its type expects, so a mismatched pair throws ClassCastException only when the click
 * happens. Branches 0–2 set the volume on the hosting BaseAudioActivity before handling playback.
 * Other branches finish a screen, relaunch the main screen, flip a stored preference, post an
 * event, open a confirmation dialog, or read form fields and submit them. Each network branch
 * builds auth params, fills in fields, sets the API path on the callback, signs and logs the
 * params, and subscribes, in that order.
 */
package app.ui.click

import android.app.Dialog
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import stack.ActivityStack
import anim.highlightCard
import com.cylazo.R
import com.cylazo.api.ApiClient
import com.cylazo.api.BasisApi
import com.cylazo.api.HttpCallBack
import com.cylazo.base.App
import com.cylazo.base.AppContextHolder
import com.cylazo.base.BaseAudioActivity
import com.cylazo.course.view.PlayPinYinView
import com.cylazo.course.playview.PlayViewGuide
import com.cylazo.course.playview.PlayViewParent
import com.cylazo.event.EditEvent
import com.cylazo.event.NextEvent
import com.cylazo.ext.postEvent
import com.cylazo.ext.postEventFromView
import com.cylazo.main.MainActivity
import com.cylazo.me.vip.BuyChaoSuccessActivity
import com.cylazo.me.vip.VipActionActivity
import com.cylazo.me.vip.WebPayActivity
import com.cylazo.review.view.ReviewWordCHView
import com.cylazo.setting.DelAccountActivity
import com.cylazo.setting.EditActivity
import com.cylazo.setting.EduApplyActivity
import com.cylazo.setting.FeedBackActivity
import com.cylazo.talk.TalkRequestCallback
import com.cylazo.test.UnitListActivity
import com.cylazo.util.ConfirmDialogClickListener
import com.cylazo.util.DialogUtil
import app.binding2.ClockWidgetTipsBinding
import app.binding2.DialogDeleteAccountBinding
import app.callback2.FeedBackCallback
import app.callback2.SettingCallback
import ui.hide as gone
import ui.openActivity as launchActivity
import com.cylazo.ext.startActivityWithExtra as launchActivity
import com.cylazo.ext.startActivityWithBundle as launchActivity
import app.ui3.getTrimmedText as trim
import ui.show as visible
import java.io.File

/**
 * Merged onClickListener for: PlayPinYinView, PlayViewGuide, PlayViewParent,
 * BuyChaoSuccessActivity, VipActionActivity, WebPayActivity, UnitListActivity,
 * ClockWidgetTipsBinding, ReviewWordCHView, DelAccountActivity, EditActivity,
 * EduApplyActivity, FeedBackActivity
 */
class ClickDispatcher(@JvmField val target: Any, @JvmField val type: Int) : View.OnClickListener {
    /**
     * A type outside 0–12 matches no branch, so the click does nothing.
     */
    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                val pinYinView = target as PlayPinYinView
                val ctx = pinYinView.context
                (ctx as? BaseAudioActivity)?.setVolume(pinYinView.speed)
                if (pinYinView.clickToPlay) {
                    pinYinView.setFromUser2(true)
                }
            }
            1 -> {
                val guideView = target as PlayViewGuide
                val ctx = guideView.context
                val binding = guideView.binding
                (ctx as? BaseAudioActivity)?.setVolume(1.0f)
                if (guideView.clickToPlay) {
                    guideView.setFromUser2(true)
                    // Swapping the replay icon for the main image shows the view as playing once
                    // the user has started it.
                    binding.imageRePlay.gone()
                    binding.image.visible()
                }
            }
            2 -> {
                val parentView = target as PlayViewParent
                val ctx = parentView.context
                (ctx as? BaseAudioActivity)?.apply {
                    setVolume(parentView.speed)
                    // Clears a pending one-shot back action and its status listener, so that a
                    // later playback status after this manual play cannot trigger it.
                    if (onceBackPending) {
                        onceBackPending = false
                        playStatusListener = null
                    }
                }
                // onPrepared is called on every click, even when clickToPlay is false and nothing
                // is played.
                parentView.actionListener?.onPrepared()
                if (parentView.clickToPlay) {
                    // While recording, the click is only forwarded as a user action, and the
                    // play/stop toggle is skipped.
                    if (parentView.isRecording()) {
                        parentView.setFromUser2(true)
                    } else {
                        // view is asserted non-null here, so a call with a null view on this path
                        // throws.
                        highlightCard(view!!, false)
                        // A playing view is stopped and an idle one is started, and onCompleted is
                        // then called straight away in both cases.
                        if (parentView.isPlaying) parentView.stop() else parentView.start()
                        parentView.actionListener?.onCompleted()
                        // Only a view with a non-empty path is handed to the activity's
                        // switchView.
                        if (!TextUtils.isEmpty(parentView.path)) {
                            (parentView.context as? BaseAudioActivity)?.switchView(parentView)
                        }
                    }
                }
            }
            3 -> {
                val activity = target as BuyChaoSuccessActivity
                activity.finish()
            }
            4 -> {
                val activity = target as VipActionActivity
                ActivityStack.currentActivity()
                // Every activity tracked by ActivityStack is finished before MainActivity is
                // launched from the VIP screen.
                ActivityStack.finishAll()
                activity.launchActivity(MainActivity::class.java, false)
            }
            5 -> {
                val activity = target as WebPayActivity
                activity.finish()
            }
            6 -> {
                val activity = target as UnitListActivity
                activity.finish()
            }
            7 -> {
                val binding = target as ClockWidgetTipsBinding
                // Reads the stored tips flag, which defaults to true when never written, and
                // stores its negation; apply() writes asynchronously.
                val v = com.huawei.hms.adapter.PrefsHelper.getBoolean(0, "CylaZo", "clockWidgetTips", true)
                val editor = com.huawei.hms.adapter.PrefsHelper.getEditor(0, "clockWidgetTips", "key", "CylaZo")
                editor.putBoolean("clockWidgetTips", !v)
                editor.apply()
                // The icon follows the new value: if the old value was false, true is stored and
                // checked_no1 is shown; if it was true, false is stored and checked_yes1 is shown.
                if (!v) binding.clockWidgetTipsCheckView.setImageResource(R.mipmap.checked_no1)
                else binding.clockWidgetTipsCheckView.setImageResource(R.mipmap.checked_yes1)
            }
            8 -> {
                val reviewView = target as ReviewWordCHView
                // The NextEvent is posted from the view itself, and the view keeps no state of its
                // own here.
                reviewView.postEventFromView(NextEvent(0))
            }
            9 -> {
                val activity = target as DelAccountActivity
                // The analytics event is logged on every click, before the dialog is built or
                // shown.
                androidx.datastore.preferences.AnalyticsTracker.logEvent(activity, "deleteAccountBtn")
                var dialogUtil = DialogUtil
                val act = activity
                val notify = activity.deleteNotify
                // A missing deleteNotify or verify leaves the verification text empty.
                val verify = notify?.verify ?: ""
                val callBack = kotlinx.coroutines.sync.b(act, 17)
                val layoutInflater = LayoutInflater.from(act)
                val AccountBinding = DialogDeleteAccountBinding.inflate(layoutInflater, null, false)
                val dialog = Dialog(act)
                AccountBinding.delAccountVerify.setText(verify)
                // Cancel and OK share the same dialog and callback and differ only in the last
                // argument, 0 for cancel and 1 for OK.
                AccountBinding.delAccountBtnCancel.setOnClickListener(
                    ConfirmDialogClickListener(dialog, callBack, 0)
                )
                AccountBinding.delAccountBtnOk.setOnClickListener(
                    ConfirmDialogClickListener(dialog, callBack, 1)
                )
                val view = AccountBinding.root
                // The dialog window is set to full screen width at the bottom of the screen with
                // the anim_bottom style before it is shown.
                dialogUtil.setupDialogWindow(
                    act,
                    dialog,
                    view,
                    R.style.anim_bottom,
                    App.screenWidth,
                    0,
                    Gravity.BOTTOM,
                    true
                )
                // Showing a dialog on a finishing or destroyed activity can fail with a bad window
                // token, so the dialog is shown only while the activity is alive.
                if (!act.isFinishing && !act.isDestroyed) dialog.show()
            }
            10 -> {
                val activity = target as EditActivity
                val imm = activity.getSystemService(android.content.Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // The keyboard is hidden before finish so it does not stay open over the previous
                // screen.
                imm.hideSoftInputFromWindow(activity.window.decorView.windowToken, 0)
                // The event carries editType and the trimmed text, and it is posted before finish,
                // while the activity is still alive.
                activity.postEvent(EditEvent(activity.editType, activity.binding().edit.trim()))
                activity.finish()
            }
            11 -> {
                val activity = target as EduApplyActivity
                // Submits only when submitView's tag is 1 and no request is running; submitting is
                // set before the request starts, so a second click during the request is ignored.
                if (activity.binding().submitView.tag == 1 && !activity.submitting) {
                    activity.submitting = true
                    activity.showLoading()
                    // Every field is trimmed before it is read, so surrounding spaces are never
                    // sent.
                    val name = activity.binding().nameView.text.trim().toString()
                    val edu = activity.binding().eduView.text.trim().toString()
                    val country = activity.binding().countryView.text.trim().toString()
                    val wx = activity.binding().wxView.text.trim().toString()
                    val email = activity.binding().emailView.text.trim().toString()
                    val content = activity.binding().contentView.text.trim().toString()
                    androidx.datastore.preferences.AnalyticsTracker.logEvent(activity, "business_click_submit")
                    val callBack: HttpCallBack<*> = SettingCallback(activity, 0)
                    // Name, country, email and message are always put in the params, even when
                    // empty.
                    val params = ApiClient.buildAuthParams(true)
                    params["name"] = name
                    params["country"] = country
                    params["email"] = email
                    params["message"] = content
                    if (edu != null) params["organization"] = edu
                    if (wx != null) params["weixin"] = wx
                    // All fields are added before signParams, and the same signed map is logged
                    // and then sent.
                    callBack.setApi("/v1/edu-apply/add")
                    ApiClient.signParams(params)
                    callBack.setParamsLog(params)
                    // The addEduApply request is bound to SettingCallback through
                    // subscribeObservable.
                    ApiClient.subscribeObservable(callBack, ApiClient.getApiInterface().addEduApply(params))
                }
            }
            12 -> {
                val activity = target as FeedBackActivity
                val type = activity.feedbackType
                val title = activity.binding().contentView
                // Empty content returns before showLoading, so no loading indicator is left
                // showing.
                if (activity.isInputEmpty(title)) {
                    return
                }
                activity.showLoading()
                // The log file counts only if it exists and has a non-zero length; otherwise file
                // stays null.
                val path = AppContextHolder.getApp().logFilePath.value
                val data = File(path)
                val file = if (data.exists() && data.length() > 0) {
                    data
                } else null
                if (!TextUtils.isEmpty(type.value) && file == null) {
                    val content = activity.binding().contentView.text.toString().trim()
                    // The stored HTTP error message defaults to empty and is followed by a line
                    // holding the activity's logUrl.
                    val log = com.huawei.hms.adapter.PrefsHelper.getString(0, "CylaZo", "httpErrorMessage", "")
                    val message = (log ?: "") + "\n用户日志地址:" + activity.logUrl
                    val typeString = type.value
                    val feedback = activity.commentId.value
                    val callBack: HttpCallBack<*> = FeedBackCallback(activity, 2)
                    // Each optional field below is put only when it is non-empty, so a missing
                    // type or comment id is left out rather than sent blank.
                    val param = ApiClient.buildAuthParams(true)
                    "".let {
                        if (!TextUtils.isEmpty(it)) {
                            param["title"] = it
                        }
                    }
                    content.let {
                        if (!TextUtils.isEmpty(it)) {
                            param["content"] = it.toString()
                        }
                    }
                    message.let {
                        if (!TextUtils.isEmpty(it)) {
                            param["log"] = it.toString()
                        }
                    }
                    typeString.let {
                        if (!TextUtils.isEmpty(it)) {
                            param["type"] = it.toString()
                        }
                    }
                    feedback.let {
                        if (!TextUtils.isEmpty(it)) {
                            param["comment_id"] = it.toString()
                        }
                    }
                    // As in the other branches, the path and all fields are set before signing,
                    // and the signed params are logged and then submitted.
                    callBack.setApi("/app/feedback")
                    ApiClient.signParams(param)
                    callBack.setParamsLog(param)
                    ApiClient.subscribeObservable(callBack, ApiClient.getApiInterface().submitFeedback(param))
                } else {
                    // no feedback type or a non-empty log file exists: upload it first
                    BasisApi.uploadFile(File(activity.uploadPath), TalkRequestCallback(11, activity, file))
                }
            }
        }
    }
}
