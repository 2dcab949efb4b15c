/*
 * Builds and shows the modal dialogs of the group chat screens: confirmations, report and block
 * menus, gifts, visibility choices, user cards, audience lists, exit prompts, cash notices and
 * withdrawal rules. It also issues the paged API requests that fill their lists. Each builder
 * inflates a view binding and wires click listeners that report a result code to the caller's
 * callback. It then passes the root view to setupDialogWindow for background, animation, size and
 * gravity, and shows the dialog only when the context is a live activity. Most paged loaders share
 * a loading flag, page and hasMore with their callbacks through Ref holders and return early while
 * a load is in flight. Object-level flags keep one message dialog, one withdrawal sheet and one
 * user card at a time, and the record helpers drive a MediaRecorder held in a Ref through numbered
 * states.
 */
package com.cylazo.talk.util

import android.app.Dialog
import android.content.Context
import android.media.MediaRecorder
import android.text.method.ScrollingMovementMethod
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import androidx.compose.runtime.u_2
import androidx.core.content.ContextCompat
import com.bumptech.glide.WithdrawalRuleHolder
import com.huawei.hms.adapter.PrefsHelper
import com.jalvemex.library.base.BaseActivity
import com.cylazo.R
import com.cylazo.ai.util.DebugOkClickListener
import com.cylazo.api.ApiClient
import com.cylazo.api.HttpCallBack
import com.cylazo.base.App
import com.cylazo.base.CylaZoBaseActivity
import com.cylazo.course.template.SwitchCallback
import com.cylazo.download.adapter.DownloadClickListener
import com.cylazo.ext.loadImage
import com.cylazo.ext.loadAvatar as loadUserAvatar
import com.cylazo.main.fragment.TaggedCallBack
import com.cylazo.me.MultiModeHandler
import com.cylazo.medal.view.MedalView
import com.cylazo.model.TalkUser
import com.cylazo.model.User
import com.cylazo.setting.debug.ApiCallbackAdapter
import com.cylazo.talk.TalkRoomBaseActivity
import com.cylazo.talk.TalkTopicActivity
import com.cylazo.talk.TalkUserCallback
import com.cylazo.talk.adapter.ClickActionListener
import com.cylazo.talk.adapter.TalkFollowAdapter
import com.cylazo.talk.adapter.TalkMultiTypeAdapter
import com.cylazo.talk.adapter.TalkTipsGiftAdapter
import com.cylazo.talk.adapter.ZanUserAdapter
import com.cylazo.util.AppSettings
import com.cylazo.util.FilesDirCache
import app.binding2.BlackConfirmDialogBinding
import app.binding2.DialogCashHelpBinding
import app.binding2.DialogTalkCashBinding
import app.binding2.DialogTalkExitBinding
import app.binding2.DialogTalkFollowListBinding
import app.binding2.DialogTalkLeaveSeatBinding
import app.binding2.DialogTalkRecordBinding
import app.binding2.DialogTalkReportUserBinding
import app.binding2.DialogTalkReportUserConfirmBinding
import app.binding2.DialogTalkUserInfoBinding
import app.binding2.DialogTalkWatchListBinding
import app.binding2.DialogTalkYnBinding
import app.binding2.GiftDialogBinding
import app.binding2.TalkGiftUserListDialogBinding
import app.binding2.TalkMessageDialogBinding2
import app.binding2.TalkMessageTemplateBinding
import app.binding2.VisibleDialogBinding
import ui.hide as gone
import ui.makeInvisible as invisible
import app.ui3.setTextColorRes
import app.ui3.setTextOrHide as showText
import ui.show as visible
import util.DensityUtils
import widget.LoadMoreWrapper
import java.io.File
import java.io.IOException
import kotlin.jvm.internal.Ref

// 组队聊天相关的对话框工具方法集合
object TalkDialogs {
/**
 * True only while a message dialog from showMessageDialog is on screen; it is set after show() and
 * cleared by that dialog's dismiss listener, so showMessageDialog returns at once while it is
 * true.
 */
@JvmField
var messageDialogShown = false
/**
 * The most recent card built by showUserInfoDialog, kept so the next call can dismiss it first; it
 * is assigned whether or not the new dialog is actually shown.
 */
@JvmField
var currentUserInfoDialog: Dialog? = null
/**
 * Guards showWithdrawalDialog in the same way messageDialogShown guards the message dialog: set
 * when the sheet is shown, cleared when it is dismissed.
 */
@JvmField
var bottomSheetShown = false

/**
 * Requests one page of the users who liked a moment, 20 per page. The Ref holders are shared with
 * the response handler and the caller, so the handler and the next load both see the same loading
 * flag, page and hasMore values.
 */
fun loadMomentZanUsers(
    isLoading: Ref.BooleanRef,
    page: Ref.IntRef,
    id: String,
    loadMoreWrapper: LoadMoreWrapper,
    hasMore: Ref.BooleanRef,
    adapter: ZanUserAdapter
) {
    // The flag is raised before the request is built. Lowering it again is left to the response
    // handling in ZipExtraFieldReader, which receives the same Ref.
    isLoading.element = true
    // The page is read here but not advanced; moving to the next page happens outside this method.
    val pageVal = page.element
    val callback = ZipExtraFieldReader(loadMoreWrapper, hasMore, adapter, isLoading)
    val back: HttpCallBack<*> = ApiCallbackAdapter(callback, 19)
    val params = ApiClient.buildAuthParams(true)
    // The page parameters are filled in alongside type "moment", and the moment id goes into
    // target_id just below.
    PrefsHelper.putPageParams(params, "type", "moment", pageVal, "page")
    params["per-page"] = "20"
    params["target_id"] = id
    back.api = "/v1/talk/zan-users"
    ApiClient.signParams(params)
    back.setParamsLog(params)
    // The request runs asynchronously, and its result reaches the adapter only through the
    // callback built above.
    ApiClient.subscribeObservable(back, ApiClient.getApiInterface().andnewsTalkZanUsers(params))
}

/**
 * Centred confirm dialog: the confirm button reports 1 and the cancel button reports null, each
 * before dismissing. The dialog is returned even when it was not shown, so callers can keep or
 * dismiss it.
 */
fun showBlackConfirmDialog(context: Context, title: String?, ok: String?, back: (result: Any?) -> Unit): Dialog {
    val binding = BlackConfirmDialogBinding.inflate(LayoutInflater.from(context), null, false)
    val dialog = Dialog(context)
    // The title and the button text replace the layout's defaults only when non-empty; a null or
    // "" argument keeps the layout text.
    if (!title.isNullOrEmpty()) {
        binding.dialogBlackConfirmTitle.text = title
    }
    if (!ok.isNullOrEmpty()) {
        binding.dialogBlackConfirmOk.text = ok
    }
    // The callback runs before dismiss(), so the caller still sees the dialog as showing while it
    // handles the result.
    binding.dialogBlackConfirmOk.setOnClickListener {
        back(1)
        dialog.dismiss()
    }
    binding.dialogBlackConfirmCancel.setOnClickListener {
        back(null)
        dialog.dismiss()
    }
    // Width and height 0 make setupDialogWindow use WRAP_CONTENT, and the last argument lets a
    // touch outside close the dialog.
    setupDialogWindow(context, dialog, binding.root, R.style.anim_center, 0, 0, Gravity.CENTER, true)
    // The dialog is shown only when the context is a BaseActivity that is neither finishing nor
    // destroyed. A plain Context therefore builds the dialog but never shows it. The same guard
    // recurs in the builders below.
    val activity = context as? BaseActivity
    if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
        dialog.show()
    }
    // Returned whether or not show() ran.
    return dialog
}

