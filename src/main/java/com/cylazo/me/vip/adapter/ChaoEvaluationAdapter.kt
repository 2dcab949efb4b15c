/*
 * Fills evaluation cards from a list of VipDetailEvaluationItem. onBindingCreated sets each card's
 * width and makes its summary scrollable, and bindItem writes the item at a position into the
 * views and hooks up the avatar and detail taps. Any exception while binding is printed and
 * swallowed, so a card can be left partly filled instead of crashing the list.
 */
package com.cylazo.me.vip.adapter

import android.content.Context
import android.graphics.Color
import android.text.method.ScrollingMovementMethod
import android.view.ViewGroup
import com.jalvemex.library.binding.BaseBindingAdapter
import ui.openActivity
import com.cylazo.ext.startActivityWithExtra as openActivity
import com.cylazo.ext.startActivityWithBundle as openActivity
import app.ui3.setHtmlText as setHtml
import app.ui3.setTextOrHide as setTextSafe
import com.cylazo.R
import com.cylazo.base.App
import com.cylazo.ext.loadImage
import com.cylazo.me.UserDataActivity
import com.cylazo.model.VipDetailEvaluationItem
import com.cylazo.util.DialogUtil
import com.cylazo.util.DrawableUtil
import util.DensityUtils
import app.binding2.EvaluationChaoBinding as ChaoEvaluationBinding

class ChaoEvaluationAdapter(
    private val context: Context,
    private val list: ArrayList<VipDetailEvaluationItem>
):BaseBindingAdapter<ChaoEvaluationBinding, VipDetailEvaluationItem>(ChaoEvaluationBinding::inflate){

    override fun getItemCount() = list.size

    override fun bindItem(binding: ChaoEvaluationBinding, position: Int) {
        try {
            val evaluation = list[position]
            binding.avatarView.loadImage(evaluation.avatar)
            binding.avatarView.setOnClickListener {
                // A null uid is sent as an empty "tid" extra.
                context.openActivity(UserDataActivity::class.java, "tid", evaluation.uid ?: "")
            }
            binding.nameView.setTextSafe(evaluation.name)
            binding.locationView.setTextSafe(evaluation.location)
            binding.summaryView.setText(evaluation.translation.toString())
            binding.startLevel.setTextSafe("LV ${evaluation.startLevel}")
            binding.currentLevel.setTextSafe("LV ${evaluation.currentLevel}")
            // A missing study value shows as 1, and the font tag colours only that number inside
            // the localized sentence.
            binding.timeView.setHtml(String.format(context.getString(R.string.chao_summary_study_time),
                "<font color='#44E5FA'>${evaluation.study ?: 1}</font>"))
            // The fill is transparent, with a faint border and shadow, and the 13dp radius and 1dp
            // shadow are converted to pixels for the device.
            binding.boxView.background = DrawableUtil.roundRectDrawable(
                borderColor = Color.parseColor("#33FFFFFF"),
                fillColor = Color.parseColor("#00FFFFFF"),
                shadowColor = Color.parseColor("#8008163B"),
                cornerRadius = (DensityUtils.dpToPx(context, 13).toFloat()),
                shadowRadius = (DensityUtils.dpToPx(context, 1).toFloat())
            )
            binding.summaryDetailView.setOnClickListener {
                // The dialog uses the clicked view's context.
                DialogUtil.showVipSummaryDialog(it.context, evaluation)
            }
        }catch (e:Exception) {
            e.printStackTrace()
        }
    }

    override fun onBindingCreated(binding: ChaoEvaluationBinding, parent: ViewGroup) {
        // Card width is 28/36 of the screen, multiplied first so integer division loses less: 1080
        // * 28 / 36 = 840.
        binding.root.layoutParams.width = App.screenWidth * 28 / 36
        // Lets long summary text scroll inside the card.
        binding.summaryView.movementMethod = ScrollingMovementMethod.getInstance()
    }


}
