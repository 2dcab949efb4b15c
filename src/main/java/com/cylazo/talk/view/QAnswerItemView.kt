/*
 * Builds one answer row for a question. Each bind discards the previous children, inflates a fresh
 * QAnswerItemBinding and fills it from a MomentModel. The itemFullScreen flag switches between a
 * compact look (three ellipsized lines, dy_txt_2 text, 27dp avatar) and the list look. Like counts
 * go through BaseItemView's shared updateZanView and bindZanAction, and a tap on the row goes to
 * TalkClickListener with the model.
 */
package com.cylazo.talk.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater

import com.cylazo.R
import com.cylazo.ext.loadAvatar as loadUserAvatar
import com.cylazo.model.MomentModel
import com.cylazo.talk.MomentTagDetailActivity
import com.cylazo.talk.util.TalkClickListener
import com.cylazo.util.DateFormatUtil
import ui.hide as gone
import app.ui3.setTextColorRes
import ui.show as visible
import app.ui3.setVisibleOrGone as visibleIf
import util.DensityUtils
import ui.setCustomBgColor
import app.binding2.QAnswerItemBinding

class QAnswerItemView(context: Context, attrs: AttributeSet) :
    BaseItemView(context, attrs) {

    /** An answer row of the question's answer list (not the full-screen item). */
    fun setData(model: MomentModel) = bindModel(model, false)

    fun bindModel(model: MomentModel, itemFullScreen: Boolean) {
        // The layout is rebuilt on every call, so settings from a previous model never carry over.
        // That covers the three-line limit, hidden views and avatar size, so the branches below
        // need not undo each other.
        removeAllViews()
        val binding = QAnswerItemBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)

        // Both badges get a 4dp rounded fill, and the colour strings use a low alpha of 1A.
        binding.qAnswerListOptimumView.setRoundCornerDrawable(
            DensityUtils.dip(context, 4).toFloat(), "#1AFEAC2B"
        )
        binding.qAnswerListMarvelView.setRoundCornerDrawable(
            DensityUtils.dip(context, 4).toFloat(), "#1A19B0F8"
        )
        setModel(model)
        // Inside MomentTagDetailActivity the avatar also shrinks to 27dp square, even for a list
        // row. requestLayout applies the changed params.
        if (context is MomentTagDetailActivity || itemFullScreen) {
            binding.qAnswerListAvatarLayout.layoutParams.height = DensityUtils.dip(context, 27)
            binding.qAnswerListAvatarLayout.layoutParams.width = DensityUtils.dip(context, 27)
            binding.qAnswerListAvatarLayout.requestLayout()
        }
        binding.qAnswerListAvatarView.loadUserAvatar(model.user?.avatar)

        // AI answers show the separate AI name view instead of the nickname. A null user leaves
        // the nickname empty.
        if (model.is_ai == 1) {
            binding.qAnswerListAiNameView.visible()
            binding.qAnswerListNameView.gone()
        } else {
            binding.qAnswerListAiNameView.gone()
            binding.qAnswerListNameView.visible()
            binding.qAnswerListNameView.text = model.user?.nickname ?: ""
        }
        // The VIP colour needs user.vip to be exactly 1; a null user gets the default colour.
        binding.qAnswerListNameView.setTextColor(
            if (model.user?.vip == 1) nameColorVip else nameColorDefault
        )

        if (itemFullScreen) {
            binding.qAnswerListContentView.setTextColorRes(R.color.dy_txt_2)
        } else {
            binding.qAnswerListContentView.setTextColorRes(R.color.dy_txt_l1)
        }
        //为true时固定显示3行，否则全部显示
        if (itemFullScreen) {
            binding.qAnswerListContentView.setLines(3)
            binding.qAnswerListContentView.ellipsize = TextUtils.TruncateAt.END
        } else {
            binding.qAnswerListContentView.maxLines = Integer.MAX_VALUE
        }
        binding.qAnswerListContentView.text = model.content ?: ""

        // A null or zero count hides the number instead of showing 0.
        if ((model.comment_num ?: 0) > 0) {
            binding.qAnswerListCommentNumView.text = (model.comment_num ?: 0).toString()
            binding.qAnswerListCommentNumView.visible()
        } else {
            binding.qAnswerListCommentNumView.gone()
        }

        BaseItemView.updateZanView(false, binding.qAnswerListZanIconView, binding.qAnswerListZanNumView, model.zaned, model.zan_num)

        bindZanAction(model,binding.qAnswerListZanIconView, binding.qAnswerListZanNumView)

        binding.qAnswerListOptimumView.visibleIf(model.is_true == 1)
        binding.qAnswerListMarvelView.visibleIf(model.is_marvel == 1)

        // A missing created_at is formatted as time 0.
        binding.qAnswerListTimeView.text = DateFormatUtil.formatTime(context, model.created_at ?: 0L)
        setOnClickListener(TalkClickListener(8, model, this))
    }

}

/** A solid rounded background of [color] with corner [radius] px. */
private fun android.view.View.setRoundCornerDrawable(radius: Float, color: String) = setCustomBgColor(color, radius.toInt())