/**
 * Full-width bottom sheet holding the gift picker for the given users in the group talkId. The
 * picker's item clicks go through MultiModeHandler, which receives the dialog and the caller's
 * callback.
 */
@JvmStatic
fun showGiftDialog(
    context: Context,
    users: ArrayList<TalkUser>?,
    talkId: String?,
    call: ((i: Any?, user: Any, talkId: String) -> Unit)?
): Dialog {
    val binding = GiftDialogBinding.inflate(LayoutInflater.from(context), null, false)
    val dialog = Dialog(context)
    // groupId is assigned before loadGifts is called on the same view.
    binding.dialogGiftView.apply {
        this.groupId = talkId
        loadGifts(4, "gift")
    }
    binding.dialogGiftView.setUsers(users)
    // The handler is built with the dialog, so it has the dialog to hand when an item is picked.
    binding.dialogGiftView.itemClickListener = MultiModeHandler(8, dialog, call)
    setupDialogWindow(context, dialog, binding.root, R.style.anim_bottom, App.screenWidth, 0, Gravity.BOTTOM, true)
    val activity = context as? BaseActivity
    if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
        dialog.show()
    }
    return dialog
}

/**
 * Requests one page of a moment's gift senders, 20 per page. The call returns at once if a load is
 * already in flight, so a scroll-triggered load and a refresh cannot overlap on the same Refs.
 */
fun loadMomentGifts(
    isLoading: Ref.BooleanRef,
    hasMore: Ref.BooleanRef,
    page: Ref.IntRef,
    momentId: String,
    binding: TalkGiftUserListDialogBinding,
    label: String?,
    loadMoreWrapper: LoadMoreWrapper,
    adapter: TalkTipsGiftAdapter
) {
    if (isLoading.element) return
    isLoading.element = true
    val pageVal = page.element
    // A null label is passed on as an empty string.
    val callback = GiftUserListUpdater(binding, label ?: "", loadMoreWrapper, hasMore, isLoading, adapter)
    val back: HttpCallBack<*> = ApiCallbackAdapter(callback, 21)
    val params = ApiClient.buildAuthParams(true)
    PrefsHelper.putPageParams(params, "moment_id", momentId, pageVal, "page")
    params["per-page"] = "20"
    back.api = "/v3/talk/moment-gifts"
    ApiClient.signParams(params)
    back.setParamsLog(params)
    ApiClient.subscribeObservable(back, ApiClient.getApiInterface().getTalkMomentGifts(params))
}

/**
 * Centred confirm dialog for leaving a seat: OK runs the action and then dismisses, Cancel only
 * dismisses. A touch outside does not close it.
 */
fun showLeaveSeatDialog(context: Context, action: () -> Unit) {
    val binding = DialogTalkLeaveSeatBinding.inflate(LayoutInflater.from(context), null, false)
    val dialog = Dialog(context)
    // AppSettings.nightSwitch is used when set; when it is null, the stored "nightSwitch"
    // preference is read, defaulting to false. In night mode the light background view is removed
    // with gone().
    val nightSwitch = AppSettings.nightSwitch ?: PrefsHelper.getBoolean(0, "CylaZo", "nightSwitch", false)
    if (nightSwitch) {
        binding.leaveSeatMessageBgView.gone()
    }
    // Both buttons get 26 dp rounded backgrounds: cancel in "#19B0F8" and OK in "#E7F7FE".
    val cancelRadius = DensityUtils.dp2px(context, 26)
    val cancelBg = PrefsHelper.createDrawable("#19B0F8", "color")
    PrefsHelper.setRoundBackground("#19B0F8", cancelBg, cancelRadius, binding.leaveSeatMessageCancelView, cancelBg)
    val okRadius = DensityUtils.dp2px(context, 26)
    val okBg = PrefsHelper.createDrawable("#E7F7FE", "color")
    PrefsHelper.setRoundBackground("#E7F7FE", okBg, okRadius, binding.leaveSeatMessageOkView, okBg)
    binding.leaveSeatMessageOkView.setOnClickListener {
        action()
        dialog.dismiss()
    }
    binding.leaveSeatMessageCancelView.setOnClickListener {
        dialog.dismiss()
    }
    setupDialogWindow(context, dialog, binding.root, R.style.anim_center, 0, 0, Gravity.CENTER, false)
    val activity = context as? BaseActivity
    if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
        dialog.show()
    }
}

/**
 * Bottom sheet, full width and three quarters of the screen high, listing the follows of uid.
 */
fun showFollowListDialog(context: Context, uid: String) {
    val binding = DialogTalkFollowListBinding.inflate(LayoutInflater.from(context), null, false)
    val dialog = Dialog(context)
    // With a 2000 px screen the height is 2000 * 3 / 4 = 1500 px; the integer division rounds
    // down.
    setupDialogWindow(
        context,
        dialog,
        binding.root,
        R.style.anim_bottom,
        App.screenWidth,
        App.screenHeight * 3 / 4,
        Gravity.BOTTOM,
        true
    )
    val activity = context as? BaseActivity
    if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
        dialog.show()
    }
    // The list load starts after the show attempt and runs even when the dialog was not shown.
    binding.dialogTalkFollowListView.load(uid, null, 0)
}

/**
 * Report dialog for a user. The submit button's work lives in DownloadClickListener, which
 * receives the binding, the ids and the dialog, and the cancel button only dismisses.
 */
fun showReportUserDialog(
    context: Context,
    uid: String,
    type: String,
    groupId: String
) {
    val binding = DialogTalkReportUserBinding.inflate(LayoutInflater.from(context), null, false)
    val dialog = Dialog(context)
    // Same night-mode lookup as in showLeaveSeatDialog, here hiding the report background.
    val nightSwitch = AppSettings.nightSwitch ?: PrefsHelper.getBoolean(0, "CylaZo", "nightSwitch", false)
    if (nightSwitch) {
        binding.dialogTalkReportUserBg.gone()
    }
    binding.dialogTalkReportUserOk.setOnClickListener(
        DownloadClickListener(context, binding, uid, type, groupId, dialog, 1)
    )
    binding.dialogTalkReportUserCancel.setOnClickListener {
        dialog.dismiss()
    }
    // It slides in with the bottom animation but is centred and sized to its content.
    setupDialogWindow(context, dialog, binding.root, R.style.anim_bottom, 0, 0, Gravity.CENTER, true)
    val activity = context as? BaseActivity
    if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
        dialog.show()
    }
}

/**
 * The report option of a user's or a post's menu (DebugOkClickListener 4, the block dialog's
 * report button): the report dialog for [uid]'s [postId] of kind [status].
 */
fun showOptionDialog(context: Context, postId: String, status: String, uid: String) {
    showReportUserDialog(context, postId, status, uid)
}

/**
 * Bottom menu with a report button and an optional block/unblock button. It returns the dialog
 * whether or not it was shown.
 */
