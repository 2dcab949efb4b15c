/*
 * Binds user evaluation cards in two steps. The first fills the avatar, name, location, summary,
 * levels and study time. If that step throws, the method returns and none of the backgrounds are
 * styled. The second step paints rounded backgrounds on the level, location and time views in
 * colors chosen by the night-mode flag. A tap on the avatar goes to ClickDispatchListener with
 * code 28, the item and this adapter. At creation each card is sized to a fixed share of the
 * screen width, and its summary scrolls inside its own bounds.
 */
package com.cylazo.me.vip.adapter

import android.graphics.Color
import android.text.method.ScrollingMovementMethod
import android.view.ViewGroup
import app.adapter.SingleBindingAdapter
import app.binding2.Evaluation2Binding as VipEvaluation2Binding
import com.cylazo.R
import com.cylazo.base.App
import com.cylazo.discover2.adapter.ClickDispatchListener
import com.cylazo.ext.loadAvatar as loadUserAvatar
import com.cylazo.me.vip.VipDetail2Activity
import com.cylazo.model.VipDetailEvaluationItem
import com.cylazo.util.AppSettings
import ui.ViewUtils
import util.DensityUtils

class VipEvaluation2Adapter(context: VipDetail2Activity, list: ArrayList<VipDetailEvaluationItem>) :
    SingleBindingAdapter<VipEvaluation2Binding>(VipEvaluation2Binding::inflate) {

    val activity = context
    private val items: ArrayList<VipDetailEvaluationItem> = list
    /**
     * Read once when the adapter is built, so a later change of night mode only shows up in a new
     * adapter.
     */
    private val nightMode = AppSettings.getNightMode()
    /**
     * 12 dp in pixels, worked out on the first bind and then reused for all three backgrounds.
     */
    private val cornerRadius by lazy { DensityUtils.dpToPx(activity,12).toFloat() }

    override fun onBindItem(binding: VipEvaluation2Binding, position: Int) {
        try {
            val item = items[position]
            binding.avatarView.loadUserAvatar(item.avatar)
            binding.avatarView.setOnClickListener(ClickDispatchListener(28,item,this))
            ViewUtils.setText(binding.nameView, item.name)
            ViewUtils.setText(binding.locationView, item.location)
            binding.summaryView.text = "${item.summary}"
            ViewUtils.setText(binding.startLevel, ": LV ${item.startLevel}")
            ViewUtils.setText(binding.currentLevel, "LV ${item.currentLevel}")
            val timeStr = activity.getString(R.string.vip_eva_time_format)
            // A null study value counts as 1 and is passed as a string, so the format placeholder
            // must accept a string. If it does not, format throws and the styling step is skipped.
            val timeValue = String.format(timeStr, (item.study ?: 1).toString())
            ViewUtils.setTextValue(binding.timeView, timeValue)
        }catch (e: Exception){
            e.printStackTrace()
            return
        }
        try {
            // Night colors carry a 1A alpha (about 10% opacity), so they tint faintly over a dark
            // background. Day colors are opaque.
            val levelBg = if (nightMode) "#1AFEAC2B" else "#FFF5E5"
            val cornerRadius = this.cornerRadius
            ViewUtils.setBackground(binding.levelLayout, cornerRadius){
                setColor(Color.parseColor(levelBg))
            }
            val locationBg = if (nightMode) "#1A54A6FF" else "#E9F4FF"
            val cornerRadius1 = this.cornerRadius
            ViewUtils.setBackground(binding.locationView, cornerRadius1){
                setColor(Color.parseColor(locationBg))
            }
            val timeBg = if (nightMode) "#1AFF7527" else "#FFF3EC"
            val cornerRadius2 = this.cornerRadius
            ViewUtils.setBackground(binding.timeView, cornerRadius2){
                setColor(Color.parseColor(timeBg))
            }
        }catch (e: Exception){
            e.printStackTrace()
        }
    }

    override fun onBindingCreated(binding: VipEvaluation2Binding, parent: ViewGroup) {
        val lp = binding.root.layoutParams
        // The multiplication comes first in integer math, so a 1080-pixel screen gives 1080 * 298
        // / 360 = 894.
        lp.width = App.screenWidth * 298 / 360
        binding.summaryView.movementMethod = ScrollingMovementMethod.getInstance()
    }

    override fun getItemCount() = items.size
}
