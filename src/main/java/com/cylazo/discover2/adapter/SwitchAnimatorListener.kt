/*
 * Responds to an animator ending or being cancelled, in one of two modes chosen by kind. The three
 * untyped fields are cast to types that depend on the mode. In kind 0, target is the entity
 * adapter, extra is its RecyclerView and payload is the overlay list. In any other kind, target is
 * the lottery activity, extra is the prize and payload is the request type string. A value of the
 * wrong type throws on cast.
 */
package com.cylazo.discover2.adapter

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Dialog
import android.view.Gravity
import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import app.binding2.LotteryResultDialogBinding
import com.cylazo.R
import com.cylazo.base.App
import com.cylazo.ext.loadImage
import com.cylazo.lottery.LotteryActivity
import com.cylazo.model.LotteryItem
import com.cylazo.util.DialogUtil
import java.io.Serializable
import java.util.ArrayList

// Kind 0 finishes a word switch animation; any other kind shows the lottery result dialog.
class SwitchAnimatorListener(
    @JvmField val kind: Int,
    @JvmField val payload: Serializable,
    @JvmField val target: Any,
    @JvmField val extra: Any
) : AnimatorListenerAdapter() {

    override fun onAnimationCancel(animation: Animator) {
        if (kind == 0) {
            val adapter = target as Discover2EntityAdapter
            // This identity check keeps a stale animator, already replaced by a newer switch, from
            // removing the newer switch's overlays.
            if (adapter.switchAnimator == animation) {
                // Cancel only removes overlays. Resetting views and clearing switchAnimator is
                // left to onAnimationEnd, which Android also calls after a cancel.
                Discover2EntityAdapter.removeOverlays(adapter, extra as RecyclerView, payload as ArrayList<*>)
            }
        } else {
            super.onAnimationCancel(animation)
        }
    }

    override fun onAnimationEnd(animation: Animator) {
        if (kind == 0) {
            val adapter = target as Discover2EntityAdapter
            if (adapter.switchAnimator == animation) {
                Discover2EntityAdapter.removeOverlays(adapter, extra as RecyclerView, payload as ArrayList<*>)
                adapter.resetAnimatingViews()
                // Clearing the reference marks that no switch is running, so any later callback
                // from this animator fails the identity check.
                adapter.switchAnimator = null
            }
        } else {
            val activity = target as LotteryActivity
            val prize = extra as LotteryItem
            val requestType = payload as String
            val binding = LotteryResultDialogBinding.inflate(LayoutInflater.from(activity), null, false)
            val dialog = Dialog(activity)
            // A null prize name is shown as empty text.
            binding.lotteryResultName.text = prize.name ?: ""
            binding.lotteryResultImage.loadImage(prize.image, 0, 0)
            // Only is_goods equal to 1 replaces the button label; otherwise the layout's own label
            // remains.
            if (prize.is_goods == 1) {
                binding.lotteryResultBtn.text = activity.getString(R.string.lottery_result_1)
            }
            // The goods dialog receives this dialog and the request type, so it can act on both.
            binding.lotteryResultBtn.setOnClickListener { LotteryResultGoodsDialog(activity, dialog, prize, requestType).show() }
            binding.lotteryResultClose.setOnClickListener { dialog.dismiss() }
            DialogUtil.setupDialogWindow(activity, dialog, binding.root, R.style.anim_center, App.wideWidth, 0, Gravity.CENTER, true)
            // Showing a dialog on a finishing or destroyed activity is skipped, but the flag below
            // is still cleared.
            if (!activity.isFinishing && !activity.isDestroyed) {
                dialog.show()
            }
            // This is reset whether or not the dialog appeared, so the activity is never left
            // marked as running.
            activity.isLotteryRunning = false
        }
    }
}