fun showBlockUserDialog(
    context: Context,
    uid: String,
    type: String,
    groupId: String,
    isBan: String?,
    blockBack: (any: Any?) -> Any?
): Dialog {
    val binding = DialogTalkReportUserConfirmBinding.inflate(LayoutInflater.from(context), null, false)
    val dialog = Dialog(context)
    // The report button's listener receives the dialog, the context and the three ids.
    binding.talkReportConfirmOk.setOnClickListener(
        DebugOkClickListener(dialog, context, uid, type, groupId, 4)
    )
    // The block button appears only when isBan is non-null. "1" labels it with black_user_out, and
    // any other value labels it with black_user_in. A null isBan, as showBlockUserDialogDefault
    // passes, leaves only the report action.
    if (isBan != null) {
        if (isBan == "1")
            binding.talkBlackConfirmOk.text = context.getString(R.string.black_user_out)
        else binding.talkBlackConfirmOk.text = context.getString(R.string.black_user_in)
        binding.talkBlackConfirmOk.visible()
        // Both the ban state and blockBack go to this listener, so the caller's callback is
        // invoked from there.
        binding.talkBlackConfirmOk.setOnClickListener(
            DebugOkClickListener(dialog, isBan, context, uid, blockBack, 5)
        )
    }
    // Cancel only dismisses and never calls blockBack.
    binding.talkReportConfirmCancel.setOnClickListener {
        dialog.dismiss()
    }
    setupDialogWindow(context, dialog, binding.root, R.style.anim_bottom, App.screenWidth, 0, Gravity.BOTTOM, true)
    val activity = context as? BaseActivity
    if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
        dialog.show()
    }
    return dialog
}

/**
 * Centred two-button prompt showing title as its message. The first button reports true and the
 * second reports false.
 */
fun showTemplateDialog(
    context: Context,
    title: String,
    action: (any: Any?) -> Unit
) {
    val binding = TalkMessageTemplateBinding.inflate(LayoutInflater.from(context), null, false)
    val dialog = Dialog(context)
    val nightSwitch = AppSettings.nightSwitch ?: PrefsHelper.getBoolean(0, "CylaZo", "nightSwitch", false)
    if (nightSwitch) {
        binding.dialogTalkTemplateBgView.gone()
    }
    binding.dialogTalkTemplateMessage.text = title
    // Unlike most dialogs here, it dismisses before invoking the callback, so the callback may
    // open another dialog on a clean screen.
    binding.dialogTalkTemplateBtn1.setOnClickListener {
        dialog.dismiss()
        action(true)
    }
    binding.dialogTalkTemplateBtn2.setOnClickListener {
        dialog.dismiss()
        action(false)
    }
    setupDialogWindow(context, dialog, binding.root, R.style.anim_center, 0, 0, Gravity.CENTER, true)
    val activity = context as? BaseActivity
    if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
        dialog.show()
    }
}

// 录音状态：0 初始，1 录音中，2 可播放，3 播放中
fun updateRecordState(
    state: Ref.IntRef,
    isRecording: Ref.BooleanRef,
    binding: DialogTalkRecordBinding,
    context: Context,
    recordTime: Ref.LongRef,
    recorder: Ref.ObjectRef<MediaRecorder?>,
    recordPath: Ref.ObjectRef<String>,
    newState: Int
) {
    // The new state is stored first. A value outside 0 to 3 changes only this Ref and leaves the
    // views and the recorder untouched.
    state.element = newState
    // Each branch sets isRecording, so the flag is true only in state 1.
    when (newState) {
        // Reset: the timer text reads "0s", the start icon and hint return, and delete, save and
        // progress are hidden. The recorder is not touched here.
        0 -> {
            isRecording.element = false
            binding.dialogTalkRecordTimeView.text = "0s"
            binding.dialogTalkRecordBtnView.setImageResource(R.mipmap.talk_record_start)
            binding.dialogTalkRecordMessageView.text = context.getString(R.string.talk_record)
            binding.dialogTalkRecordDelView.gone()
            binding.dialogTalkRecordSaveView.gone()
            binding.dialogTalkRecordProgress.gone()
        }
        // Recording: the elapsed time restarts at 0, only the progress view is shown, and the
        // recorder starts after the views are updated.
        1 -> {
            recordTime.element = 0L
            isRecording.element = true
            binding.dialogTalkRecordDelView.gone()
            binding.dialogTalkRecordSaveView.gone()
            binding.dialogTalkRecordProgress.visible()
            binding.dialogTalkRecordBtnView.setImageResource(R.mipmap.talk_record_ing)
            binding.dialogTalkRecordMessageView.text = context.getString(R.string.talk_record_ing)
            // Starting deletes the previous recording file, so entering state 1 again discards the
            // last take.
            switchRecorder(recorder, recordPath, context, true)
        }
        // Recorded and ready to play: the recorder is stopped and released before the play icon,
        // delete and save appear.
        2 -> {
            isRecording.element = false
            // Stopping is harmless when no recorder is held, so moving from 2 to 3 repeats it
            // without effect.
            switchRecorder(recorder, recordPath, context, false)
            binding.dialogTalkRecordBtnView.setImageResource(R.mipmap.talk_record_play)
            binding.dialogTalkRecordMessageView.text = context.getString(R.string.talk_record_play)
            binding.dialogTalkRecordProgress.gone()
            binding.dialogTalkRecordDelView.visible()
            binding.dialogTalkRecordSaveView.visible()
        }
        // Playing: the same views as state 2, with the stop icon and the playing hint.
        3 -> {
            isRecording.element = false
            switchRecorder(recorder, recordPath, context, false)
            binding.dialogTalkRecordBtnView.setImageResource(R.mipmap.talk_record_play_stop)
            binding.dialogTalkRecordMessageView.text = context.getString(R.string.talk_record_play_ing)
            binding.dialogTalkRecordProgress.gone()
            binding.dialogTalkRecordDelView.visible()
            binding.dialogTalkRecordSaveView.visible()
        }
    }
}

// 开始录音时删除上一次的录音文件并重新创建录音器，否则停止并释放
fun switchRecorder(
    recorder: Ref.ObjectRef<MediaRecorder?>,
    recordPath: Ref.ObjectRef<String>,
    context: Context,
    start: Boolean
) {
    // Stopping releases the recorder and clears the reference even when no recorder exists. Any
    // exception from stop() is printed and swallowed, and the recorder is still released and the
    // reference cleared.
    if (!start) {
        try {
            val current = recorder.element
            if (current != null) {
                try {
                    current.stop()
                } catch (e: RuntimeException) {
                    e.printStackTrace()
                }
                current.release()
            }
            recorder.element = null
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return
    }
    // When starting, a new recorder is built each time. Its setup order follows MediaRecorder's
    // state rules: audio source, then output format, then output file and encoder, then prepare()
    // and start().
    val mediaRecorder = MediaRecorder()
    mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC)
    mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS)
    // The old file is removed only when a path was recorded before; on the first call the path is
    // empty and nothing is deleted.
    if (recordPath.element.isNotEmpty()) {
        val file = File(recordPath.element)
        if (file.exists()) {
            file.delete()
        }
    }
    // The file name is the current time in milliseconds, so a call at 1000 ms gives a path ending
    // in "1000.aac", under the directory FilesDirCache returns for "talk_record".
    val path = FilesDirCache.getFilesPath(context, "talk_record") + System.currentTimeMillis() + ".aac"
    // The path is stored before prepare(), so recordPath already names the new file even if
    // preparing fails below.
    recordPath.element = path
    mediaRecorder.setOutputFile(path)
    // The encoder is AAC, matching the AAC_ADTS container and the ".aac" extension chosen above.
    mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
    // A failed prepare() is printed and the recorder released, so start() never runs on an
    // unprepared recorder.
    try {
        mediaRecorder.prepare()
    } catch (e: IOException) {
        e.printStackTrace()
        mediaRecorder.release()
        return
    }
    // The recorder is published to the Ref only after start() returns, so the Ref never holds a
    // recorder that was released on a prepare failure.
    mediaRecorder.start()
    recorder.element = mediaRecorder
}

