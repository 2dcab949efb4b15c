/*
 * Routes taps from many screens through one View.OnClickListener, where the constructor's id picks
 * which action onClick runs and target, arg and ctx are cast to the inputs that action needs.
 * Branches cover chat user cards, follow and block actions, ad voice toggling, promo and payment
 * dialogs, guide and pinyin launches, cache clearing and a hidden debug-mode gesture. Most
 * branches do their own work, such as logging an event, and then dismiss the dialog they were
 * given. The order of dismissing and calling back differs between branches.
 */
package com.cylazo.talk.adapter

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import androidx.camera.camera2.impl.p_2
import androidx.media3.exoplayer.ExoPlayer
import app.binding2.DialogAdFillBinding
import app.binding2.DialogDebugBinding
import app.binding2.DialogLytScoreBinding
import app.binding2.DialogTalkUserInfoBinding
import app.binding2.FollowButtonBinding
import app.binding2.HelpCenterItemBinding
import app.binding2.ResultUserBinding
import com.azure.core.util.serializer.c_2
import com.jalvemex.library.view.wheelview.widget.WheelView
import com.cylazo.R
import com.cylazo.ai.util.DebugOkClickListener
import com.cylazo.base.App
import com.cylazo.base.AppContextHolder
import com.cylazo.base.CylaZoBaseActivity
import com.cylazo.course.pinyin.PinyinActivity
import com.cylazo.course.template.GuideClickHandler
import com.cylazo.course.template.guide.GuideCallback
import com.cylazo.ext.AppUtils
import com.cylazo.ext.ExtBundleCallback
import com.cylazo.main.fragment.SwitchCallback
import com.cylazo.main.util.StoreChannelUtil
import com.cylazo.model.ChatMessageModel
import com.cylazo.model.ExternalPaymentItem
import com.cylazo.model.HomeActivityDetail
import com.cylazo.model.PinYinModel
import com.cylazo.model.ProductItem
import com.cylazo.model.TalkUser
import com.cylazo.model.User
import com.cylazo.model.UserSetting
import com.cylazo.setting.HelpCenterActivity
import com.cylazo.setting.SettingActivity
import com.cylazo.talk.TalkRoomBaseActivity
import com.cylazo.talk.util.DialogDismissDispatcher
import com.cylazo.talk.util.TalkDialogs
import com.cylazo.talk.util.TalkUserApi
import com.cylazo.talk.view.FollowBtnView
import com.cylazo.talk.view.TalkResultView
import com.cylazo.util.DialogResultCallback
import com.cylazo.util.DialogUtil
import app.binding.ChaoTxActionHandler
import app.callback2.SettingCallback
import app.checkin.DialogDismissListener
import app.misc.MultiTypeHolder as DebugPasswordCallback
import callback2.HttpResultHandler
import kotlin.jvm.internal.Ref
import cleanup.HelpClearCallback
import ui.ViewUtils
import com.cylazo.api.FollowApi
import java.io.File

/**
 * Shared click listener; [id] selects the action and [target], [arg], [ctx] carry its inputs.
 */
class ClickActionListener(val target: Any?, val id: Int, val arg: Any?, val ctx: Any?) : View.OnClickListener {

