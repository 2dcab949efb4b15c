/*
 * Binds VipDetailEvaluationItem entries into fixed-width cards showing avatar, name, location,
 * summary, start and current level, and a highlighted study duration. onBindingCreated sizes each
 * card and makes its summary scrollable, once per inflated view. bindItem then fills the card for
 * each position. It also sets an avatar click that logs an event and opens UserDataActivity with
 * the item's uid under "tid".
 */
package com.cylazo.me.vip.adapter

import android.content.Context
import android.text.method.ScrollingMovementMethod
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.jalvemex.library.binding.BaseBindingAdapter
import ui.openActivity as launchActivity
import com.cylazo.ext.startActivityWithExtra as launchActivity
import com.cylazo.ext.startActivityWithBundle as launchActivity
import app.ui3.setTextOrHide as setSafeText
import app.ui3.setHtmlText as setHtml
import com.cylazo.R
import com.cylazo.base.App
import androidx.datastore.preferences.AnalyticsTracker as EventTracker
import com.cylazo.ext.loadAvatar
import com.cylazo.me.UserDataActivity
import com.cylazo.model.VipDetailEvaluationItem
import java.util.ArrayList
import app.binding2.EvaluationItemBinding as AdapterEvaluationBinding

class VipEvaluationAdapter(var context: Context, private val items: ArrayList<VipDetailEvaluationItem>): BaseBindingAdapter<AdapterEvaluationBinding, VipDetailEvaluationItem>(
    AdapterEvaluationBinding::inflate) {
    override fun bindItem(binding: AdapterEvaluationBinding, position: Int) {
        try {
            val item = items[position]
            binding.avatarView.loadAvatar(item.avatar)
            binding.avatarView.setOnClickListener {
                EventTracker.track(context, "newVIP_bought_photo")
                // An absent uid is passed on as an empty string.
                context.launchActivity(UserDataActivity::class.java, "tid", item.uid ?: "")
            }
            binding.nameView.setSafeText(item.name)
            binding.locationView.setSafeText(item.location)
            binding.summaryView.text = "${item.summary}"
            binding.startLevel.setSafeText("LV ${item.startLevel}")
            binding.currentLevel.setSafeText("LV ${item.currentLevel}")
            // A missing study value falls back to 1. The number is wrapped in an orange font tag,
            // inserted into the format string and rendered as HTML.
            binding.timeView.setHtml(String.format(context.getString(R.string.vip6_study_duration), "<font color='#FD6A00'>${item.study ?: 1}</font>"))
            // Posted so that levelLayout has been measured first; the summary's top margin then
            // equals that height, which places the summary below the level row.
            binding.levelLayout.post {
                val params = binding.summaryView.layoutParams as RelativeLayout.LayoutParams
                params.topMargin = binding.levelLayout.measuredHeight
// 应用修改
                binding.summaryView.requestLayout()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onBindingCreated(binding: AdapterEvaluationBinding, parent: ViewGroup) {
        // The width is 28/36 of the screen, so a 360-pixel-wide screen gives a 280-pixel card.
        binding.root.layoutParams.width = App.screenWidth*28/36
        binding.summaryView.movementMethod = ScrollingMovementMethod.getInstance()
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