/**
 * Bottom sheet of three visibility choices plus an optional delete item. The choices report 0, 1
 * or 2, and delete reports 4. It returns the dialog.
 */
fun showVisibleDialog(
    context: Context,
    selected: Int,
    isDel: Boolean,
    back: (state: Any?) -> Unit
): Dialog {
    val binding = VisibleDialogBinding.inflate(LayoutInflater.from(context), null, false)
    val dialog = Dialog(context)
    // selected 0 to 2 shows the check icon on that item. -1 hides all three items, leaving only
    // the delete item when isDel is true. Any other value shows the items with no icon checked.
    when (selected) {
        0 -> binding.dialogVisibleIcon0.visible()
        1 -> binding.dialogVisibleIcon1.visible()
        2 -> binding.dialogVisibleIcon2.visible()
        -1 -> {
            binding.dialogVisibleItem0.gone()
            binding.dialogVisibleItem1.gone()
            binding.dialogVisibleItem2.gone()
        }
    }
    // Without isDel the delete item is neither shown nor given a listener.
    if (isDel) {
        binding.dialogVisibleItemDel.visible()
        binding.dialogVisibleItemDel.setOnClickListener {
            back(4)
            dialog.dismiss()
        }
    }
    // Each choice reports its index and then dismisses.
    binding.dialogVisibleItem0.setOnClickListener {
        back(0)
        dialog.dismiss()
    }
    binding.dialogVisibleItem1.setOnClickListener {
        back(1)
        dialog.dismiss()
    }
    binding.dialogVisibleItem2.setOnClickListener {
        back(2)
        dialog.dismiss()
    }
    setupDialogWindow(context, dialog, binding.root, R.style.anim_bottom, App.screenWidth, 0, Gravity.BOTTOM, true)
    val activity = context as? BaseActivity
    if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
        dialog.show()
    }
    return dialog
}

fun showWatchListDialog(
    context: Context,
    myGroupId: String,
    isAdmin: Boolean,
    onKickOut: ((Int, User?) -> Unit)?,
    flags: Int
) {
    // flags 中置位的参数改用默认值
    val admin = if ((flags and 4) != 0) false else isAdmin
    // Each set bit in flags replaces one argument with its default. 4 forces non-admin, 8 selects
    // tab 0 and 0x10 drops the kick-out callback. With flags 0x0C the user is treated as
    // non-admin, tab 0 opens and onKickOut is kept. With no flags the starting tab is 1.
    val selectedTab = if ((flags and 8) != 0) 0 else 1
    val kickOut = if ((flags and 0x10) != 0) null else onKickOut
    // The sheet holds two paged lists: the contribution ranking and the watchers list. Each has
    // its own page, hasMore and loading Refs.
    val binding = DialogTalkWatchListBinding.inflate(LayoutInflater.from(context), null, false)
    val dialog = Dialog(context)
    // Tab 0 shows the watchers list and tab 1 shows the contribution ranking (see
    // updateTableTabs). Tapping a tab header switches between them without reloading.
    updateTableTabs(binding, selectedTab)
    binding.dialogTalkWatchListTable1Layout.setOnClickListener {
        updateTableTabs(binding, 0)
    }
    binding.dialogTalkWatchListTable2Layout.setOnClickListener {
        updateTableTabs(binding, 1)
    }
    // Paging starts at 1. The Refs are shared by the load-more listener, the refresh listener and
    // the first load, so the loading flag keeps them from overlapping.
    val contributePage = Ref.IntRef()
    contributePage.element = 1
    val contributeHasMore = Ref.BooleanRef()
    val contributeLoading = Ref.BooleanRef()
    // The cast throws if the context is not a CylaZoBaseActivity.
    val contributeAdapter = TalkMultiTypeAdapter(context as CylaZoBaseActivity)
    val contributeLoadMore = LoadMoreWrapper.with(contributeAdapter)
    binding.dialogTalkContributeListRecyclerView.adapter = contributeAdapter
    // Scrolling near the end triggers the next contribution page through this listener.
    contributeLoadMore.setLoadMoreListener(ContributeListLoadCallback(
        contributeHasMore,
        contributeLoading,
        contributePage,
        myGroupId,
        contributeLoadMore,
        contributeAdapter,
        binding
    ))
    // The wrapper attaches to the same RecyclerView whose adapter was just set.
    contributeLoadMore.attachTo(binding.dialogTalkContributeListRecyclerView)
    // Pull-to-refresh on the contribution tab gets a separate listener object built over the same
    // Refs.
    binding.dialogTalkContributeListRefreshLayout.setOnRefreshListener(
        ContributeListLoadCallback(
            contributeLoading,
            binding,
            contributeHasMore,
            contributePage,
            myGroupId,
            contributeLoadMore,
            contributeAdapter
        )
    )
    // Both lists load at once, whichever tab is visible.
    loadContributeTop(
        contributeLoading,
        contributeHasMore,
        contributePage,
        myGroupId,
        contributeLoadMore,
        contributeAdapter,
        binding
    )

    // Separate paging state for the watchers list, also starting at page 1.
    val page = Ref.IntRef()
    page.element = 1
    val hasMore = Ref.BooleanRef()
    val isLoading = Ref.BooleanRef()
    // When the cached uid is empty it is filled from the stored "uid" preference, defaulting to
    // "". The adapter then knows the current user's id.
    if (AppSettings.uid.isEmpty()) {
        AppSettings.uid = PrefsHelper.getString(0, "CylaZo", "uid", "") ?: ""
    }
    val uid = AppSettings.uid
    // The adapter receives the admin flag after the flags override. Its content slot gets the
    // dialog and the kick-out callback, which may be null.
    val adapter = TalkFollowAdapter(uid, admin, contentSlot = u_2(3, dialog, kickOut))
    val loadMoreWrapper = LoadMoreWrapper.with(adapter)
    binding.dialogTalkWatchListRecyclerView.adapter = adapter
    loadMoreWrapper.setLoadMoreListener(TalkRefreshCallback(
        hasMore,
        isLoading,
        page,
        myGroupId,
        loadMoreWrapper,
        binding,
        adapter
    ))
    loadMoreWrapper.attachTo(binding.dialogTalkWatchListRecyclerView)
    // Refresh on the watchers tab uses the same Refs as its load-more listener.
    binding.dialogTalkWatchListRefreshLayout.setOnRefreshListener(
        TalkRefreshCallback(
            isLoading,
            binding,
            hasMore,
            page,
            myGroupId,
            loadMoreWrapper,
            adapter
        )
    )
    // First page of watchers, loaded immediately like the contribution list.
    loadGroupUsers(
        isLoading,
        hasMore,
        page,
        myGroupId,
        loadMoreWrapper,
        binding,
        adapter
    )
    // Full width and three quarters of the screen high, anchored to the bottom.
    setupDialogWindow(
        context,
        dialog,
        binding.root,
        R.style.anim_bottom,
        App.screenWidth,
        App.screenHeight * 3 / 4,
        Gravity.BOTTOM,
        true
    )
    val activity = context as? BaseActivity
    if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
        dialog.show()
    }
}

