package com.cylazo.talk.util

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.media.MediaRecorder
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.jalvemex.library.base.BaseActivity
import ui.hide as gone
import ui.makeInvisible as invisible
import ui.openActivity
import com.cylazo.ext.startActivityWithExtra as openActivity
import com.cylazo.ext.startActivityWithBundle as openActivity
import ui.openActivity as openActivityWithExtra
import com.cylazo.ext.startActivityWithExtra as openActivityWithExtra
import app.ui3.setHtmlText as setHtml
import app.ui3.setTextColorRes
import app.ui3.setTextOrHide as showText
import ui.showToast
import ui.show as visible
import com.jalvemex.library.util.KeyboardHelper
import com.jalvemex.library.util.SvgaLoadCallback
import com.cylazo.api.ApiCallback
import com.cylazo.api.ChatApi
import com.cylazo.api.FollowApi
import com.cylazo.base.App
import com.cylazo.base.BaseAudioActivity
import com.cylazo.base.MyBaseActivity
import com.cylazo.ext.audioCacheDir
import com.cylazo.ext.loadAvatar
import com.cylazo.ext.loadImage
import com.cylazo.me.UserDataActivity
import com.cylazo.me.vip.util.VipUtil
import com.cylazo.model.TalkContributeTopModel
import com.cylazo.model.TalkGift
import com.cylazo.model.TalkUser
import com.cylazo.model.User
import com.cylazo.model.WithdrawalChannel
import com.cylazo.talk.TalkChatActivity
import com.cylazo.talk.TalkTopicActivity
import com.cylazo.talk.adapter.CashMethodsAdapter
import com.cylazo.talk.adapter.FollowAdapter
import com.cylazo.talk.adapter.MomentGiftAdapter
import com.cylazo.talk.adapter.TalkContributeGroupAdapter
import com.cylazo.talk.adapter.ZanUserAdapter
import com.cylazo.util.DrawableUtil
import com.cylazo.util.LocalDataUtil
import com.cylazo.util.RxTimerUtil
import app.binding2.CreateRoomHelpDialogBinding as CreateRoomHelpBinding
import app.binding2.BlackConfirmDialogBinding as DialogBlackConfirmBinding
import app.binding2.DialogCashHelpBinding
import app.binding2.CashMethodsDialogBinding as DialogCashMethodsBinding
import app.binding2.GiftDialogBinding as DialogGiftBinding
import app.binding2.DialogTalkCashBinding
import app.binding2.DialogTalkExitBinding
import app.binding2.DialogTalkFollowListBinding
import app.binding2.TalkGiftUserListDialogBinding as DialogTalkGiftUserListBinding
import app.binding2.TalkMessageDialogBinding as DialogTalkMessageBinding
import app.binding2.DialogTalkRecordBinding
import app.binding2.DialogTalkReportUserBinding
import app.binding2.DialogTalkSeatValueBinding as DialogTalkSeatBinding
import app.binding2.TalkMessageDialogBinding2 as DialogTalkSingleMessageBinding
import app.binding2.TalkMessageTemplateBinding as DialogTalkTemplateBinding
import app.binding2.DialogTalkUserInfoBinding
import app.binding2.DialogTalkWatchListBinding
import app.binding2.VisibleDialogBinding as DialogVisibleBinding
import app.binding2.ZanListDialogBinding as DialogZanListBinding
import app.binding2.InviteSeatDialogBinding as InviteSeatBinding
import app.binding2.DialogTalkLeaveSeatBinding as LeaveSeatBinding
import app.binding2.DialogSaveEditBinding as SaveEditConfirmBinding
import app.binding2.DialogTalkReportUserConfirmBinding as TalkBlackConfirmBinding
import app.binding2.DialogTalkLatterBinding as TalkLatterBinding
import app.binding2.DialogTalkSessionDelBinding as TalkSessionDelBinding
import app.binding2.DialogTalkYnBinding as YnMessageBinding
import widget.LoadMoreWrapper
import util.DensityUtils
import java.io.File
import java.io.IOException
import java.util.ArrayList
import kotlin.jvm.internal.Ref

object TalkDialog {

    /**
     * Holds the last card built by createUserInfoDialog, so that the next call can close it when
     * it is still showing. The field is written before show and is never cleared, so it may refer
     * to a dialog that has already been dismissed.
     */
    private var userInfoDialog: Dialog? = null
    /**
     * True only while a dialog from showSingleMessageDialog is on screen. That dialog's dismiss
     * listener resets it.
     */
    private var messageDialogShown = false
    /**
     * True only while a dialog from showCashHelpDialog is on screen. That dialog's dismiss
     * listener resets it.
     */
    private var cashHelpShown = false

    // Record button cycles: 0 idle -> 1 recording -> 2 recorded -> 3 playing
    private fun onRecordButtonClick(
        currentStatus: Ref.IntRef,
        path: Ref.ObjectRef<String>,
        isPause: Ref.BooleanRef,
        context: Context,
        isRecord: Ref.BooleanRef,
        binding: DialogTalkRecordBinding,
        duration: Ref.LongRef,
        recorder: Ref.ObjectRef<MediaRecorder?>,
        timerAction: Ref.ObjectRef<RxTimerUtil.TimerAction<Long>?>,
        interval: Long,
        maxDuration: Long
    ) {
        // Dispatches on the current state. Every move to a next state goes through
        // applyRecordState, which alone writes status and updates the views to match.
        when (currentStatus.element) {
            0 -> {
                // Idle to recording: applyRecordState resets duration to 0, sets isRecord and
                // starts a new MediaRecorder before the timer is asked to count.
                applyRecordState(
                    currentStatus,
                    isRecord,
                    binding,
                    context,
                    duration,
                    recorder,
                    path,
                    1
                )
                // The timer is requested after isRecord is already true, so its first tick counts.
                // startRecordTimer returns early when a subscription is still live, so a second
                // recording in the same dialog reuses the first timer.
                startRecordTimer(
                    timerAction,
                    interval,
                    isRecord,
                    duration,
                    maxDuration,
                    binding,
                    currentStatus,
                    context,
                    recorder,
                    path
                )
            }

            // Recording to recorded: a tap while recording stops the recorder and shows the delete
            // and save views.
            1 -> applyRecordState(
                currentStatus,
                isRecord,
                binding,
                context,
                duration,
                recorder,
                path,
                2
            )

            2 -> {
                // An empty path means no file was produced, so the button drops back to idle
                // instead of trying to play.
                val nextStatus = if (path.element.isEmpty()) {
                    0
                } else {
                    // When the last tap paused playback, it resumes from where it stopped;
                    // otherwise playback starts from the beginning of the file at path.
                    if (isPause.element) {
                        (context as? BaseAudioActivity)?.resumeMedia()
                    } else {
                        (context as? BaseAudioActivity)?.playAudio(path.element)
                        val audioActivity = context as? BaseAudioActivity
                        // The listener's callback puts the button back to state 2, so the clip can
                        // be played again with the next tap.
                        audioActivity?.playWithListener(path.element) {
                            applyRecordState(
                                currentStatus,
                                isRecord,
                                binding,
                                context,
                                duration,
                                recorder,
                                path,
                                2
                            )
                        }
                    }
                    // Cleared so that a later tap in state 3 records a fresh pause decision.
                    isPause.element = false
                    // Worked case: status 2, a non-empty path and isPause false lead to playAudio,
                    // and the next status is 3.
                    3
                }

                // Applying 3 also calls toggleRecorder(false). With no recorder held, that call
                // only sets the reference to null again.
                applyRecordState(
                    currentStatus,
                    isRecord,
                    binding,
                    context,
                    duration,
                    recorder,
                    path,
                    nextStatus
                )
            }

            3 -> {
                // A playing state without a file falls back to idle and clears the pause flag.
                if (path.element.isEmpty()) {
                    isPause.element = false
                    applyRecordState(
                        currentStatus,
                        isRecord,
                        binding,
                        context,
                        duration,
                        recorder,
                        path,
                        0
                    )
                } else {
                    (context as? BaseAudioActivity)?.pauseMedia()
                    // The flag tells the next tap in state 2 to resume instead of starting again
                    // from the beginning.
                    isPause.element = true
                    applyRecordState(
                        currentStatus,
                        isRecord,
                        binding,
                        context,
                        duration,
                        recorder,
                        path,
                        2
                    )
                }
            }
        }
    }


    /**
     * Applies the window setup that all dialogs here share: background, no title bar, content
     * view, outside-touch cancel, animation, gravity and size. A null context returns at once,
     * leaving the dialog without content.
     */
    private fun configureDialogWindow(
        context: Context?,
        dialog: Dialog,
        view: View,
        animRes: Int,
        width: Int,
        height: Int,
        gravity: Int,
        cancelable: Boolean
    ) {
        // The early return comes before setContentView, so with a null context nothing is
        // configured at all.
        val ctx = context ?: return
        dialog.window?.setBackgroundDrawable(
            ContextCompat.getDrawable(ctx, 2131231008)
        )
        // The feature must be requested before setContentView. Android throws when a window
        // feature is requested after content has been added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(view)
        // This only governs touches outside the window. setCancelable is never called here, so the
        // back key still closes even the dialogs passed false.
        dialog.setCanceledOnTouchOutside(cancelable)
        dialog.window?.setWindowAnimations(animRes)
        val attributes = dialog.window?.attributes
        // A gravity of 0 leaves the window's default gravity in place.
        if (gravity != 0) {
            dialog.window?.setGravity(gravity)
        }
        // A width or height of 0 or less means wrap content. Positive values are pixel sizes such
        // as App.screenWidth.
        if (width > 0) {
            attributes?.width = width
        } else {
            attributes?.width = WindowManager.LayoutParams.WRAP_CONTENT
        }
        if (height > 0) {
            attributes?.height = height
        } else {
            attributes?.height = WindowManager.LayoutParams.WRAP_CONTENT
        }
        // Writing the attributes back through the setter makes the window apply the new width and
        // height.
        dialog.window?.attributes = attributes
    }

