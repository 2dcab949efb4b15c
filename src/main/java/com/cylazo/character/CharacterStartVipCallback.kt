/*
 * Styles the start screen's action button once the current user is known. It goes by a stored vip
 * flag and the strategy of the loaded character data, which counts as 0 when the data or strategy
 * is null. VIP users, or any nonzero strategy, get an orange Continue button wired to
 * StartClickListener type 1. Everyone else gets a gradient VIP button wired to type 2. The button
 * is animated in with bottom_enter only when it is not already visible.
 */
package com.cylazo.character

import android.graphics.Color
import android.view.View
import android.view.animation.AnimationUtils
import com.huawei.hms.adapter.PrefsHelper
import com.cylazo.R
import com.cylazo.model.User
import com.cylazo.util.AppSettings
import ui.hide
import ui.show
import ui.show as visible

class CharacterStartVipCallback(
    private val activity: CharacterStartActivity,
    private val radius: Float
) : Function1<User, Unit> {

    override fun invoke(it: User): Unit {
        // stored VIP flag from the "CylaZo" preferences
        val isVip = PrefsHelper.getInt(0, 0, "CylaZo", "vip") == 1
        val strategy = activity.characterData?.strategy ?: 0
        // For example, a non-VIP user with strategy 2 gets Continue plus the vip limit layout.
        // With strategy 1 the same user gets Continue without it. A VIP user never sees that
        // layout.
        if (isVip || strategy != 0) {
            activity.binding.vipLimitLayout.visible(!isVip && (strategy == 2 || strategy == 3))
            activity.binding.btnView.background =
                PrefsHelper.createDrawable("#FEAC2B", "color").apply {
                    setColor(Color.parseColor("#FEAC2B"))
                    cornerRadius = radius
                }
            activity.binding.btnTitleView.text = activity.getString(R.string._continue)
            activity.binding.btnTitleView.setTextColor(Color.WHITE)
            activity.binding.btnIconView.hide()
            activity.binding.btnView.setOnClickListener(StartClickListener(activity, 1))
        } else {
            activity.binding.vipLimitLayout.hide()
            activity.binding.btnView.background =
                AppSettings.gradientDrawable(
                    Color.parseColor("#F5B375"),
                    Color.parseColor("#FFE18F"),
                    cornerRadii = floatArrayOf(radius, radius, radius, radius, radius, radius, radius, radius)
                )
            activity.binding.btnTitleView.text = activity.getString(R.string.views_vip_btn)
            activity.binding.btnTitleView.setTextColor(Color.parseColor("#974320"))
            activity.binding.btnIconView.show()
            activity.binding.btnView.setOnClickListener(StartClickListener(activity, 2))
        }
        activity.binding.btnView.let {
            // Checking visibility first means a repeated user callback restyles the button without
            // replaying the enter animation.
            if (it.visibility != View.VISIBLE) {
                it.animation = AnimationUtils.loadAnimation(it.context, com.jalvemex.library.R.anim.bottom_enter)
                it.show()
            }
        }
    }
}