/**
 * Requests one page of the contribution ranking, 20 per page. It returns at once while a load is
 * in flight, and the response handling lives in TalkContributeCallback, which shares the same
 * Refs.
 */
fun loadContributeTop(
    isLoading: Ref.BooleanRef,
    hasMore: Ref.BooleanRef,
    page: Ref.IntRef,
    groupId: String?,
    loadMoreWrapper: LoadMoreWrapper,
    adapter: TalkMultiTypeAdapter,
    binding: DialogTalkWatchListBinding
) {
    if (isLoading.element) return
    isLoading.element = true
    val pageVal = page.element
    val back: HttpCallBack<*> = TalkContributeCallback(loadMoreWrapper, hasMore, adapter, binding, isLoading)
    val params = ApiClient.buildAuthParams(true)
    // This overload of putPageParams receives the page value together with the "page" and
    // "per-page" keys and the page size "20".
    PrefsHelper.putPageParams(pageVal, params, "page", "per-page", "20")
    // group_id is sent only for a non-null, non-empty id, so a missing id requests the ranking
    // without a group.
    if (!groupId.isNullOrEmpty()) {
        params["group_id"] = groupId
    }
    // Signing comes after every parameter is in place; setting api and the log afterwards does not
    // change params.
    ApiClient.signParams(params)
    back.api = "/v3/talk/contribute-top"
    back.setParamsLog(params)
    ApiClient.subscribeObservable(back, ApiClient.getApiInterface().getTalkContributeTop(params))
}

/**
 * Requests one page of a group's watchers, 20 per page. It is guarded by the loading flag like
 * loadContributeTop, and its response is handled by WatchListRefreshCallback through
 * ApiCallbackAdapter.
 */
fun loadGroupUsers(
    isLoading: Ref.BooleanRef,
    hasMore: Ref.BooleanRef,
    page: Ref.IntRef,
    groupId: String,
    loadMoreWrapper: LoadMoreWrapper,
    binding: DialogTalkWatchListBinding,
    adapter: TalkFollowAdapter
) {
    if (isLoading.element) return
    isLoading.element = true
    val pageVal = page.element
    val callback = WatchListRefreshCallback(loadMoreWrapper, hasMore, binding, isLoading, adapter)
    val back: HttpCallBack<*> = ApiCallbackAdapter(callback, 17)
    val params = ApiClient.buildAuthParams(true)
    // The group id is always sent here, unlike in loadContributeTop.
    PrefsHelper.putPageParams(params, "group_id", groupId, pageVal, "page")
    params["per-page"] = "20"
    back.api = "/v1/talk/group-users"
    ApiClient.signParams(params)
    back.setParamsLog(params)
    ApiClient.subscribeObservable(back, ApiClient.getApiInterface().talkGroupUsers(params))
}

/**
 * Highlights one tab header and shows its list. Index 0 selects the first header and the watchers
 * list; any other value selects the second header and the contribution list.
 */
@JvmStatic
fun updateTableTabs(binding: DialogTalkWatchListBinding, index: Int) {
    // The active header gets the l1 colour at 16 sp with its underline tag visible, and the
    // inactive one gets l3 at 14 sp.
    if (index == 0) {
        binding.dialogTalkWatchListTable1Title.setTextColorRes(R.color.dy_txt_l1)
        binding.dialogTalkWatchListTable1Title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        binding.dialogTalkWatchListTable1Tag.visible()
        binding.dialogTalkWatchListTable2Title.setTextColorRes(R.color.dy_txt_l3)
        binding.dialogTalkWatchListTable2Title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        // The inactive tag uses invisible rather than gone, so it keeps its space and the headers
        // do not shift when switching.
        binding.dialogTalkWatchListTable2Tag.invisible()
        binding.dialogTalkWatchListRefreshLayout.visible()
        binding.dialogTalkContributeListRefreshLayout.gone()
        return
    }
    // Any index other than 0, including out-of-range values, falls through to the second tab.
    binding.dialogTalkWatchListTable2Title.setTextColorRes(R.color.dy_txt_l1)
    binding.dialogTalkWatchListTable2Title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
    binding.dialogTalkWatchListTable2Tag.visible()
    binding.dialogTalkWatchListTable1Title.setTextColorRes(R.color.dy_txt_l3)
    binding.dialogTalkWatchListTable1Title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
    binding.dialogTalkWatchListTable1Tag.invisible()
    binding.dialogTalkWatchListRefreshLayout.gone()
    binding.dialogTalkContributeListRefreshLayout.visible()
}

/**
 * Block menu with report only: isBan is null, so no block button appears, and the callback is a
 * TalkMessageHandler built with 2.
 */
fun showBlockUserDialogDefault(
    context: Context,
    uid: String,
    type: String,
    groupId: String
) {
    showBlockUserDialog(
        context,
        uid,
        type,
        groupId,
        null,
        TalkMessageHandler(2)
    )
}

/**
 * Bottom user card for user in group groupId. Owner controls report 11 or 12, the step-down button
 * reports 13, and the other buttons go through dedicated listeners. Any card already showing is
 * dismissed first, and the new dialog is returned whether or not it was shown.
 */