    /**
     * Shows a centered two-button prompt. Button 1 reports 1 and button 2 reports 2, each after
     * the dialog is dismissed. Closing by the back key or an outside touch reports nothing.
     */
    fun createExitDialog(
        context: Context,
        msg: String? = null,
        hasDeleteButton: Boolean = false,
        callback: (Int) -> Unit
    ): Dialog {
        val binding = DialogTalkExitBinding.inflate(LayoutInflater.from(context), null, false)
        val dialog = Dialog(context)

        // In night mode the background view is hidden.
        if (LocalDataUtil.isNightMode()) {
            binding.dialogTalkExitBgView.gone()
        }

        // hasDeleteButton only swaps the message for another string resource. It adds no button.
        if (hasDeleteButton) {
            binding.dialogTalkExitMessage.text = context.getString(2131951791)
        }

        binding.dialogTalkExitBtn2.visible()

        // msg relabels the first button, not the message. A null or empty msg keeps the label from
        // the layout.
        if (!msg.isNullOrEmpty()) {
            binding.dialogTalkExitBtn1.text = msg
        }

        // The dialog is dismissed before the callback runs, in both button handlers.
        binding.dialogTalkExitBtn1.setOnClickListener {
            dialog.dismiss()
            callback.invoke(1)
        }

        binding.dialogTalkExitBtn2.setOnClickListener {
            dialog.dismiss()
            callback.invoke(2)
        }

        configureDialogWindow(
            context = context,
            dialog = dialog,
            view = binding.root,
            animRes = 2132018341,
            width = 0,
            height = 0,
            gravity = Gravity.CENTER,
            cancelable = true
        )

        if (context is BaseActivity && !context.isFinishing) {
            dialog.show()
        }

        return dialog
    }

    /**
     * Shows an exit prompt whose result arrives only through the dismiss listener: 0 for the first
     * button, 1 for the second, and -1 for any other close. With confirmOnly the second button
     * stays hidden, so only 0 or -1 can be reported.
     */
    fun showExitDialog(
        context: Context,
        confirmOnly: Boolean,
        message: String?,
        name: String?,
        action: (Int) -> Unit
    ): Dialog {
        val binding = DialogTalkExitBinding.inflate(LayoutInflater.from(context), null, false)
        val dialog = Dialog(context)

        if (LocalDataUtil.isNightMode()) {
            binding.dialogTalkExitBgView.gone()
        }

        // Priority for the message text: an explicit message wins. Otherwise confirmOnly picks one
        // string, a non-empty name fills a format string, and everything else gets a generic
        // string.
        if (message.isNullOrEmpty()) {
            binding.dialogTalkExitMessage.text = when {
                confirmOnly -> context.getString(2131952877)
                // The name is inserted as given through String.format with the default locale.
                !name.isNullOrEmpty() -> context.getString(2131952875).format(name)
                else -> context.getString(2131952876)
            }
        } else {
            binding.dialogTalkExitMessage.text = message
        }

        // -1 when the dialog is closed without choosing a button
        var status = -1
        // The listener reads status at the moment of dismissal, so each button must set status
        // before it calls dismiss.
        dialog.setOnDismissListener { action.invoke(status) }
        binding.dialogTalkExitBtn1.setOnClickListener {
            status = 0
            dialog.dismiss()
        }
        // In two-button mode both labels are replaced with string resources, overriding the layout
        // text. In confirm-only mode the first button gets another label.
        if (!confirmOnly) {
            binding.dialogTalkExitBtn1.text = context.getString(2131952892)
            binding.dialogTalkExitBtn2.text = context.getString(2131951973)
            binding.dialogTalkExitBtn2.visible()
            binding.dialogTalkExitBtn2.setOnClickListener {
                status = 1
                dialog.dismiss()
            }
        } else {
            binding.dialogTalkExitBtn1.text = context.getString(2131952526)
        }

        // Outside touches do not close this prompt. The back key still does, and it reports -1.
        configureDialogWindow(
            context = context,
            dialog = dialog,
            view = binding.root,
            animRes = 2132018341,
            width = 0,
            height = 0,
            gravity = Gravity.CENTER,
            cancelable = false
        )

        if (context is BaseActivity && !context.isFinishing) {
            dialog.show()
        }

        return dialog
    }

    /**
     * The action runs before the dialog is dismissed. The close button dismisses without running
     * the action.
     */
    fun showSingleMessageDialog(
        context: Context,
        title: String?,
        buttonText: String?,
        action: () -> Unit
    ): Dialog? {
        // This flag lets only one of these dialogs exist at a time, and a second call returns
        // null. The flag is set only when the dialog is shown, and is cleared on dismiss.
        if (messageDialogShown) {
            return null
        }
        val binding = DialogTalkSingleMessageBinding.inflate(LayoutInflater.from(context), null, false)
        val dialog = Dialog(context)
        // The reset is registered before show, so any dismissal, including the back key, clears
        // the guard.
        dialog.setOnDismissListener { messageDialogShown = false }

        if (LocalDataUtil.isNightMode()) {
            binding.dialogTalkMessageBg.gone()
        }

        // A null title or button text becomes an empty string, so the view is emptied rather than
        // keeping the layout text.
        binding.dialogTalkMessage.text = title.orEmpty()
        binding.dialogTalkMessageBtn.text = buttonText.orEmpty()
        binding.dialogTalkMessageBtn.setOnClickListener {
            action()
            dialog.dismiss()
        }
        binding.dialogTalkMessageClose.setOnClickListener { dialog.dismiss() }

        configureDialogWindow(
            context = context,
            dialog = dialog,
            view = binding.root,
            animRes = 2132018341,
            width = 0,
            height = 0,
            gravity = Gravity.CENTER,
            cancelable = false
        )

        if (context is BaseActivity && !context.isFinishing) {
            dialog.show()
            // The flag is set only when the dialog was shown.
            messageDialogShown = true
        }

        return dialog
    }

    /**
     * Starts a periodic tick, every interval milliseconds, that grows duration while isRecord is
     * true and stops recording at maxDuration. In the other states the tick keeps running but does
     * nothing. Only the dialog's dismiss listener unsubscribes it.
     */
    private fun startRecordTimer(
        timerAction: Ref.ObjectRef<RxTimerUtil.TimerAction<Long>?>,
        interval: Long,
        isRecord: Ref.BooleanRef,
        duration: Ref.LongRef,
        maxDuration: Long,
        binding: DialogTalkRecordBinding,
        status: Ref.IntRef,
        context: Context,
        recorder: Ref.ObjectRef<MediaRecorder?>,
        path: Ref.ObjectRef<String>
    ) {
        // A live subscription is kept. A null holder, or a timer that has already been
        // unsubscribed, leads to a new timer.
        if (timerAction.element?.isUnsubscribed == false) {
            return
        }
        timerAction.element = RxTimerUtil.interval(interval, object : RxTimerUtil.TimerAction<Long>() {
            override fun onNext(t: Long) {
                // Ticks outside recording are ignored, so the timer does not need stopping between
                // takes.
                if (isRecord.element) {
                    if (duration.element < maxDuration) {
                        // Duration counts ticks, not clock time. With interval 40 and maxDuration
                        // 60000, it takes 1500 ticks to reach the limit.
                        duration.element += interval
                        // Progress is the share of the limit in percent. For example, 30000 of
                        // 60000 ms gives 50.
                        binding.dialogTalkRecordProgress.setPercent(duration.element * 100f / maxDuration)
                        // Whole seconds, truncated: 1999 ms shows 1s.
                        val seconds = (duration.element / 1000).toInt()
                        binding.dialogTalkRecordTimeView.text = if (seconds < 0) "0s" else "${seconds}s"
                    } else {
                        // At the limit the recording stops as if the user had tapped: state 2,
                        // with delete and save shown. isRecord turns false, so later ticks stop
                        // counting.
                        applyRecordState(
                            status,
                            isRecord,
                            binding,
                            context,
                            duration,
                            recorder,
                            path,
                            2
                        )
                    }
                }
            }
        }) as RxTimerUtil.TimerAction<Long>
    }

    /**
     * Sets status and makes the button image, texts, visibilities and recorder match it. Every
     * state change of the recorder passes through here, which keeps status and isRecord in step
     * with what the user sees.
     */
    private fun applyRecordState(
        status: Ref.IntRef,
        isRecord: Ref.BooleanRef,
        binding: DialogTalkRecordBinding,
        context: Context,
        duration: Ref.LongRef,
        recorder: Ref.ObjectRef<MediaRecorder?>,
        path: Ref.ObjectRef<String>,
        nextStatus: Int
    ) {
        status.element = nextStatus
        when (nextStatus) {
            // Idle keeps path. The old file is deleted later, when the next recording starts in
            // toggleRecorder.
            0 -> {
                isRecord.element = false
                binding.dialogTalkRecordTimeView.text = "0s"
                binding.dialogTalkRecordBtnView.setImageResource(2131756154)
                binding.dialogTalkRecordMessageView.text = context.getString(2131952898)
                binding.dialogTalkRecordDelView.gone()
                binding.dialogTalkRecordSaveView.gone()
                binding.dialogTalkRecordProgress.gone()
            }

            1 -> {
                // Duration restarts at 0 here, so the length passed to save covers only the latest
                // take.
                duration.element = 0L
                isRecord.element = true
                binding.dialogTalkRecordDelView.gone()
                binding.dialogTalkRecordSaveView.gone()
                binding.dialogTalkRecordProgress.visible()
                binding.dialogTalkRecordBtnView.setImageResource(2131756150)
                binding.dialogTalkRecordMessageView.text = context.getString(2131952899)
                // The recorder is started last, after the views already show recording.
                toggleRecorder(recorder, path, context, true)
            }

            2 -> {
                isRecord.element = false
                // Stopping the recorder finishes the file at path. Duration is kept, so save can
                // report it.
                toggleRecorder(recorder, path, context, false)
                binding.dialogTalkRecordBtnView.setImageResource(2131756151)
                binding.dialogTalkRecordMessageView.text = context.getString(2131952900)
                binding.dialogTalkRecordProgress.gone()
                binding.dialogTalkRecordDelView.visible()
                binding.dialogTalkRecordSaveView.visible()
            }

            // Playing keeps the delete and save views available. Its toggleRecorder(false) does
            // nothing when no recorder is held.
            3 -> {
                isRecord.element = false
                toggleRecorder(recorder, path, context, false)
                binding.dialogTalkRecordBtnView.setImageResource(2131756152)
                binding.dialogTalkRecordMessageView.text = context.getString(2131952901)
                binding.dialogTalkRecordProgress.gone()
                binding.dialogTalkRecordDelView.visible()
                binding.dialogTalkRecordSaveView.visible()
            }
        }
    }