    /**
     * Each branch casts its three inputs without checks, so a listener built with inputs that
     * don't match its id throws ClassCastException on tap. Any id outside 0 to 15 falls to the
     * else branch.
     */
    override fun onClick(v: View) {
        when (id) {
            0 -> { val item = target as ChatMessageModel; val holder = arg as TalkMessageAdapter; val aname = ctx as View;
            // When fromUser or its uid is null, toString on the null value yields the text "null",
            // and that text is what gets requested.
            val uid = item.fromUser?.uid.toString()
                    // This local ctx shadows the constructor property and holds the adapter's
                    // context instead.
                    val ctx = holder.context
                    // Outside a TalkRoomBaseActivity the lookup runs with an empty groupId and
                    // isOwner false.
                    val groupId = (ctx as? TalkRoomBaseActivity)?.groupId ?: ""
                    val isOwner = if (ctx is TalkRoomBaseActivity) ctx.isOwner else false
                    // The loading dialog is shown only on CylaZoBaseActivity. Hiding it is
                    // left to UserFetchCallback.
                    if (ctx is CylaZoBaseActivity) ctx.showLoadingDialog()
                    // The fetched data goes to UserFetchCallback together with the message, the
                    // clicked view and the adapter it needs.
                    TalkUserApi.loadUserView(uid, UserFetchCallback(item, aname, groupId, isOwner, holder, uid)) }
            1 -> { val isEdit = target as Ref.BooleanRef; val guideHandler = arg as GuideClickHandler; val dialog = ctx as Dialog;
                    // The edit flag is cleared and the guide handler is called with 1 before the
                    // dialog closes.
                    isEdit.element = false
                    guideHandler(1)
                    dialog.dismiss() }
            // The user's current block state goes along so the dialog can offer the opposite
            // action, and SwitchCallback receives the result.
            2 -> { val activity = target as Context; val user = arg as User; val tUid = ctx as String; TalkDialogs.showBlockUserDialog(activity, user.uid.toString(), "user", tUid, user.block, SwitchCallback(activity, user)) }
            // The current followed value is passed as sent, and the result is handled with the
            // dialog binding and code 12.
            3 -> { val user = target as User; val bindUser = arg as DialogTalkUserInfoBinding; val activity = ctx as Context; FollowApi.follow(user.uid, user.followed, HttpResultHandler(user, 12, bindUser, activity)) }
            4 -> { val user = target as User?; val followBtn = arg as FollowBtnView; val bind = ctx as FollowButtonBinding;
                    if (user != null) {
                        // Ignore further taps while a follow request is in flight
                        if (!followBtn.isRequesting) {
                            // Setting the flag before the call makes a fast second tap skip the
                            // request. Nothing in this branch sets it back.
                            followBtn.isRequesting = true
                            val followed = user.followed
                            // The event is logged only when followed is exactly 0. A null value
                            // skips the log, but the request is still sent.
                            if (followed != null && followed == 0) {
                                val context = followBtn.context
                                if (context != null) {
                                    androidx.datastore.preferences.AnalyticsTracker.logEvent(context, followBtn.trackEvent)
                                }
                            }
                            // This uses a different HttpResultHandler constructor than branch 3,
                            // one that gets the button view, its binding and code 13.
                            FollowApi.follow(user.uid, user.followed, HttpResultHandler(user, followBtn, bind, 13))
                        }
                    } }
            5 -> { val bind = target as ResultUserBinding; val resultView = arg as TalkResultView; val item = ctx as TalkUser;
                    // Tag 1 marks a praise that has already played, so each result card animates
                    // and sends its message only once.
                    if (bind.talkResultMinPraise.tag != 1) { bind.talkResultMinPraise.tag = 1
                        bind.talkResultMinPraise.playAnimation();
                        // A null uid is sent as an empty string, and nothing is called when the
                        // view has no listener.
                        resultView.listener?.showMessage(item.uid ?: "")
                    } }
            6 -> { val isOpen = target as Ref.BooleanRef; val bind = arg as DialogAdFillBinding; val dialog = ctx as ExoPlayer;
                    // Toggles the shared flag, so each tap flips between sound on and sound off.
                    isOpen.element = !isOpen.element
                    val isOpenTmp = isOpen.element
                    com.huawei.hms.adapter.PrefsHelper.putBoolean(0, "CylaZo", "isAdVideoVoiceOpen", isOpenTmp)
                    val adVoice = bind.adFillVoiceView
                    // The icon and volume follow the value read back from preferences, which
                    // defaults to true, rather than the local copy.
                    val isVoiceOpen = AppContextHolder.getApp().getSharedPreferences("CylaZo", Context.MODE_PRIVATE).getBoolean("isAdVideoVoiceOpen", true)
                    if (isVoiceOpen) {
                        adVoice.setImageResource(R.mipmap.ad_voice_open)
                        // Volume 1f is full ExoPlayer volume and 0f mutes it.
                        dialog.setVolume(1f)
                    } else {
                        adVoice.setImageResource(R.mipmap.ad_voice_close)
                        dialog.setVolume(0f)
                    } }
            // The analytics event needs both a non-null ad and a non-null actionName, for example
            // "Home_window_clik_discounts_sale".
            7 -> { val ad = target as HomeActivityDetail?; val activity = arg as Context; val alertDialog = ctx as Dialog; if (ad != null) { ad.actionName?.let { androidx.datastore.preferences.AnalyticsTracker.logEvent(activity, "Home_window_clik_discounts_$it") } };
                    // With a null ad or action, toString yields "null" and routing still runs
                    // before the dialog closes.
                    AppUtils.routeUriDefaultFrom(ad?.action.toString(), activity, "特惠弹窗", "限时特惠弹窗", 16);
                    alertDialog.dismiss() }
            8 -> { val dialog = target as Dialog; val function1 = arg as ChaoTxActionHandler; val productItem = ctx as ProductItem;
                    // Here the dialog closes before the handler gets the product, the reverse of
                    // branch 9.
                    dialog.dismiss()
                    function1(productItem) }
            9 -> { val function1 = target as p_2; val payment = arg as ExternalPaymentItem; val dialog = ctx as Dialog;
                    // The payment item is handed over while the dialog is still open, and the
                    // dialog is dismissed afterwards.
                    function1(payment)
                    dialog.dismiss() }
            10 -> { val from = target as String; val aname = arg as Context; val alertDialog = ctx as Dialog; val b = Bundle();
                    b.putString("pageFrom", from)
                    // The same source string is stored under both keys.
                    b.putString("from", from);
                    // The activity is passed only when the context is a CylaZoBaseActivity,
                    // otherwise null. The bundle also goes to the callback.
                    c_2.x(b, aname as? CylaZoBaseActivity, ExtBundleCallback(aname, b, 5));
                    alertDialog.dismiss() }
            11 -> { val bind = target as DialogLytScoreBinding; val seq = arg as String; val show = ctx as GuideCallback;
                    // The event carries seq as its source parameter, and the dialog binding's root
                    // view is used as the context.
                    androidx.datastore.preferences.AnalyticsTracker.logEvent(bind.root, "guide_record_rp_share_click", "source", seq);
                    show() }
            12 -> { val dialog = target as Dialog; val cl = arg as DialogResultCallback?; val wv = ctx as WheelView
                    dialog.dismiss();
                    // Dismissal comes first, then the callback gets the dialog and the wheel's
                    // selected index. A null callback just closes the dialog.
                    cl?.onSelected(dialog, wv.currentPosition) }
            13 -> { val countTime = target as Ref.IntRef; val context = arg as Context; val dialog = ctx as Dialog
                    // Sets the shared counter to 5 before leaving for the store listing.
                    countTime.element = 5
                    StoreChannelUtil.openStoreListing(context)
                    dialog.dismiss() }
            14 -> { val activity2 = target as Context; val entity = arg as PinYinModel; val dialog = ctx as Dialog;
                    // Hyphens become underscores, so number "1-2" logs "pinyin_startLearn_1_2".
                    androidx.datastore.preferences.AnalyticsTracker.logEvent(activity2, "pinyin_startLearn_" + entity.number.replace("-", "_"))
                    val bundle = Bundle()
                    bundle.putString("data_ver", entity.data_ver)
                    bundle.putString("file_ver", entity.file_ver)
                    bundle.putString("number", entity.number)
                    bundle.putString("id", entity.id)
                    // The four model fields travel in the bundle, and 0x0c (12) is passed as the
                    // request code.
                    ViewUtils.openActivity(activity2, PinyinActivity::class.java, bundle, 0x0c)
                    dialog.dismiss() }
            15 -> { val activity = target as HelpCenterActivity; val cacheDir = arg as File; val bind = ctx as HelpCenterItemBinding;
                    androidx.datastore.preferences.AnalyticsTracker.logEvent(activity, "feedbackHelpCenter_clear")
                    val message = activity.getString(R.string.msg_cache)
                    val cancel = activity.getString(R.string.cancel)
                    val ok = activity.getString(R.string.ok)
                    // The cache folder and the item binding go to HelpClearCallback, and only the
                    // confirm dialog's result leads to that callback.
                    DialogUtil.showConfirm(activity, HelpClearCallback(activity, cacheDir, bind), message, cancel, ok) }
            else -> { val act = target as SettingActivity; val user = arg as UserSetting; val listener = ctx as SettingCallback;
                    // Record the tap time; debug mode opens once the oldest recorded tap is still inside the time window
                    System.arraycopy(act.clickTimes, 1, act.clickTimes, 0, act.clickTimes.size - 1)
                    // After the shift, the newest tap sits in the last slot and slot 0 holds the
                    // oldest of the recorded taps.
                    act.clickTimes[act.clickTimes.size - 1] = SystemClock.uptimeMillis()
                    // Example: with 5 slots and a 2000 ms window, five taps within 2000 ms
                    // trigger. Unused slots stay 0 and fail the test once uptime exceeds the
                    // window.
                    if (act.clickTimes[0] >= SystemClock.uptimeMillis() - act.debugClickWindow) {
                        // Resetting to zeros means the next trigger needs a complete new series of
                        // taps.
                        act.clickTimes = LongArray(act.debugClickCount)
                        // The openDebug flag is saved through apply, which writes asynchronously,
                        // before any password is asked for.
                        val editor = AppContextHolder.getApp().getSharedPreferences("CylaZo", Context.MODE_PRIVATE).edit()
                        editor.putBoolean("openDebug", true)
                        editor.apply();
                        val enableDebugPassword = user.enableDebugPassword
                        // A null or empty password skips the dialog and only hides the debug
                        // layout.
                        if (enableDebugPassword != null && enableDebugPassword.length != 0) {
                            // When the debug layout is already showing, no password dialog opens.
                            if (act.getBinding().debugLayout.visibility != View.VISIBLE) {
                                val pwd = user.enableDebugPassword!!
                                val onPasswordOk = DebugPasswordCallback(act, 18)
                                val inflater = LayoutInflater.from(act)
                                val debugBinding = DialogDebugBinding.inflate(inflater, null, false)
                                val dialog = Dialog(act)
                                val activity: Activity = act
                                // The OK button gets the expected password, the dialog and the
                                // callback built above.
                                debugBinding.dialogDebugOk.setOnClickListener(DebugOkClickListener(debugBinding, pwd, dialog, onPasswordOk, activity, 7))
                                debugBinding.dialogDebugClose.setOnClickListener(DialogDismissListener(dialog, 26))
                                val root = debugBinding.root
                                // The dialog width is four fifths of the screen width, so 1080 px
                                // gives 864 px.
                                DialogUtil.setupDialog(activity, dialog, root, R.style.anim_center, App.screenWidth * 4 / 5, 0, 17, true)
                                // Showing a dialog on a finishing or destroyed activity can fail,
                                // so it is shown only on a live one.
                                if (!activity.isFinishing && !activity.isDestroyed) {
                                    dialog.show()
                                }
                                // The dismiss listener is attached even when the dialog was not
                                // shown.
                                dialog.setOnDismissListener(DialogDismissDispatcher(6, listener, activity))
                            }
                        } else { ViewUtils.gone(act.getBinding().debugLayout) }
                    } }
        }
    }
}