fun showUserInfoDialog(
    context: Context,
    user: User,
    groupId: String,
    isAdmin: Boolean,
    isMe: Boolean,
    back: (any: Any?) -> Unit
): Dialog {
    // Errors from dismissing the previous card are printed and ignored, so building the new card
    // always continues.
    try {
        if (currentUserInfoDialog?.isShowing == true) {
            currentUserInfoDialog?.dismiss()
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    val binding = DialogTalkUserInfoBinding.inflate(LayoutInflater.from(context), null, false)
    val dialog = Dialog(context)
    if (AppSettings.isNightMode()) {
        binding.dialogTalkUserInfoNightBg.visible()
    }
    // The new dialog is recorded before it is shown, so the next call can close it.
    currentUserInfoDialog = dialog
    // Owner and step-down controls exist only when the card is opened from TalkTopicActivity.
    if (context is TalkTopicActivity) {
        // An admin viewing someone else gets two owner items on translucent 21 dp rounded
        // backgrounds. The first reports 11 and the second reports 12.
        if (isAdmin && user.uid != AppSettings.currentUid()) {
            val item1Radius = DensityUtils.dp2px(context, 21)
            val item1Bg = PrefsHelper.createDrawable("#80000000", "color")
            PrefsHelper.setRoundBackground("#80000000", item1Bg, item1Radius, binding.dialogTalkUserOwnerItem1, item1Bg)
            val item2Radius = DensityUtils.dp2px(context, 21)
            val item2Bg = PrefsHelper.createDrawable("#80000000", "color")
            PrefsHelper.setRoundBackground("#80000000", item2Bg, item2Radius, binding.dialogTalkUserOwnerItem2, item2Bg)
            binding.dialogTalkUserOwnerLayout.visible()
            // With isMe, the first item's icon and text switch to owner_up; its reported code
            // stays 11.
            if (isMe) {
                binding.dialogTalkUserOwnerIcon1.setImageResource(R.mipmap.owner_up)
                binding.dialogTalkUserOwnerText1.text = context.getString(R.string.owner_up)
            }
            binding.dialogTalkUserOwnerItem1.setOnClickListener {
                dialog.dismiss()
                back(11)
            }
            binding.dialogTalkUserOwnerItem2.setOnClickListener {
                dialog.dismiss()
                back(12)
            }
        } else if (!isAdmin && user.uid == AppSettings.currentUid() && !isMe) {
            // A non-admin viewing their own card, with isMe false, gets a step-down button that
            // reports 13.
            val downRadius = DensityUtils.dp2px(context, 23)
            val downBg = PrefsHelper.createDrawable("#E7F7FE", "color")
            PrefsHelper.setRoundBackground("#E7F7FE", downBg, downRadius, binding.dialogTalkUserInfoDown, downBg)
            binding.dialogTalkUserInfoDown.visible()
            binding.dialogTalkUserInfoDown.setOnClickListener {
                dialog.dismiss()
                back(13)
            }
        }
    }
    // The click view only closes the card.
    binding.dialogTalkUserInfoClickView.setOnClickListener {
        dialog.dismiss()
    }
    // The report listener is attached for every user, but the report button is made visible only
    // for other users, further down.
    binding.dialogTalkUserInfoReport.setOnClickListener(//举报
        ClickActionListener(context, 2, user, groupId)
    )
    binding.dialogTalkUserInfoAvatar.setOnClickListener(UserInfoClickListener(dialog, context, user))
    // The avatar is loaded through the loadAvatar extension, imported here as loadUserAvatar.
    binding.dialogTalkUserInfoAvatar.loadUserAvatar(user.avatar)
    binding.dialogTalkUserInfoName.text = user.nickname ?: ""
    // The flag image is shown only for a non-empty URL; otherwise the view is removed.
    if (!user.nationality_image.isNullOrEmpty()) {
        binding.dialogTalkUserInfoNationality.visible()
        binding.dialogTalkUserInfoNationality.loadImage(user.nationality_image, 0, 0)
    } else {
        binding.dialogTalkUserInfoNationality.gone()
    }

    //加载勋章
    binding.dialogTalkUserInfoMedalLayout.showMedals(
        user.uid,
        user.medals,
        width = 22
    )

    // Scrolling lets a long signature scroll inside its own view; an empty signature shows
    // introduce_empty instead.
    binding.dialogTalkUserInfoIntroduceView.movementMethod =
        ScrollingMovementMethod.getInstance()
    //个性签名
    if (!user.introduce.isNullOrEmpty()) {
        binding.dialogTalkUserInfoIntroduceView.text = user.introduce ?: ""
    } else {
        binding.dialogTalkUserInfoIntroduceView.text =
            context.getString(R.string.introduce_empty)
    }

    //性别
    if (user.gender == "1") {
        // Gender "1" shows the sex view with its layout image, "2" swaps in talk_follow_sex2, and
        // any other value leaves it hidden.
        binding.dialogTalkUserInfoSex.visible()
    } else if (user.gender == "2") {
        binding.dialogTalkUserInfoSex.setImageResource(R.mipmap.talk_follow_sex2)
        binding.dialogTalkUserInfoSex.visible()
    }

    //VIP
    if (user.is_chao == 1) {
        // is_chao takes precedence over vip. Both use the VIP background, but only one of the two
        // badges is shown.
        binding.dialogTalkUserInfoBg.setImageResource(R.mipmap.talk_follow_bg_vip)
        binding.dialogTalkUserInfoChaoView.visible()
    } else if (user.vip == 1) {
        binding.dialogTalkUserInfoBg.setImageResource(R.mipmap.talk_follow_bg_vip)
        binding.dialogTalkUserInfoVIP.visible()
    }
    //是否佩戴勋章
    if (!user.treasure_medal?.rankingIcon.isNullOrEmpty() && user.treasure_medal?.is_default != 1) {
        // The ranking icon needs a non-empty URL and is_default other than 1; the top icon below
        // needs only a non-empty URL.
        binding.dialogTalkUserInfoMedal.loadImage(user.treasure_medal?.rankingIcon, 0, 0)
        binding.dialogTalkUserInfoMedal.visible()
    }
    if (!user.treasure_medal?.rankingTopIcon.isNullOrEmpty()) {
        binding.dialogTalkUserInfoMedalTop.loadImage(user.treasure_medal?.rankingTopIcon, 0, 0)
        binding.dialogTalkUserInfoMedalTop.visible()
    }
    // The level text appears only when both parts are present. Level "3" and lesson "12" give
    // "LV3-12".
    if (!user.level.isNullOrEmpty() && !user.lesson.isNullOrEmpty()) {
        binding.dialogTalkUserInfoLevel.showText("LV" + user.level + "-" + user.lesson)
    }
    // Same listener class for both counts: 2 for the follow list and 3 for the fans list.
    binding.dialogTalkUserInfoFollowLayout.setOnClickListener(UserInfoClickListener(user, dialog, context, 2))
    binding.dialogTalkUserInfoFansLayout.setOnClickListener(UserInfoClickListener(user, dialog, context, 3))
    // Non-numeric or missing moment counts become 0. For example "12" gives 12, while "abc" or
    // null give 0.
    val momentNum = user.moment_num?.toIntOrNull() ?: 0
    //动态
    if (user.hide_relationship == "0" && momentNum > 0) {
        // The moments entry is clickable only when relationships are not hidden ("0") and there is
        // at least one moment.
        binding.dialogTalkUserInfoMomentLayout.visible()
        binding.dialogTalkUserInfoMomentLayout.setOnClickListener(UserInfoClickListener(dialog, user, context))
    }
    // Missing counts show "0".
    binding.dialogTalkUserInfoFollow.text = user.followers ?: "0"
    binding.dialogTalkUserInfoFans.text = user.fans ?: "0"
    binding.dialogTalkUserInfoMoment.text = "$momentNum"

    // Follow status, chat and report appear only on other users' cards, so your own card has no
    // follow button.
    if (user.uid != AppSettings.currentUid()) {
        bindFollowStatus(binding, user, context)
        binding.dialogTalkUserInfoFollowStatusLayout.visible()
        binding.dialogTalkUserInfoChatBtn.visible()
        binding.dialogTalkUserInfoReport.visible()
        // The follow listener gets the binding so it can redraw the status after a follow change.
        binding.dialogTalkUserInfoFollowStatusLayout.setOnClickListener(
            ClickActionListener(user, 3, binding, context)
        )
        binding.dialogTalkUserInfoChatBtn.setOnClickListener(UserInfoClickListener(user, context, dialog))
    }
    // Full width and anchored to the bottom.
    setupDialogWindow(context, dialog, binding.root, R.style.anim_bottom, App.screenWidth, 0, Gravity.BOTTOM, true)
    val activity = context as? BaseActivity
    if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
        dialog.show()
    }
    return dialog
}

/**
 * Calls showUserInfoDialog with isMe always false. Flag 8 forces isAdmin false, and flag 0x20
 * swaps the callback for a TalkMessageHandler built with 3. Without 0x20 the call is asserted
 * non-null, so a null call throws NullPointerException.
 */
fun showUserInfoDialogDefault(
    context: Context,
    user: User,
    groupId: String,
    isAdmin: Boolean,
    call: TalkUserCallback?,
    flags: Int
) {
    // flags 中置位的参数改用默认值
    showUserInfoDialog(
        context,
        user,
        groupId,
        if ((flags and 8) != 0) false else isAdmin,
        false,
        if ((flags and 0x20) != 0) TalkMessageHandler(3) else call!!
    )
}

/**
 * Redraws the counts and the follow controls from user. Here the moment count is shown from the
 * raw moment_num string, with "0" only when it is null.
 */
fun bindFollowStatus(
    binding: DialogTalkUserInfoBinding,
    user: User,
    context: Context
) {
    binding.dialogTalkUserInfoFollow.text = user.followers ?: "0"
    binding.dialogTalkUserInfoFans.text = user.fans ?: "0"
    binding.dialogTalkUserInfoMoment.text = user.moment_num ?: "0"
    // followed == 1 shows the single status button. faned == 1 then picks follow_status_2 and any
    // other value picks follow_status_1.
    if (user.followed == 1) {
        binding.dialogTalkUserInfoFollowStatusAdd.gone()
        binding.dialogTalkUserInfoFollowStatusMessage.gone()
        binding.dialogTalkUserInfoFollowStatusBtn.visible()
        binding.dialogTalkUserInfoFollowMe.gone()
        if (user.faned == 1) {
            binding.dialogTalkUserInfoFollowStatusBtn.setImageResource(R.mipmap.follow_status_2)
        } else {
            binding.dialogTalkUserInfoFollowStatusBtn.setImageResource(R.mipmap.follow_status_1)
        }
    } else {
        // When not followed, the add icon and text show. faned == 1 also shows the "follows me"
        // tag with talk_followed_me_add, and any other value shows follow1.
        binding.dialogTalkUserInfoFollowStatusAdd.visible()
        binding.dialogTalkUserInfoFollowStatusMessage.visible()
        binding.dialogTalkUserInfoFollowStatusBtn.gone()
        if (user.faned == 1) {
            binding.dialogTalkUserInfoFollowMe.visible()
            binding.dialogTalkUserInfoFollowStatusMessage.text =
                context.getString(R.string.talk_followed_me_add)
        } else {
            binding.dialogTalkUserInfoFollowMe.gone()
            binding.dialogTalkUserInfoFollowStatusMessage.text =
                context.getString(R.string.follow1)
        }
    }
}

/**
 * Bottom sheet of withdrawal rules, one at a time through bottomSheetShown.
 */
@JvmStatic
fun showWithdrawalDialog(context: Context) {
    if (bottomSheetShown) return
    val binding = DialogCashHelpBinding.inflate(LayoutInflater.from(context), null, false)
    val dialog = Dialog(context)
    // The dismiss listener clears the flag, so the sheet can be opened again after closing.
    dialog.setOnDismissListener {
        bottomSheetShown = false
    }
    // SwitchCallback fills the binding from a rule. It is used directly for a cached rule, or
    // wrapped in TaggedCallBack for a fetched one.
    val ruleBack = SwitchCallback(binding, 21)
    // 有缓存的提现规则时直接使用，否则请求接口
    val rule = WithdrawalRuleHolder.rule
    // A cached rule is applied at once, before the dialog is shown, and no request is made.
    if (rule != null) {
        ruleBack.invoke(rule)
    } else {
        // Without a cached rule, the request starts before the dialog is set up, and the binding
        // is filled when the response arrives.
        val back: HttpCallBack<*> = TaggedCallBack(ruleBack, 22)
        val params = ApiClient.buildAuthParams(true)
        back.api = "/v2/talk/withdrawal-rules"
        ApiClient.signParams(params)
        back.setParamsLog(params)
        ApiClient.subscribeObservable(back, ApiClient.getApiInterface().getTalkWithdrawalRules(params))
    }
    setupDialogWindow(context, dialog, binding.root, R.style.anim_bottom, App.screenWidth, 0, Gravity.BOTTOM, true)
    val activity = context as? BaseActivity
    if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
        dialog.show()
        // The flag is set only when the sheet is shown, so its dismiss clears it again.
        bottomSheetShown = true
    }
}