    /**
     * Either starts a new AAC recording into a fresh file in the audio cache, or stops and
     * releases the current one. The recorder holder owns the running MediaRecorder, or null when
     * none runs.
     */
    private fun toggleRecorder(
        recorder: Ref.ObjectRef<MediaRecorder?>,
        path: Ref.ObjectRef<String>,
        context: Context,
        isStart: Boolean
    ) {
        if (isStart) {
            // MediaRecorder needs this order: source, format, output file, encoder, prepare,
            // start. Setting the encoder before the format throws.
            val mediaRecorder = MediaRecorder().apply {
                setAudioSource(MediaRecorder.AudioSource.MIC)
                setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS)
                // The previous take's file is removed before a new name is chosen, so each dialog
                // keeps at most one finished recording on disk.
                if (path.element.isNotEmpty()) {
                    val file = File(path.element)
                    if (file.exists()) {
                        file.delete()
                    }
                }
                // The name is the audio cache directory, the current time in milliseconds and
                // .aac, which keeps it apart from the file just deleted.
                path.element = context.audioCacheDir() + System.currentTimeMillis() + ".aac"
                setOutputFile(path.element)
                setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
                // A failed prepare is logged and the recorder released, so start() never runs on
                // an unprepared recorder.
                try {
                    prepare()
                } catch (e: IOException) {
                    e.printStackTrace()
                    release()
                    // apply is inline, so this return leaves toggleRecorder itself. The holder
                    // keeps its old value, while path already names the file that was never
                    // written.
                    return
                }
                start()
            }
            // Stored only after start has run without throwing.
            recorder.element = mediaRecorder
        } else {
            // stop() throws when nothing usable was captured, for example when stop follows start
            // almost at once. The catch keeps the dialog alive in that case and still releases the
            // recorder and drops the reference.
            try {
                // With no recorder held, this block is skipped and the reference is just cleared.
                recorder.element?.apply {
                    stop()
                    release()
                }
                recorder.element = null
            } catch (e: Exception) {
                e.printStackTrace()
                recorder.element?.release()
                recorder.element = null
            }
        }
    }

    /**
     * Shows a bottom sheet that records one voice clip of up to duration seconds, plays it back,
     * deletes it or saves it. Save passes the file path and the recorded length in whole seconds
     * to callback, then closes.
     */
    fun showRecordDialog(
        context: Context,
        duration: Long,
        callback: (String, Long) -> Unit
    ): Dialog {
        val binding = DialogTalkRecordBinding.inflate(LayoutInflater.from(context), null, false)
        val dialog = Dialog(context)
        // All recorder state lives in Ref holders, so the click listeners, the timer callback and
        // the dismiss listener read and write the same values.
        val isRecord = Ref.BooleanRef()
        val timeIndex = Ref.LongRef()
        val status = Ref.IntRef()
        val isPause = Ref.BooleanRef()
        val timerAction = Ref.ObjectRef<RxTimerUtil.TimerAction<Long>?>()
        val recorder = Ref.ObjectRef<MediaRecorder?>()
        val path = Ref.ObjectRef<String>()
        // An empty path means nothing has been recorded yet. onRecordButtonClick tests for this in
        // states 2 and 3.
        path.element = ""

        // Any close stops playback, stops and releases a running recorder, and unsubscribes the
        // timer.
        dialog.setOnDismissListener {
            (context as? BaseAudioActivity)?.stopPlayback()
            toggleRecorder(recorder, path, context, false)
            timerAction.element?.unsubscribe()
        }

        // The limit arrives in seconds and the timer works in milliseconds. For example, 60
        // becomes 60000.
        val millis = duration * 1000L
        binding.dialogTalkRecordBtnView.setOnClickListener {
            // The button cycles through the states, with the timer ticking every 40 ms.
            onRecordButtonClick(
                status,
                path,
                isPause,
                context,
                isRecord,
                binding,
                timeIndex,
                recorder,
                timerAction,
                40L,
                millis
            )
        }

        binding.dialogTalkRecordDelView.setOnClickListener {
            (context as? BaseAudioActivity)?.stopPlayback()
            // Reset so that the next recording plays from its beginning rather than resuming.
            isPause.element = false
            // Delete only returns to idle. The file stays on disk until the next recording starts
            // and removes it.
            applyRecordState(status, isRecord, binding, context, timeIndex, recorder, path, 0)
        }

        binding.dialogTalkRecordSaveView.setOnClickListener {
            (context as? BaseAudioActivity)?.stopPlayback()
            // The length is truncated to whole seconds: 4960 ms reports 4. Save is visible only in
            // states 2 and 3.
            callback(path.element, timeIndex.element / 1000)
            dialog.dismiss()
        }

        configureDialogWindow(
            context = context,
            dialog = dialog,
            view = binding.root,
            animRes = 2132018340,
            width = App.screenWidth,
            height = 0,
            gravity = Gravity.BOTTOM,
            cancelable = true
        )

        if (context is BaseActivity && !context.isFinishing) {
            dialog.show()
        }

        return dialog
    }

    /**
     * Shows the profile card of user as a bottom sheet: avatar, name, medals, counts and
     * introduction, plus chat, follow and report actions when the card is not the viewer's own.
     * callback receives 1 or 2 from the owner controls, or 1 from the viewer's own button.
     */
    fun createUserInfoDialog(
        context: Context,
        user: User,
        groupId: String,
        showOwnerControls: Boolean = false,
        isParticipant: Boolean = false,
        callback: (Int) -> Unit = {}
    ): Dialog {
        // A previous card still on screen is closed first. A failure while dismissing it is
        // printed, and the new card is still built.
        try {
            if (userInfoDialog?.isShowing == true) {
                userInfoDialog?.dismiss()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val binding = DialogTalkUserInfoBinding.inflate(LayoutInflater.from(context), null, false)
        val dialog = Dialog(context)
        if (LocalDataUtil.isNightMode()) {
            binding.dialogTalkUserInfoNightBg.visible()
        }
        // Stored before show so the next call can find and close this card.
        userInfoDialog = dialog

        // Owner controls and the viewer's own button appear only when the context is a
        // TalkTopicActivity.
        if (context is TalkTopicActivity) {
            // Owner controls appear only for other users. isParticipant swaps the first item's
            // icon and text for other resources.
            if (showOwnerControls && user.uid != LocalDataUtil.getUid()) {
                binding.dialogTalkUserOwnerItem1.background = DrawableUtil.solid(
                    "#80000000",
                    DensityUtils.dpToPx(context, 21)
                )
                binding.dialogTalkUserOwnerItem2.background = DrawableUtil.solid(
                    "#80000000",
                    DensityUtils.dpToPx(context, 21)
                )
                binding.dialogTalkUserOwnerLayout.visible()
                if (isParticipant) {
                    binding.dialogTalkUserOwnerIcon1.setImageResource(2131755808)
                    binding.dialogTalkUserOwnerText1.text = context.getString(2131952548)
                }
                binding.dialogTalkUserOwnerItem1.setOnClickListener {
                    dialog.dismiss()
                    callback(1)
                }
                binding.dialogTalkUserOwnerItem2.setOnClickListener {
                    dialog.dismiss()
                    callback(2)
                }
            } else if (!showOwnerControls && user.uid == LocalDataUtil.getUid() && !isParticipant) {
                binding.dialogTalkUserInfoDown.background = DrawableUtil.solid(
                    "#E7F7FE",
                    DensityUtils.dpToPx(context, 23)
                )
                binding.dialogTalkUserInfoDown.visible()
                binding.dialogTalkUserInfoDown.setOnClickListener {
                    dialog.dismiss()
                    callback(1)
                }
            }
        }

        binding.dialogTalkUserInfoClickView.setOnClickListener { dialog.dismiss() }
        // Report opens the block and report menu. A block state confirmed there is written back to
        // user.block, so a later menu from this same card starts from it.
        binding.dialogTalkUserInfoReport.setOnClickListener {
            showBlockReportDialog(
                context,
                user.uid.toString(),
                "user",
                groupId,
                user.block
            ) { block ->
                user.block = block
            }
        }
        binding.dialogTalkUserInfoAvatar.setOnClickListener {
            dialog.dismiss()
            // The avatar closes the card and opens UserDataActivity, with the uid under the extra
            // tid.
            context.openActivityWithExtra(UserDataActivity::class.java, "tid", user.uid.toString())
        }

        binding.dialogTalkUserInfoAvatar.loadAvatar(user.avatar)
        binding.dialogTalkUserInfoName.text = user.nickname.orEmpty()

        if (user.nationality_image.isNullOrEmpty()) {
            binding.dialogTalkUserInfoNationality.gone()
        } else {
            binding.dialogTalkUserInfoNationality.visible()
            binding.dialogTalkUserInfoNationality.loadImage(user.nationality_image)
        }

        binding.dialogTalkUserInfoMedalLayout.showMedals(user.uid, user.medals, width = 22)

        // The scrolling movement method lets a long introduction scroll inside its own view.
        binding.dialogTalkUserInfoIntroduceView.movementMethod = ScrollingMovementMethod.getInstance()
        if (user.introduce.isNullOrEmpty()) {
            binding.dialogTalkUserInfoIntroduceView.text = context.getString(2131952193)
        } else {
            binding.dialogTalkUserInfoIntroduceView.text = user.introduce.orEmpty()
        }

        // Gender 1 shows the icon with the image from the layout. Gender 2 sets another image
        // first. Any other value leaves the icon untouched.
        when (user.gender) {
            "1" -> binding.dialogTalkUserInfoSex.visible()
            "2" -> {
                binding.dialogTalkUserInfoSex.setImageResource(2131756120)
                binding.dialogTalkUserInfoSex.visible()
            }
        }

        // is_chao is checked first, and vip is consulted only when it is not 1. Both branches set
        // the same background image.
        if (user.is_chao == 1) {
            binding.dialogTalkUserInfoBg.setImageResource(2131756116)
            binding.dialogTalkUserInfoChaoView.visible()
        } else if (user.vip == 1) {
            binding.dialogTalkUserInfoBg.setImageResource(2131756116)
            binding.dialogTalkUserInfoVIP.visible()
        }

        // The ranking icon needs a non-empty URL and an is_default other than 1. A null
        // treasure_medal already fails the empty check.
        if (!user.treasure_medal?.rankingIcon.isNullOrEmpty() && (user.treasure_medal?.is_default != 1)) {
            binding.dialogTalkUserInfoMedal.loadImage(user.treasure_medal?.rankingIcon)
            binding.dialogTalkUserInfoMedal.visible()
        }

        if (!user.treasure_medal?.rankingTopIcon.isNullOrEmpty()) {
            binding.dialogTalkUserInfoMedalTop.loadImage(user.treasure_medal?.rankingTopIcon)
            binding.dialogTalkUserInfoMedalTop.visible()
        }

        // Shown only when both parts are present. For example, level 3 and lesson 2 give LV3-2.
        if (!user.level.isNullOrEmpty() && !user.lesson.isNullOrEmpty()) {
            binding.dialogTalkUserInfoLevel.showText("LV${user.level}-${user.lesson}")
        }

        binding.dialogTalkUserInfoFollowLayout.setOnClickListener {
            // When hide_relationship is anything but 0, including null, a toast replaces the list,
            // unless this is the viewer's own card.
            if (user.hide_relationship != "0" && user.uid != LocalDataUtil.getUid()) {
                context.showToast(2131952164)
            } else {
                dialog.dismiss()
                showFollowListDialog(context, user.uid)
            }
        }
        // The fans entry uses the same rule and opens the same follow list dialog with the same
        // uid.
        binding.dialogTalkUserInfoFansLayout.setOnClickListener {
            if (user.hide_relationship != "0" && user.uid != LocalDataUtil.getUid()) {
                context.showToast(2131952164)
            } else {
                dialog.dismiss()
                showFollowListDialog(context, user.uid)
            }
        }

        // A missing or non-numeric moment count becomes 0.
        val momentCount = user.moment_num?.toIntOrNull() ?: 0
        // The moments entry appears only when relationships are visible and the user has at least
        // one moment.
        if (user.hide_relationship == "0" && momentCount > 0) {
            binding.dialogTalkUserInfoMomentLayout.visible()
            binding.dialogTalkUserInfoMomentLayout.setOnClickListener {
                dialog.dismiss()
                val bundle = Bundle().apply {
                    putInt("currentItem", 1)
                    putString("tid", user.uid)
                }
                // The bundle carries currentItem 1 and the uid under tid.
                context.openActivity(UserDataActivity::class.java, bundle)
            }
        }

        binding.dialogTalkUserInfoFollow.text = user.followers ?: "0"
        binding.dialogTalkUserInfoFans.text = user.fans ?: "0"
        binding.dialogTalkUserInfoMoment.text = momentCount.toString()

        // For other users only, bindUserInfo sets the three counts again from the user fields and
        // draws the follow control.
        if (user.uid != LocalDataUtil.getUid()) {
            bindUserInfo(binding, user, context)
            binding.dialogTalkUserInfoFollowStatusLayout.visible()
            binding.dialogTalkUserInfoChatBtn.visible()
            binding.dialogTalkUserInfoReport.visible()
            // Follow toggles the relation through followUser, which redraws this card when the
            // call succeeds.
            binding.dialogTalkUserInfoFollowStatusLayout.setOnClickListener { followUser(user, binding, context) }
            binding.dialogTalkUserInfoChatBtn.setOnClickListener {
                val bundle = Bundle().apply {
                    putString("title", user.nickname.orEmpty())
                    putString("receiveUid", user.uid.toString())
                }
                // The screen opens first with the nickname as title and the uid as receiveUid,
                // then the card closes.
                context.openActivity(TalkChatActivity::class.java, bundle)
                dialog.dismiss()
            }
        }

        configureDialogWindow(
            context = context,
            dialog = dialog,
            view = binding.root,
            animRes = 2132018340,
            width = App.screenWidth,
            height = 0,
            gravity = Gravity.BOTTOM,
            cancelable = true
        )

        if (context is BaseActivity && !context.isFinishing) {
            dialog.show()
        }

        return dialog
    }

    /**
     * Bottom sheet for choosing visibility level 0, 1 or 2. level marks the current choice, and -1
     * hides all three items. callback gets the chosen level, or -1 from the delete item when
     * showDeleteButton is set.
     */
    fun createVisibleDialog(
        context: Context,
        level: Int,
        showDeleteButton: Boolean = false,
        callback: (Int) -> Unit
    ): Dialog {
        val binding = DialogVisibleBinding.inflate(LayoutInflater.from(context), null, false)
        val dialog = Dialog(context)

        // Values other than -1 through 2 mark nothing and keep all items visible.
        if (level != -1) {
            when (level) {
                0 -> binding.dialogVisibleIcon0.visible()
                1 -> binding.dialogVisibleIcon1.visible()
                2 -> binding.dialogVisibleIcon2.visible()
            }
        } else {
            binding.dialogVisibleItem0.gone()
            binding.dialogVisibleItem1.gone()
            binding.dialogVisibleItem2.gone()
        }

        if (showDeleteButton) {
            binding.dialogVisibleItemDel.visible()
            binding.dialogVisibleItemDel.setOnClickListener {
                // Here the callback runs before the dismiss, in all four handlers.
                callback.invoke(-1)
                dialog.dismiss()
            }
        }

        binding.dialogVisibleItem0.setOnClickListener {
            callback.invoke(0)
            dialog.dismiss()
        }
        binding.dialogVisibleItem1.setOnClickListener {
            callback.invoke(1)
            dialog.dismiss()
        }
        binding.dialogVisibleItem2.setOnClickListener {
            callback.invoke(2)
            dialog.dismiss()
        }

        configureDialogWindow(
            context = context,
            dialog = dialog,
            view = binding.root,
            animRes = 2132018340,
            width = App.screenWidth,
            height = 0,
            gravity = Gravity.BOTTOM,
            cancelable = true
        )

        if (context is BaseActivity && !context.isFinishing) {
            dialog.show()
        }

        return dialog
    }

    /**
     * Bottom sheet confirming a session delete, with its title set from a string resource.
     * onConfirm runs only from the OK button, and cancel just closes.
     */
    fun showDelSessionDialog(context: Context, onConfirm: () -> Unit): Dialog {
        val binding = TalkSessionDelBinding.inflate(LayoutInflater.from(context), null, false)
        val dialog = Dialog(context)
        binding.talkSessionDelTitle.text = context.getString(2131952748)
        binding.talkSessionDelOk.setOnClickListener {
            onConfirm.invoke()
            dialog.dismiss()
        }
        binding.talkSessionDelCancel.setOnClickListener { dialog.dismiss() }

        configureDialogWindow(
            context = context,
            dialog = dialog,
            view = binding.root,
            animRes = 2132018340,
            width = App.screenWidth,
            height = 0,
            gravity = Gravity.BOTTOM,
            cancelable = true
        )

        if (context is BaseActivity && !context.isFinishing) {
            dialog.show()
        }

        return dialog
    }

    /**
     * The same sheet and behavior as showDelSessionDialog, but the title keeps the text from the
     * layout.
     */
    fun showSessionDelDialog(context: Context, onConfirm: () -> Unit): Dialog {
        val binding = TalkSessionDelBinding.inflate(LayoutInflater.from(context), null, false)
        val dialog = Dialog(context)
        binding.talkSessionDelOk.setOnClickListener {
            onConfirm.invoke()
            dialog.dismiss()
        }
        binding.talkSessionDelCancel.setOnClickListener { dialog.dismiss() }

        configureDialogWindow(
            context = context,
            dialog = dialog,
            view = binding.root,
            animRes = 2132018340,
            width = App.screenWidth,
            height = 0,
            gravity = Gravity.BOTTOM,
            cancelable = true
        )

        if (context is BaseActivity && !context.isFinishing) {
            dialog.show()
        }

        return dialog
    }

    /**
     * The same sheet again, with another title and another OK label, both taken from string
     * resources.
     */
    fun showDelSessionConfirmDialog(context: Context, onConfirm: () -> Unit): Dialog {
        val binding = TalkSessionDelBinding.inflate(LayoutInflater.from(context), null, false)
        val dialog = Dialog(context)
        binding.talkSessionDelTitle.text = context.getString(2131952757)
        binding.talkSessionDelOk.text = context.getString(2131952526)
        binding.talkSessionDelOk.setOnClickListener {
            onConfirm.invoke()
            dialog.dismiss()
        }
        binding.talkSessionDelCancel.setOnClickListener { dialog.dismiss() }

        configureDialogWindow(
            context = context,
            dialog = dialog,
            view = binding.root,
            animRes = 2132018340,
            width = App.screenWidth,
            height = 0,
            gravity = Gravity.BOTTOM,
            cancelable = true
        )

        if (context is BaseActivity && !context.isFinishing) {
            dialog.show()
        }

        return dialog
    }

    /**
     * Centered notice with a title, a body and one button that runs action and then closes.
     * Outside touches do not close it. Unlike showSingleMessageDialog, it has no guard, so
     * repeated calls stack dialogs.
     */
    fun showTalkMessageDialog(
        context: Context,
        title: String?,
        content: String?,
        buttonText: String?,
        action: () -> Unit
    ): Dialog {
        val binding = DialogTalkMessageBinding.inflate(LayoutInflater.from(context), null, false)
        val dialog = Dialog(context)

        if (LocalDataUtil.isNightMode()) {
            binding.dialogTalkMessageBgView.gone()
        }

        // Null texts become empty strings rather than keeping the layout text.
        binding.dialogTalkTitleMessage.text = title.orEmpty()
        binding.dialogTalkContentMessage.text = content.orEmpty()
        binding.dialogTalkMessageBtnView.text = buttonText.orEmpty()
        binding.dialogTalkMessageBtnView.setOnClickListener {
            action()
            dialog.dismiss()
        }

        configureDialogWindow(
            context = context,
            dialog = dialog,
            view = binding.root,
            animRes = 2132018341,
            width = 0,
            height = 0,
            gravity = Gravity.CENTER,
            cancelable = false
        )

        if (context is BaseActivity && !context.isFinishing) {
            dialog.show()
        }

        return dialog
    }

    /**
     * Bottom sheet, three quarters of the screen tall, with two tabs: the room's watch list and
     * its contribution ranking. Both lists load their first page at once and page independently,
     * each with its own page, hasMore and loading holders. Picking a user in the watch list closes
     * the sheet and passes uid and type to callback.
     */
    fun showTalkListDialog(
        context: Context,
        talkGroupId: String,
        isOwner: Boolean = false,
        selectedTab: Int = 0,
        callback: ((String, Int) -> Unit)? = null
    ): Dialog {
        val binding = DialogTalkWatchListBinding.inflate(LayoutInflater.from(context), null, false)
        val dialog = Dialog(context)

        // selectedTab 0 starts on the watch list. Any other value starts on contributions.
        applyWatchListTab(binding, selectedTab)
        binding.dialogTalkWatchListTable1Layout.setOnClickListener { applyWatchListTab(binding, 0) }
        binding.dialogTalkWatchListTable2Layout.setOnClickListener { applyWatchListTab(binding, 1) }

        // Contribute list
        val contributeState = Ref.IntRef()
        // Page numbers start at 1.
        contributeState.element = 1
        val hasMore = Ref.BooleanRef()
        val contributeLoading = Ref.BooleanRef()
        // This cast throws ClassCastException when context is not a MyBaseActivity.
        val contributeAdapter = TalkContributeGroupAdapter(context as MyBaseActivity)
        val contributeLoadMore = LoadMoreWrapper.with(contributeAdapter)
        binding.dialogTalkContributeListRecyclerView.adapter = contributeAdapter
        contributeLoadMore
            .setLoadMoreListener {
                // Load more runs only after a response said more pages exist and no request is in
                // flight. The page number is raised before the call.
                if (hasMore.element && !contributeLoading.element) {
                    contributeState.element++
                    loadContributeTop(contributeLoading, contributeState, talkGroupId, contributeLoadMore, hasMore, contributeAdapter, binding)
                }
            }
            .attachTo(binding.dialogTalkContributeListRecyclerView)
        binding.dialogTalkContributeListRefreshLayout.setOnRefreshListener {
            // A pull during a running load is dropped and the spinner stopped, so a page is never
            // requested twice at once.
            if (contributeLoading.element) {
                binding.dialogTalkContributeListRefreshLayout.isRefreshing = false
                return@setOnRefreshListener
            }
            // Setting hasMore to false makes the loader replace the list instead of appending, and
            // the page returns to 1.
            hasMore.element = false
            contributeState.element = 1
            loadContributeTop(contributeLoading, contributeState, talkGroupId, contributeLoadMore, hasMore, contributeAdapter, binding)
        }
        // The first load runs with hasMore false, so page 1 fills the adapter through replace.
        loadContributeTop(contributeLoading, contributeState, talkGroupId, contributeLoadMore, hasMore, contributeAdapter, binding)

        // Watch list
        val watchState = Ref.IntRef()
        watchState.element = 1
        val watchHasMore = Ref.BooleanRef()
        val watchLoading = Ref.BooleanRef()
        // Item clicks close the sheet before uid and type reach callback. showManage follows
        // isOwner.
        val watchAdapter = FollowAdapter(
            LocalDataUtil.getUid(),
            showManage = isOwner,
            onItemClick = { uid: String, type: Int ->
                dialog.dismiss()
                callback?.invoke(uid, type)
            }
        )
        val watchLoadMore = LoadMoreWrapper.with(watchAdapter)
        binding.dialogTalkWatchListRecyclerView.adapter = watchAdapter
        watchLoadMore
            .setLoadMoreListener {
                if (watchHasMore.element && !watchLoading.element) {
                    watchState.element++
                    loadWatchUserList(watchLoading, watchState, talkGroupId, watchLoadMore, watchHasMore, binding, watchAdapter)
                }
            }
            .attachTo(binding.dialogTalkWatchListRecyclerView)
        binding.dialogTalkWatchListRefreshLayout.setOnRefreshListener {
            if (watchLoading.element) {
                binding.dialogTalkWatchListRefreshLayout.isRefreshing = false
                return@setOnRefreshListener
            }
            watchHasMore.element = false
            watchState.element = 1
            loadWatchUserList(watchLoading, watchState, talkGroupId, watchLoadMore, watchHasMore, binding, watchAdapter)
        }
        loadWatchUserList(watchLoading, watchState, talkGroupId, watchLoadMore, watchHasMore, binding, watchAdapter)

        // Height example: a screen 2400 px tall gives a sheet of 1800 px.
        configureDialogWindow(
            context = context,
            dialog = dialog,
            view = binding.root,
            animRes = 2132018340,
            width = App.screenWidth,
            height = App.screenHeight * 3 / 4,
            gravity = Gravity.BOTTOM,
            cancelable = true
        )

        if (context is BaseActivity && !context.isFinishing) {
            dialog.show()
        }

        return dialog
    }

    /**
     * Highlights the chosen tab and dims the other, then shows only the matching list. Index 0 is
     * the watch list; any other value is contributions.
     */
    private fun applyWatchListTab(binding: DialogTalkWatchListBinding, index: Int) {
        if (index == 0) {
            binding.dialogTalkWatchListTable1Title.setTextColorRes(2131099974)
            // Unit 2 is TypedValue.COMPLEX_UNIT_SP, so the chosen tab is 16 sp and the other 14
            // sp.
            binding.dialogTalkWatchListTable1Title.setTextSize(2, 16f)
            binding.dialogTalkWatchListTable1Tag.visible()
            binding.dialogTalkWatchListTable2Title.setTextColorRes(2131099995)
            binding.dialogTalkWatchListTable2Title.setTextSize(2, 14f)
            // invisible rather than gone, so the hidden tag keeps its space and the titles do not
            // shift.
            binding.dialogTalkWatchListTable2Tag.invisible()
            binding.dialogTalkWatchListRefreshLayout.visible()
            binding.dialogTalkContributeListRefreshLayout.gone()
        } else {
            binding.dialogTalkWatchListTable2Title.setTextColorRes(2131099974)
            binding.dialogTalkWatchListTable2Title.setTextSize(2, 16f)
            binding.dialogTalkWatchListTable2Tag.visible()
            binding.dialogTalkWatchListTable1Title.setTextColorRes(2131099995)
            binding.dialogTalkWatchListTable1Title.setTextSize(2, 14f)
            binding.dialogTalkWatchListTable1Tag.invisible()
            binding.dialogTalkWatchListRefreshLayout.gone()
            binding.dialogTalkContributeListRefreshLayout.visible()
        }
    }

    /**
     * Fetches one page of the contribution ranking and either appends it or replaces the list. The
     * choice depends on the hasMore value left by the previous response. loading blocks
     * overlapping requests.
     */
    private fun loadContributeTop(
        loading: Ref.BooleanRef,
        page: Ref.IntRef,
        talkGroupId: String,
        loadMore: LoadMoreWrapper,
        hasMore: Ref.BooleanRef,
        adapter: TalkContributeGroupAdapter,
        binding: DialogTalkWatchListBinding
    ) {
        // A call during a running request is ignored.
        if (loading.element) {
            return
        }
        loading.element = true
        ChatApi.getContributeTop(
            page.element,
            talkGroupId,
            object : ApiCallback<TalkContributeTopModel>() {
                override fun success(t: TalkContributeTopModel, more: Boolean, total: Int) {
                    // Load more follows the more flag of this response.
                    loadMore.setLoadMoreEnabled(more)
                    // hasMore still holds the previous page's answer. True means this response is
                    // a later page, so it is appended.
                    if (hasMore.element) {
                        adapter.addContributors(t.list)
                    } else {
                        // An empty first page turns load more off, whatever more said.
                        if (t.list.isNullOrEmpty()) {
                            loadMore.setLoadMoreEnabled(false)
                        }
                        adapter.replaceContributors(t.list)
                    }
                    // Updated after the add, so the next response is placed correctly.
                    hasMore.element = more
                }

                // The spinner and the loading flag are reset in end(), not in success.
                override fun end() {
                    binding.dialogTalkContributeListRefreshLayout.isRefreshing = false
                    loading.element = false
                }
            }
        )
    }

    /**
     * Same paging rule as loadContributeTop, for the room's watchers. Here the spinner and flags
     * are reset inside the result lambda itself.
     */
    private fun loadWatchUserList(
        loading: Ref.BooleanRef,
        page: Ref.IntRef,
        talkGroupId: String,
        loadMore: LoadMoreWrapper,
        hasMore: Ref.BooleanRef,
        binding: DialogTalkWatchListBinding,
        adapter: FollowAdapter
    ) {
        if (loading.element) {
            return
        }
        loading.element = true
        TalkUserApi.getWatchUsers(page.element, talkGroupId) { userList, more ->
            loadMore.setLoadMoreEnabled(more)
            // A null list leaves the adapter unchanged in both branches.
            if (hasMore.element) {
                if (userList != null) {
                    adapter.addItems(userList)
                }
            } else {
                // An empty or null first page turns load more off.
                if (userList.isNullOrEmpty()) {
                    loadMore.setLoadMoreEnabled(false)
                }
                if (userList != null) {
                    adapter.replaceItems(userList)
                }
            }
            binding.dialogTalkWatchListRefreshLayout.isRefreshing = false
            hasMore.element = more
            loading.element = false
        }
    }

    /**
     * Centered dialog that shows rate and a confirm button, which runs onConfirm and then closes.
     */
    fun showSeatDialog(context: Context, rate: String, onConfirm: () -> Unit): Dialog {
        val binding = DialogTalkSeatBinding.inflate(LayoutInflater.from(context), null, false)
        val dialog = Dialog(context)

        if (LocalDataUtil.isNightMode()) {
            binding.dialogTalkSeatBgView.gone()
        }

        binding.dialogTalkSeatValueNum.text = rate
        binding.dialogTalkSeatValueOk.setOnClickListener {
            onConfirm.invoke()
            dialog.dismiss()
        }

        configureDialogWindow(
            context = context,
            dialog = dialog,
            view = binding.root,
            animRes = 2132018341,
            width = 0,
            height = 0,
            gravity = Gravity.CENTER,
            cancelable = true
        )

        if (context is BaseActivity && !context.isFinishing) {
            dialog.show()
        }

        return dialog
    }

    /**
     * Loads one page of the users who liked a moment. It appends when hasMore was true and sets
     * the list otherwise. Unlike the other loaders it does not return early on isLoading; the
     * load-more listener checks the flag before it calls.
     */
    private fun loadZanList(
        isLoading: Ref.BooleanRef,
        page: Ref.IntRef,
        type: String,
        momentId: String,
        loadMoreWrapper: LoadMoreWrapper,
        hasMore: Ref.BooleanRef,
        adapter: ZanUserAdapter
    ) {
        isLoading.element = true
        TalkMomentHelper.getZanList(page.element, type, momentId) { list, more ->
            loadMoreWrapper.setLoadMoreEnabled(more)
            if (hasMore.element) {
                if (list != null) {
                    adapter.addItems(list)
                }
            } else {
                // An empty or null first page turns load more off.
                if (list.isNullOrEmpty()) {
                    loadMoreWrapper.setLoadMoreEnabled(false)
                }
                if (list != null) {
                    adapter.setItems(list)
                }
            }
            hasMore.element = more
            isLoading.element = false
        }
    }

    /**
     * Bottom sheet, three fifths of the screen tall, listing who liked a moment, paged through
     * loadZanList. It has no pull to refresh.
     */
    fun showZanListDialog(
        context: Context,
        type: String,
        momentId: String,
        zanCount: String
    ): Dialog {
        val listState = Ref.IntRef()
        listState.element = 1
        val hasMore = Ref.BooleanRef()
        val isLoading = Ref.BooleanRef()
        val binding = DialogZanListBinding.inflate(LayoutInflater.from(context), null, false)
        // zanCount appears exactly as passed. For example, 12 gives the string resource followed
        // by (12).
        binding.dialogZanListTitleView.text = "${context.getString(2131953118)}($zanCount)"
        val dialog = Dialog(context)
        val adapter = ZanUserAdapter(context)
        val loadMore = LoadMoreWrapper.with(adapter)
        binding.dialogZanListRecyclerView.adapter = adapter
        loadMore
            .setLoadMoreListener {
                if (hasMore.element && !isLoading.element) {
                    listState.element++
                    loadZanList(isLoading, listState, type, momentId, loadMore, hasMore, adapter)
                }
            }
            .attachTo(binding.dialogZanListRecyclerView)
        // The first load runs with hasMore false, so page 1 is set through setItems.
        loadZanList(isLoading, listState, type, momentId, loadMore, hasMore, adapter)

        configureDialogWindow(
            context = context,
            dialog = dialog,
            view = binding.root,
            animRes = 2132018340,
            width = App.screenWidth,
            height = App.screenHeight * 3 / 5,
            gravity = Gravity.BOTTOM,
            cancelable = true
        )

        if (context is BaseActivity && !context.isFinishing) {
            dialog.show()
        }

        return dialog
    }

    /**
     * Centered invite prompt. OK runs onConfirm and then closes, cancel only closes, and outside
     * touches do nothing.
     */
    fun showInviteSeatDialog(context: Context, onConfirm: () -> Unit): Dialog {
        val binding = InviteSeatBinding.inflate(LayoutInflater.from(context), null, false)
        val dialog = Dialog(context)

        if (LocalDataUtil.isNightMode()) {
            binding.inviteSeatMessageBgView.gone()
        }

        // The corner radius is 26 dp, converted to pixels for this screen.
        binding.inviteSeatMessageOkView.background = DrawableUtil.solid(
            "#19B0F8",
            DensityUtils.dpToPx(context, 26)
        )
        binding.inviteSeatMessageOkView.setOnClickListener {
            onConfirm.invoke()
            dialog.dismiss()
        }
        binding.inviteSeatMessageCancelView.setOnClickListener { dialog.dismiss() }

        configureDialogWindow(
            context = context,
            dialog = dialog,
            view = binding.root,
            animRes = 2132018341,
            width = 0,
            height = 0,
            gravity = Gravity.CENTER,
            cancelable = false
        )

        if (context is BaseActivity && !context.isFinishing) {
            dialog.show()
        }

        return dialog
    }

    /**
     * Centered leave prompt with the same behavior as the invite prompt. Here cancel gets the
     * strong fill and OK the pale one.
     */
    fun showLeaveSeatDialog(context: Context, onConfirm: () -> Unit): Dialog {
        val binding = LeaveSeatBinding.inflate(LayoutInflater.from(context), null, false)
        val dialog = Dialog(context)

        if (LocalDataUtil.isNightMode()) {
            binding.leaveSeatMessageBgView.gone()
        }

        binding.leaveSeatMessageCancelView.background = DrawableUtil.solid(
            "#19B0F8",
            DensityUtils.dpToPx(context, 26)
        )
        binding.leaveSeatMessageOkView.background = DrawableUtil.solid(
            "#E7F7FE",
            DensityUtils.dpToPx(context, 26)
        )
        binding.leaveSeatMessageOkView.setOnClickListener {
            onConfirm.invoke()
            dialog.dismiss()
        }
        binding.leaveSeatMessageCancelView.setOnClickListener { dialog.dismiss() }

        configureDialogWindow(
            context = context,
            dialog = dialog,
            view = binding.root,
            animRes = 2132018341,
            width = 0,
            height = 0,
            gravity = Gravity.CENTER,
            cancelable = false
        )

        if (context is BaseActivity && !context.isFinishing) {
            dialog.show()
        }

        return dialog
    }

    /**
     * Centered cash notice. title 1 swaps in another title string and shows the diamond view; any
     * other value keeps the layout title. OK runs onConfirm, and close only dismisses.
     */
    fun showCashDialog(
        context: Context,
        title: Int,
        content: String?,
        onConfirm: () -> Unit
    ): Dialog {
        val binding = DialogTalkCashBinding.inflate(LayoutInflater.from(context), null, false)
        if (LocalDataUtil.isNightMode()) {
            binding.dialogTalkCashBg.gone()
        }

        val dialog = Dialog(context)
        if (title == 1) {
            binding.dialogTalkCashTitle.text = context.getString(2131952953)
            binding.dialogTalkCashMessageDiamond.visible()
        }

        binding.dialogTalkCashMessage.text = content.orEmpty()
        binding.dialogTalkCashMessageBtn.setOnClickListener {
            onConfirm.invoke()
            dialog.dismiss()
        }
        binding.dialogTalkCashMessageClose.setOnClickListener { dialog.dismiss() }

        configureDialogWindow(
            context = context,
            dialog = dialog,
            view = binding.root,
            animRes = 2132018341,
            width = 0,
            height = 0,
            gravity = Gravity.CENTER,
            cancelable = false
        )

        if (context is BaseActivity && !context.isFinishing) {
            dialog.show()
        }

        return dialog
    }

    /**
     * Centered form for a free-text report about uid. Submit hides the keyboard, sends the trimmed
     * text only when it is not empty, and closes in either case. The message returned by the
     * report call is shown as a toast.
     */
    fun showReportUserDialog(context: Context, uid: String, type: String, talkGroupId: String): Dialog {
        val binding = DialogTalkReportUserBinding.inflate(LayoutInflater.from(context), null, false)
        val dialog = Dialog(context)

        if (LocalDataUtil.isNightMode()) {
            binding.dialogTalkReportUserBg.gone()
        }

        binding.dialogTalkReportUserOk.setOnClickListener {
            // This cast requires an Activity context and throws for any other kind.
            KeyboardHelper.hideKeyboard(context as Activity)
            val content = binding.dialogTalkReportUserContent.text.toString().trim()
            // Blank input is dropped without a message.
            if (content.isNotEmpty()) {
                TalkUserApi.reportUser(uid, type, talkGroupId, content) { message: String ->
                    Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
                }
            }
            dialog.dismiss()
        }
        binding.dialogTalkReportUserCancel.setOnClickListener { dialog.dismiss() }

        configureDialogWindow(
            context = context,
            dialog = dialog,
            view = binding.root,
            animRes = 2132018340,
            width = 0,
            height = 0,
            gravity = Gravity.CENTER,
            cancelable = true
        )

        if (context is BaseActivity && !context.isFinishing) {
            dialog.show()
        }

        return dialog
    }

    /**
     * Bottom menu with report and, when isBlockContext is given, a block toggle. With "1", a
     * confirmed choice passes "0" to onBlocked; with any other non-null value it passes "1". A
     * null value leaves the toggle hidden.
     */
    fun showBlockReportDialog(
        context: Context,
        uid: String,
        reportType: String,
        talkGroupId: String,
        isBlockContext: String? = null,
        onBlocked: (String) -> Unit = {}
    ): Dialog {
        val binding = TalkBlackConfirmBinding.inflate(LayoutInflater.from(context), null, false)
        val dialog = Dialog(context)

        binding.talkReportConfirmOk.setOnClickListener {
            dialog.dismiss()
            // Report closes this menu and opens the report form with the same uid, type and group
            // id.
            showReportUserDialog(context, uid, reportType, talkGroupId)
        }

        if (isBlockContext != null) {
            binding.talkBlackConfirmOk.text = if (isBlockContext == "1") {
                context.getString(2131951699)
            } else {
                context.getString(2131951696)
            }
            binding.talkBlackConfirmOk.visible()
            // The menu closes before the confirm dialog opens. onBlocked runs only when that
            // dialog reports 1.
            binding.talkBlackConfirmOk.setOnClickListener {
                dialog.dismiss()
                if (isBlockContext == "1") {
                    // This branch supplies its own title and confirm label. The other branch keeps
                    // the confirm dialog's layout texts.
                    createConfirmDialog(
                        it.context,
                        context.getString(2131951701),
                        context.getString(2131952673)
                    ) { result ->
                        if (result == 1) {
                            onBlocked("0")
                        }
                    }
                } else {
                    createConfirmDialog(context) { result ->
                        if (result == 1) {
                            onBlocked("1")
                        }
                    }
                }
            }
        }

        binding.talkReportConfirmCancel.setOnClickListener { dialog.dismiss() }

        configureDialogWindow(
            context = context,
            dialog = dialog,
            view = binding.root,
            animRes = 2132018340,
            width = App.screenWidth,
            height = 0,
            gravity = Gravity.BOTTOM,
            cancelable = true
        )

        if (context is BaseActivity && !context.isFinishing) {
            dialog.show()
        }

        return dialog
    }

    /**
     * Centered confirm. callback gets 1 for OK and 0 for cancel, before the dismiss. Null or empty
     * title and confirmText keep the layout text. Closing by back or an outside touch reports
     * nothing.
     */
    fun createConfirmDialog(
        context: Context,
        title: String? = null,
        confirmText: String? = null,
        callback: (Int) -> Unit
    ): Dialog {
        val binding = DialogBlackConfirmBinding.inflate(LayoutInflater.from(context), null, false)
        val dialog = Dialog(context)

        if (!title.isNullOrEmpty()) {
            binding.dialogBlackConfirmTitle.text = title
        }

        if (!confirmText.isNullOrEmpty()) {
            binding.dialogBlackConfirmOk.text = confirmText
        }

        binding.dialogBlackConfirmOk.setOnClickListener {
            callback.invoke(1)
            dialog.dismiss()
        }
        binding.dialogBlackConfirmCancel.setOnClickListener {
            callback.invoke(0)
            dialog.dismiss()
        }

        configureDialogWindow(
            context = context,
            dialog = dialog,
            view = binding.root,
            animRes = 2132018341,
            width = 0,
            height = 0,
            gravity = Gravity.CENTER,
            cancelable = true
        )

        if (context is BaseActivity && !context.isFinishing) {
            dialog.show()
        }

        return dialog
    }

    /**
     * Bottom sheet with three choices: save reports 1, don't save reports 0, and cancel only
     * closes.
     */
    fun showSaveEditDialog(context: Context, callback: (Int) -> Unit): Dialog {
        val binding = SaveEditConfirmBinding.inflate(LayoutInflater.from(context), null, false)
        val dialog = Dialog(context)

        binding.saveEditConfirmOk.setOnClickListener {
            callback.invoke(1)
            dialog.dismiss()
        }
        binding.saveEditConfirmNo.setOnClickListener {
            callback.invoke(0)
            dialog.dismiss()
        }
        binding.saveEditConfirmCancel.setOnClickListener { dialog.dismiss() }

        configureDialogWindow(
            context = context,
            dialog = dialog,
            view = binding.root,
            animRes = 2132018340,
            width = App.screenWidth,
            height = 0,
            gravity = Gravity.BOTTOM,
            cancelable = true
        )

        if (context is BaseActivity && !context.isFinishing) {
            dialog.show()
        }

        return dialog
    }

    /**
     * Centered animated letter. callback gets 1 from the button, or 0 when the dialog closes any
     * other way: the background tap, the back key or an outside touch.
     */
    fun showLatterDialog(
        context: Context,
        title: String,
        problem: String,
        callback: (Int) -> Unit
    ): Dialog {
        val binding = TalkLatterBinding.inflate(LayoutInflater.from(context), null, false)
        val dialog = Dialog(context)

        configureDialogWindow(
            context = context,
            dialog = dialog,
            view = binding.root,
            animRes = 0,
            width = 0,
            height = 0,
            gravity = Gravity.CENTER,
            cancelable = true
        )

        // The button clears this flag before it dismisses, so its close does not also report 0.
        var shouldNotifyClose = true
        if (context is BaseActivity && !context.isFinishing) {
            dialog.show()
        }

        dialog.setOnDismissListener {
            if (shouldNotifyClose) {
                callback.invoke(0)
            }
        }

        binding.dialogTalkLatterBtn.setOnClickListener {
            shouldNotifyClose = false
            callback.invoke(1)
            dialog.dismiss()
        }
        binding.dialogTalkLatterBg.setOnClickListener { dialog.dismiss() }

        // Title and problem are filled in only when the SVGA callback fires, so they stay as the
        // layout sets them until then.
        binding.dialogTalkLatterSvg.setCallback(
            SvgaLoadCallback {
                binding.dialogTalkLatterTitle.text = title
                binding.dialogTalkLatterMessage.text = problem
            }
        )
        binding.dialogTalkLatterSvg.startAnimation()

        return dialog
    }

    /**
     * Centered two-button prompt that shows remark. A non-empty title relabels button 1. The
     * buttons report 1 and 2 after the dismiss.
     */
    fun showTemplateDialog(
        context: Context,
        remark: String,
        title: String? = null,
        callback: (Int) -> Unit
    ): Dialog {
        val binding = DialogTalkTemplateBinding.inflate(LayoutInflater.from(context), null, false)
        val dialog = Dialog(context)
        if (LocalDataUtil.isNightMode()) {
            binding.dialogTalkTemplateBgView.gone()
        }
        binding.dialogTalkTemplateMessage.text = remark

        if (!title.isNullOrEmpty()) {
            binding.dialogTalkTemplateBtn1.text = title
        }

        binding.dialogTalkTemplateBtn1.setOnClickListener {
            dialog.dismiss()
            callback.invoke(1)
        }
        binding.dialogTalkTemplateBtn2.setOnClickListener {
            dialog.dismiss()
            callback.invoke(2)
        }

        configureDialogWindow(
            context = context,
            dialog = dialog,
            view = binding.root,
            animRes = 2132018341,
            width = 0,
            height = 0,
            gravity = Gravity.CENTER,
            cancelable = true
        )

        if (context is BaseActivity && !context.isFinishing) {
            dialog.show()
        }

        return dialog
    }

    /**
     * Sets the three counts and the follow control from user. When followed is 1, only the status
     * image shows, chosen by whether faned is 1. Otherwise the add view and a message show, and
     * faned picks the message text and whether the follows-me mark appears.
     */
    private fun bindUserInfo(binding: DialogTalkUserInfoBinding, user: User, context: Context) {
        binding.dialogTalkUserInfoFollow.text = user.followers ?: "0"
        binding.dialogTalkUserInfoFans.text = user.fans ?: "0"
        // moment_num is written as the raw string, replacing the parsed count that
        // createUserInfoDialog set.
        binding.dialogTalkUserInfoMoment.text = user.moment_num ?: "0"
        if (user.followed == 1) {
            binding.dialogTalkUserInfoFollowStatusAdd.gone()
            binding.dialogTalkUserInfoFollowStatusMessage.gone()
            binding.dialogTalkUserInfoFollowStatusBtn.visible()
            binding.dialogTalkUserInfoFollowMe.gone()
            binding.dialogTalkUserInfoFollowStatusBtn.setImageResource(
                if (user.faned == 1) 2131755316 else 2131755315
            )
        } else {
            binding.dialogTalkUserInfoFollowStatusAdd.visible()
            binding.dialogTalkUserInfoFollowStatusMessage.visible()
            binding.dialogTalkUserInfoFollowStatusBtn.gone()
            if (user.faned == 1) {
                binding.dialogTalkUserInfoFollowMe.visible()
                binding.dialogTalkUserInfoFollowStatusMessage.text = context.getString(2131952886)
            } else {
                binding.dialogTalkUserInfoFollowMe.gone()
                binding.dialogTalkUserInfoFollowStatusMessage.text = context.getString(2131952067)
            }
        }
    }

    /**
     * Bottom sheet, three quarters of the screen tall, whose list view loads the follow list of
     * uid by itself.
     */
    fun showFollowListDialog(context: Context, uid: String): Dialog {
        val binding = DialogTalkFollowListBinding.inflate(LayoutInflater.from(context), null, false)
        val dialog = Dialog(context)

        configureDialogWindow(
            context = context,
            dialog = dialog,
            view = binding.root,
            animRes = 2132018340,
            width = App.screenWidth,
            height = App.screenHeight * 3 / 4,
            gravity = Gravity.BOTTOM,
            cancelable = true
        )

        if (context is BaseActivity && !context.isFinishing) {
            dialog.show()
        }

        // load runs after the show check, so it also runs when the dialog was not shown.
        binding.dialogTalkFollowListView.load(uid)

        return dialog
    }

    /**
     * Bottom sheet holding the gift view, given the rate and the candidate recipients. A pick
     * closes the sheet and passes the gift, the chosen users and the count to sendGift.
     */
    fun showGiftDialog(
        context: Context,
        userList: ArrayList<TalkUser>? = null,
        rate: String? = null,
        sendGift: ((TalkGift, List<TalkUser>, Int) -> Unit)? = null
    ): Dialog {
        val binding = DialogGiftBinding.inflate(LayoutInflater.from(context), null, false)
        val dialog = Dialog(context)
        binding.dialogGiftView.setRate(rate)
        binding.dialogGiftView.setUsers(userList)
        binding.dialogGiftView.setItemClickListener { gift: TalkGift, users: List<TalkUser>, count: Int ->
            dialog.dismiss()
            sendGift?.invoke(gift, users, count)
        }

        configureDialogWindow(
            context = context,
            dialog = dialog,
            view = binding.root,
            animRes = 2132018340,
            width = App.screenWidth,
            height = 0,
            gravity = Gravity.BOTTOM,
            cancelable = true
        )

        if (context is BaseActivity && !context.isFinishing) {
            dialog.show()
        }

        return dialog
    }

    /**
     * Loads one page of gifts sent to a moment with the same append-or-replace rule as the other
     * loaders, and writes the total into the title on every response.
     */
    private fun loadGiftUserList(
        isLoading: Ref.BooleanRef,
        page: Ref.IntRef,
        momentId: String,
        binding: DialogTalkGiftUserListBinding,
        title: String,
        loadMore: LoadMoreWrapper,
        hasMore: Ref.BooleanRef,
        adapter: MomentGiftAdapter
    ) {
        if (isLoading.element) {
            return
        }
        isLoading.element = true
        TalkUserApi.getGiftUsers(page.element, momentId) { list, more, total ->
            binding.dialogTalkGiftUserListTitle.text = title.format(total)
            loadMore.setLoadMoreEnabled(more)
            if (hasMore.element) {
                if (list != null) {
                    adapter.addGifts(list)
                }
            } else {
                if (list.isNullOrEmpty()) {
                    loadMore.setLoadMoreEnabled(false)
                }
                if (list != null) {
                    adapter.setGifts(list)
                }
            }
            binding.dialogTalkGiftUserListRefreshLayout.isRefreshing = false
            hasMore.element = more
            isLoading.element = false
        }
    }

    /**
     * Bottom sheet, three fifths of the screen tall, listing gifts on a moment, with paging and
     * pull to refresh. The adapter's callback and the button both close the sheet and call
     * sendBack.
     */
    fun showGiftUserDialog(
        context: Context,
        momentId: String,
        sendBack: () -> Unit
    ): Dialog {
        val binding = DialogTalkGiftUserListBinding.inflate(LayoutInflater.from(context), null, false)
        val dialog = Dialog(context)

        val listState = Ref.IntRef()
        listState.element = 1
        val hasMore = Ref.BooleanRef()
        val isLoading = Ref.BooleanRef()
        val adapter = MomentGiftAdapter {
            dialog.dismiss()
            sendBack()
        }
        val loadMore = LoadMoreWrapper.with(adapter)

        binding.dialogTalkGiftUserListBtn.setOnClickListener {
            dialog.dismiss()
            sendBack.invoke()
        }
        binding.dialogTalkGiftUserListRecyclerView.adapter = adapter
        // Built once and formatted again on every response, so the count in the title follows the
        // server total.
        val title = "${context.getString(2131952387)}(%s)"
        loadMore
            .setLoadMoreListener {
                if (hasMore.element && !isLoading.element) {
                    listState.element++
                    loadGiftUserList(isLoading, listState, momentId, binding, title, loadMore, hasMore, adapter)
                }
            }
            .attachTo(binding.dialogTalkGiftUserListRecyclerView)
        // Same refresh rule as the room lists: a pull during a load is dropped, and otherwise
        // paging restarts at 1 in replace mode.
        binding.dialogTalkGiftUserListRefreshLayout.setOnRefreshListener {
            if (isLoading.element) {
                binding.dialogTalkGiftUserListRefreshLayout.isRefreshing = false
                return@setOnRefreshListener
            }
            hasMore.element = false
            listState.element = 1
            loadGiftUserList(isLoading, listState, momentId, binding, title, loadMore, hasMore, adapter)
        }
        loadGiftUserList(isLoading, listState, momentId, binding, title, loadMore, hasMore, adapter)

        configureDialogWindow(
            context = context,
            dialog = dialog,
            view = binding.root,
            animRes = 2132018340,
            width = App.screenWidth,
            height = App.screenHeight * 3 / 5,
            gravity = Gravity.BOTTOM,
            cancelable = true
        )

        if (context is BaseActivity && !context.isFinishing) {
            dialog.show()
        }

        return dialog
    }

    /**
     * Centered yes/no prompt showing message. OK runs action and then closes; cancel and back only
     * close.
     */
    fun showConfirmMessageDialog(context: Context, message: String, action: () -> Unit): Dialog {
        val binding = YnMessageBinding.inflate(LayoutInflater.from(context), null, false)
        val dialog = Dialog(context)

        if (LocalDataUtil.isNightMode()) {
            binding.ynMessageBgView.gone()
        }

        binding.ynMessageView.text = message

        // Both buttons share one fill, which is darker in night mode.
        val color = if (LocalDataUtil.isNightMode()) "#3B3C3E" else "#E7F7FE"
        binding.ynMessageCancelView.background = DrawableUtil.solid(color, DensityUtils.dpToPx(context, 26))
        binding.ynMessageOkView.background = DrawableUtil.solid(color, DensityUtils.dpToPx(context, 26))

        binding.ynMessageOkView.setOnClickListener {
            action.invoke()
            dialog.dismiss()
        }
        binding.ynMessageCancelView.setOnClickListener { dialog.dismiss() }

        configureDialogWindow(
            context = context,
            dialog = dialog,
            view = binding.root,
            animRes = 2132018341,
            width = 0,
            height = 0,
            gravity = Gravity.CENTER,
            cancelable = false
        )

        if (context is BaseActivity && !context.isFinishing) {
            dialog.show()
        }

        return dialog
    }

    /**
     * Bottom sheet listing withdrawal channels, with activeId handed to the adapter. A pick closes
     * the sheet and passes the chosen type to callback.
     */
    fun showCashMethodsDialog(
        context: Context,
        methods: ArrayList<WithdrawalChannel>?,
        activeId: Int?,
        callback: (Int) -> Unit
    ): Dialog {
        val binding = DialogCashMethodsBinding.inflate(LayoutInflater.from(context), null, false)
        val dialog = Dialog(context)
        binding.cashMethodsRecyclerView.adapter = CashMethodsAdapter(
            context,
            methods,
            activeId
        ) { type: Int ->
            dialog.dismiss()
            callback(type)
        }

        configureDialogWindow(
            context = context,
            dialog = dialog,
            view = binding.root,
            animRes = 2132018340,
            width = App.screenWidth,
            height = 0,
            gravity = Gravity.BOTTOM,
            cancelable = true
        )

        if (context is BaseActivity && !context.isFinishing) {
            dialog.show()
        }

        return dialog
    }

    /**
     * Bottom sheet showing message as HTML, with a single button that only closes it.
     */
    fun showCreateRoomHelpDialog(context: Context, message: String): Dialog {
        val binding = CreateRoomHelpBinding.inflate(LayoutInflater.from(context), null, false)
        val dialog = Dialog(context)

        // Newlines become <br/> because HTML rendering ignores plain line breaks.
        binding.createRoomHelpContentView.setHtml(
            message.replace("\n", "<br/>")
        )
        binding.createRoomHelpBtn.background = DrawableUtil.solid(
            "#19B0F8",
            DensityUtils.dpToPx(context, 26)
        )
        binding.createRoomHelpBtn.text = context.getString(2131952175)
        binding.createRoomHelpBtn.setOnClickListener { dialog.dismiss() }

        configureDialogWindow(
            context = context,
            dialog = dialog,
            view = binding.root,
            animRes = 2132018340,
            width = App.screenWidth,
            height = 0,
            gravity = Gravity.BOTTOM,
            cancelable = true
        )

        if (context is BaseActivity && !context.isFinishing) {
            dialog.show()
        }

        return dialog
    }

    /**
     * As with the single message dialog, only one may exist at a time. The flag is set only when
     * the dialog is shown, and is cleared on dismiss.
     */
    fun showCashHelpDialog(context: Context): Dialog? {
        if (cashHelpShown) {
            return null
        }
        val binding = DialogCashHelpBinding.inflate(LayoutInflater.from(context), null, false)
        val dialog = Dialog(context)
        dialog.setOnDismissListener { cashHelpShown = false }
        // The help text is fetched after the dialog is built and set as HTML whenever the fetch
        // answers, which may be after the sheet is already on screen.
        VipUtil.getCashHelp { content: String ->
            binding.dialogCashHelpContent.setHtml(content)
        }

        configureDialogWindow(
            context = context,
            dialog = dialog,
            view = binding.root,
            animRes = 2132018340,
            width = App.screenWidth,
            height = 0,
            gravity = Gravity.BOTTOM,
            cancelable = true
        )

        if (context is BaseActivity && !context.isFinishing) {
            dialog.show()
            cashHelpShown = true
        }

        return dialog
    }

    /**
     * Toggles the follow relation through FollowApi, passing the current followed value. On
     * success it flips user.followed, adjusts the fans count locally and redraws the card. Nothing
     * changes when the call does not reach success.
     */
    private fun followUser(user: User, binding: DialogTalkUserInfoBinding, context: Context) {
        FollowApi.follow(
            user.uid,
            user.followed,
            object : ApiCallback<String>() {
                override fun success(t: String) {
                    // A missing or non-numeric fans count starts from 0.
                    var currentFans = user.fans?.toIntOrNull() ?: 0
                    if (user.followed != 1) {
                        user.followed = 1
                        currentFans++
                    } else {
                        user.followed = 0
                        currentFans--
                    }
                    // Clamped, so an unfollow from 0 shows 0, not -1.
                    if (currentFans < 0) {
                        currentFans = 0
                    }
                    user.fans = currentFans.toString()
                    // The card redraws from the changed user, so the button image and the fans
                    // count update together.
                    bindUserInfo(binding, user, context)
                }
            }
        )
    }

}
