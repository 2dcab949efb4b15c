/*
 * Builds the check-in dialogs and the streak bar segments of the check-in views. Both dialogs are
 * configured through DialogUtil.setupDialogWindow with the same arguments and shown only when ctx
 * is a BaseActivity that is neither finishing nor destroyed, so any other Context builds the
 * dialog but never shows it. addCheckInBar reads and then resets the caller's offset and index
 * refs, so a caller can accumulate one run of days and call it to close that run.
 */
package app.checkin

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import com.huawei.hms.adapter.PrefsHelper
import com.jalvemex.library.base.BaseActivity
import com.cylazo.R
import com.cylazo.base.App
import com.cylazo.base.AppContextHolder
import com.cylazo.model.ClockInfo
import com.cylazo.model.ClockShieldRule
import com.cylazo.util.DialogResultCallback
import com.cylazo.util.DialogUtil

import kotlin.jvm.internal.Ref

import app.binding2.ClockInfoDialogBinding as ClockInfoBgBinding
import app.binding2.CheckThisDayDialogBinding as ClockInfoDialogBinding
import app.binding2.DialogShieldRuleBinding

import app.ui3.setHtmlText as bindHtml
import app.ui3.setTextOrHide as bindText

import util.dpToPx

object ClockDialogs {

    fun showCheckInDialog(
        ctx: Context,
        clockInfo: ClockInfo,
        userCoinTotal: String,
        onResult: DialogResultCallback?
    ) {
        val binding = ClockInfoDialogBinding.inflate(LayoutInflater.from(ctx))
        val dragView = binding.dragView
        val dragDrawable = PrefsHelper.createDrawable("#1A000000", "color")
        PrefsHelper.setRoundBackground("#1A000000", dragDrawable, 10, dragView, dragDrawable)
        binding.userCoinTotalView.text = userCoinTotal
        // When label is null, the title falls back to the check_in_msg_format string formatted
        // with the coin cost and parsed as HTML.
        binding.clockInfoTitleView.text = clockInfo.label
            ?: Html.fromHtml(
                String.format(
                    ctx.getString(R.string.check_in_msg_format),
                    clockInfo.coin
                )
            )
        val materialDialog = Dialog(ctx)
        // Elvis binds tighter than >=, so a null coin compares as 0; allow 1, total "120" and coin
        // 100 give true. userCoinTotal must parse as an Int, or toInt throws
        // NumberFormatException.
        val success = clockInfo.allow == 1 && userCoinTotal.toInt() >= clockInfo.coin ?: 0
        if (success) {
            binding.checkThisDayCheckIn.setOnClickListener {
                // The dialog is dismissed before onResult receives it with the value 1.
                materialDialog.dismiss()
                onResult?.onSelected(materialDialog, 1)
            }
        } else {
            // A dimmed button gets no click listener, so onResult is never called in this case.
            binding.checkThisDayCheckIn.alpha = 0.5f
        }
        DialogUtil.setupDialogWindow(
            ctx,
            materialDialog,
            binding.root,
            R.style.anim_bottom,
            App.screenWidth,
            0,
            80,
            true
        )
        val activity: Activity? = ctx as? BaseActivity
        if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
            materialDialog.show()
        }
    }

    fun addCheckInBar(
        ctx: Context,
        offset: Ref.IntRef,
        left: Int,
        index: Ref.IntRef,
        binding: ClockInfoBgBinding
    ) {
        val view = View(ctx)
        // Column width is the screen width minus 30dp, split into seven columns; for example
        // 1080px with 30dp at 90px gives 141px.
        val width = (App.screenWidth - ctx.dpToPx(30)) / 7
        // The bar spans offset columns, inset by left on each side: offset 3, left 6 and index 2
        // at width 141 give width 411 and leftMargin 288.
        val params = FrameLayout.LayoutParams(
            offset.element * width - left * 2,
            ctx.dpToPx(33)
        )
        params.leftMargin = width * index.element + left
        view.layoutParams = params
        val drawable = GradientDrawable()
        PrefsHelper.setRoundBackground("#26FEAC2B", drawable, 100.0f, view, drawable)
        binding.clockInfoBgLayout.addView(view)
        // Resetting offset to 0 and index to -1 tells the caller's next accumulation that no run
        // is pending.
        offset.element = 0
        index.element = -1
    }

    fun showShieldRuleDialog(ctx: Context, data: ClockShieldRule) {
        // The clockShieldPoint flag is written before the dialog is built, so it is set even when
        // the dialog is not shown.
        val sharedPreferences = AppContextHolder.getApp().getSharedPreferences("CylaZo", 0)
        val editor = sharedPreferences.edit()
        editor.putBoolean("clockShieldPoint", true)
        editor.apply()
        val binding = DialogShieldRuleBinding.inflate(LayoutInflater.from(ctx))
        val materialDialog = Dialog(ctx)
        binding.shieldRuleTitleView.bindText(data.title)
        // Newlines become <br/> so line breaks survive HTML rendering; null content renders as an
        // empty string.
        binding.shieldRuleContentView.bindHtml(data.content?.replace("\n", "<br/>") ?: "")
        binding.shieldRuleBtnView.setOnClickListener { materialDialog.dismiss() }
        DialogUtil.setupDialogWindow(
            ctx,
            materialDialog,
            binding.root,
            R.style.anim_bottom,
            App.screenWidth,
            0,
            80,
            true
        )
        val activity: Activity? = ctx as? BaseActivity
        if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
            materialDialog.show()
        }
    }
}