fun showMessageDialog(context: Context, msg: String?, buttonText: String?, action: () -> Unit) {
    // Only one message dialog at a time. The flag is set only when the dialog is shown and is
    // reset on dismiss.
    if (messageDialogShown) return
    // The dismiss listener is set before showing, so every way of closing, including the back key,
    // clears messageDialogShown.
    val binding = TalkMessageDialogBinding2.inflate(LayoutInflater.from(context), null, false)
    val dialog = Dialog(context)
    dialog.setOnDismissListener {
        messageDialogShown = false
    }
    val nightSwitch = AppSettings.nightSwitch ?: PrefsHelper.getBoolean(0, "CylaZo", "nightSwitch", false)
    if (nightSwitch) {
        binding.dialogTalkMessageBg.gone()
    }
    // A null message or button text shows as empty.
    binding.dialogTalkMessage.text = msg ?: ""
    binding.dialogTalkMessageBtn.text = buttonText ?: ""
    // The button runs the action then dismisses; the close view only dismisses.
    binding.dialogTalkMessageBtn.setOnClickListener {
        action()
        dialog.dismiss()
    }
    binding.dialogTalkMessageClose.setOnClickListener {
        dialog.dismiss()
    }
    // A touch outside does not close it.
    setupDialogWindow(context, dialog, binding.root, R.style.anim_center, 0, 0, Gravity.CENTER, false)
    val activity = context as? BaseActivity
    if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
        dialog.show()
        messageDialogShown = true
    }
}

/**
 * Centred cash notice. diamond == 1 switches the title to transformation and shows the diamond
 * line; any other value keeps the layout title. The button runs the action then dismisses.
 */
fun showTalkCashDialog(
    context: Context,
    diamond: Int,
    tips: String?,
    action: () -> Unit
) {
    val binding = DialogTalkCashBinding.inflate(LayoutInflater.from(context), null, false)
    val nightSwitch = AppSettings.nightSwitch ?: PrefsHelper.getBoolean(0, "CylaZo", "nightSwitch", false)
    if (nightSwitch) {
        binding.dialogTalkCashBg.gone()
    }
    val dialog = Dialog(context)
    if (diamond == 1) {
        binding.dialogTalkCashTitle.text = context.getString(R.string.transformation)
        binding.dialogTalkCashMessageDiamond.visible()
    }
    // Null tips show as empty.
    binding.dialogTalkCashMessage.text = tips ?: ""
    binding.dialogTalkCashMessageBtn.setOnClickListener {
        action()
        dialog.dismiss()
    }
    binding.dialogTalkCashMessageClose.setOnClickListener {
        dialog.dismiss()
    }
    setupDialogWindow(context, dialog, binding.root, R.style.anim_center, 0, 0, Gravity.CENTER, false)
    val activity = context as? BaseActivity
    if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
        dialog.show()
    }
}

/**
 * Centred prompt for leaving or closing a room. The first button reports 0 and the second reports
 * 11, each before dismissing. It returns the dialog.
 */
fun showCloseRoomDialog(
    context: TalkRoomBaseActivity,
    title: String?,
    isClose: Boolean,
    action: (any: Any?) -> Unit
): Dialog {
    val binding = DialogTalkExitBinding.inflate(LayoutInflater.from(context), null, false)
    val dialog = Dialog(context)
    val nightSwitch = AppSettings.nightSwitch ?: PrefsHelper.getBoolean(0, "CylaZo", "nightSwitch", false)
    if (nightSwitch) {
        binding.dialogTalkExitBgView.gone()
    }
    // isClose replaces the message with close_room_msg; otherwise the layout text stays.
    if (isClose) {
        binding.dialogTalkExitMessage.text = context.getString(R.string.close_room_msg)
    }
    binding.dialogTalkExitBtn2.visible()
    // A non-empty title relabels the first button.
    if (!title.isNullOrEmpty()) binding.dialogTalkExitBtn1.text = title
    binding.dialogTalkExitBtn1.setOnClickListener {
        action(0)
        dialog.dismiss()
    }
    binding.dialogTalkExitBtn2.setOnClickListener {
        action(11)
        dialog.dismiss()
    }
    setupDialogWindow(context, dialog, binding.root, R.style.anim_center, 0, 0, Gravity.CENTER, true)
    // The context is typed as TalkRoomBaseActivity, so its lifecycle is checked directly without a
    // cast.
    if (!context.isFinishing && !context.isDestroyed) {
        dialog.show()
    }
    return dialog
}

/**
 * Centred exit prompt whose result is delivered once, from the dismiss listener, as 0, 11 or -1.
 */
@JvmStatic
fun showTalkExitDialog(
    context: Context,
    isClose: Boolean,
    title: String?,
    notice_usetime_formatted: String?,
    action: (any: Any?) -> Unit
) {
    val binding = DialogTalkExitBinding.inflate(LayoutInflater.from(context), null, false)
    val dialog = Dialog(context)
    val nightSwitch = AppSettings.nightSwitch ?: PrefsHelper.getBoolean(0, "CylaZo", "nightSwitch", false)
    if (nightSwitch) {
        binding.dialogTalkExitBgView.gone()
    }
    // Message priority: a non-empty title, then isClose, then the formatted usage time, then
    // talk_close_msg2.
    if (!title.isNullOrEmpty()) binding.dialogTalkExitMessage.text = title
    else {
        if (isClose) {
            binding.dialogTalkExitMessage.text = context.getString(R.string.talk_close_msg3)
        } else if (!notice_usetime_formatted.isNullOrEmpty()) {
            val format = context.getString(R.string.talk_close_msg1)
            PrefsHelper.setFormattedText(arrayOf<Any?>(notice_usetime_formatted), 1, format, "format(...)", binding.dialogTalkExitMessage)
        } else {
            binding.dialogTalkExitMessage.text = context.getString(R.string.talk_close_msg2)
        }
    }
    // The result defaults to -1, so any dismissal without a button, such as the back key, reports
    // -1. Buttons set the value before dismissing.
    var value = -1
    // Reporting from the dismiss listener means the action runs exactly once per dismissal,
    // however the dialog closes.
    dialog.setOnDismissListener { action(value) }
    binding.dialogTalkExitBtn1.setOnClickListener {
        value = 0
        dialog.dismiss()
    }
    // When not closing, the buttons read talk_match_new (0) and exit (11). When closing, only the
    // first button shows, labelled ok.
    if (!isClose) {
        binding.dialogTalkExitBtn1.text = context.getString(R.string.talk_match_new)
        binding.dialogTalkExitBtn2.text = context.getString(R.string.exit)
        binding.dialogTalkExitBtn2.visible()
        binding.dialogTalkExitBtn2.setOnClickListener {
            value = 11
            dialog.dismiss()
        }
    } else {
        binding.dialogTalkExitBtn1.text = context.getString(R.string.ok)
    }
    setupDialogWindow(context, dialog, binding.root, R.style.anim_center, 0, 0, Gravity.CENTER, false)
    val activity = context as? BaseActivity
    if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
        dialog.show()
    }
}

/**
 * Centred yes/no prompt: OK runs the action then dismisses, and Cancel only dismisses.
 */
fun showYesNoDialog(context: Context, msg: String, action: () -> Unit) {
    val binding = DialogTalkYnBinding.inflate(LayoutInflater.from(context), null, false)
    val dialog = Dialog(context)
    val nightSwitch = AppSettings.nightSwitch ?: PrefsHelper.getBoolean(0, "CylaZo", "nightSwitch", false)
    if (nightSwitch) {
        binding.ynMessageBgView.gone()
    }
    binding.ynMessageView.text = msg
    // The night setting is read again to colour both buttons: "#3B3C3E" at night and "#E7F7FE" by
    // day, each with a 26 dp radius.
    val isNight = AppSettings.nightSwitch ?: PrefsHelper.getBoolean(0, "CylaZo", "nightSwitch", false)
    val color = if (isNight) "#3B3C3E" else "#E7F7FE"
    val cancelRadius = DensityUtils.dp2px(context, 26)
    val cancelBg = PrefsHelper.createDrawable(color, "color")
    PrefsHelper.setRoundBackground(color, cancelBg, cancelRadius, binding.ynMessageCancelView, cancelBg)
    val okRadius = DensityUtils.dp2px(context, 26)
    val okBg = PrefsHelper.createDrawable(color, "color")
    PrefsHelper.setRoundBackground(color, okBg, okRadius, binding.ynMessageOkView, okBg)
    binding.ynMessageOkView.setOnClickListener {
        action()
        dialog.dismiss()
    }
    binding.ynMessageCancelView.setOnClickListener {
        dialog.dismiss()
    }
    setupDialogWindow(context, dialog, binding.root, R.style.anim_center, 0, 0, Gravity.CENTER, false)
    val activity = context as? BaseActivity
    if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
        dialog.show()
    }
}

/** The yes/no dialog for a callback that takes the answer: 1 when the user confirms. */
fun showYesNoDialog(context: Context, msg: String, back: (Any?) -> Unit) = showYesNoDialog(context, msg, action = { back(1) })

/**
 * 统一配置 Dialog 窗口
 */
fun setupDialogWindow(
    context: Context?,
    dialog: Dialog,
    contentView: ViewGroup,
    animRes: Int,
    width: Int,
    height: Int,
    gravity: Int,
    cancelable: Boolean
) {
    // With a null context the method returns before setting any content, so the dialog stays
    // empty.
    context ?: return
    // The clear drawable replaces the default window frame, so only the inflated layout is
    // visible.
    dialog.window?.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.clear))
    // requestWindowFeature must precede setContentView, as Android rejects feature requests once
    // content is set.
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
    dialog.setContentView(contentView)
    dialog.setCanceledOnTouchOutside(cancelable)
    dialog.window?.setWindowAnimations(animRes)
    val params = dialog.window?.attributes
    // Gravity 0 leaves the window's default gravity.
    if (gravity != 0) dialog.window?.setGravity(gravity)
    // Positive sizes are used as pixels; 0 or negative means WRAP_CONTENT. With width 1080 and
    // height 0, the window is 1080 px wide and as tall as its content.
    if (width > 0) {
        params?.width = width
    } else {
        params?.width = ViewGroup.LayoutParams.WRAP_CONTENT
    }
    if (height > 0) {
        params?.height = height
    } else {
        params?.height = ViewGroup.LayoutParams.WRAP_CONTENT
    }
    // The edited attributes are reassigned to the window so the size takes effect.
    dialog.window?.attributes = params
}

/** The user card with no owner controls, as the contribution and gift lists open it. */
fun createUserInfoDialog(context: Context, user: User, groupId: String): Dialog =
    showUserInfoDialog(context, user, groupId, false, false) {}
}
