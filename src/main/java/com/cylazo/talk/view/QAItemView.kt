/*
 * Fills one question row of a moment list from a MomentModel. Each bind clears the view and
 * inflates a fresh QaItemBinding. It then sets the content, time, answer count, pin badge and up
 * to two answer previews, and sends a tap on the row to a TalkClickListener. Null model fields
 * fall back to empty text or DEFAULT_VALUE, so a bare model gives a row with no count, no pin and
 * no answers.
 */
package com.cylazo.talk.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding2.QaItemBinding
import com.huawei.hms.adapter.PrefsHelper
import com.cylazo.model.MomentModel
import com.cylazo.talk.util.TalkClickListener
import com.cylazo.util.DateFormatUtil
import ui.hide
import ui.show
import app.ui3.setVisibleOrGone as showIf
import util.DensityUtils

class QAItemView(context: Context, attrs: AttributeSet): BaseItemView(context, attrs){

    /** The list row's bind (MomentListAdapter). */
    fun bindData(model: MomentModel) = bind(model)

    fun bind(model: MomentModel){
        // Old children are dropped first, so a reused row never keeps views or state from a
        // previous model.
        removeAllViews()
        (QaItemBinding::class.java.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, java.lang.Boolean.TYPE)
            .invoke(null, LayoutInflater.from(context), this, false) as QaItemBinding).let {
            addView(it.root)
            it.qaListLineView.showIf(false)
            it.qaListContentView.text = model.content ?: ""
            // A missing created_at is formatted as 0L.
            it.qaListTimeView.text = DateFormatUtil.formatTime(context,model.created_at?: DEFAULT_VALUE.toLong())
            (model.answer_num?: DEFAULT_VALUE).let { num->
                if(num > 0){
                    it.qaListAnswerNumView.text = "$num"
                    it.qaListAnswerNumView.show()
                }else{
                    it.qaListAnswerNumView.hide()
                }
            }
            // The row is pinned only when is_top is exactly 1; null or any other value hides the
            // badge.
            if(model.is_top == 1){
                // 置顶标记的圆角背景
                val radius = DensityUtils.dip(context, 6).toFloat()
                val drawable = PrefsHelper.createDrawable("#26FEC22B", "color")
                PrefsHelper.setRoundBackground("#26FEC22B", drawable, radius, it.qaListTopPinLayout, drawable)
                it.qaListTopPinLayout.show()
            }else{
                it.qaListTopPinLayout.hide()
            }
            val count = model.answers?.size?: DEFAULT_VALUE
            // Two or more answers bind only the first two previews and show the more view; for
            // example, five answers bind indices 0 and 1, and the more view shows.
            if(count > 1){
                model.answers?.get(0)?.let {item->
                    it.qAnswerItem1View.bindModel(item, true)
                    it.qAnswerItem1View.show()
                }
                model.answers?.get(1)?.let {item->
                    it.qAnswerItem2View.bindModel(item, true)
                    it.qAnswerItem2View.show()
                }
                it.qaListMoreView.show()
            }else if(count > 0){
                model.answers?.get(0)?.let {item->
                    it.qAnswerItem1View.bindModel(item, true)
                    it.qAnswerItem1View.show()
                }
                // A single answer shows one preview, and both the second preview and the more view
                // are hidden.
                it.qAnswerItem2View.hide()
                it.qaListMoreView.hide()
            }else{
                it.qAnswerItem1View.hide()
                it.qAnswerItem2View.hide()
                it.qaListMoreView.hide()
            }
            setOnClickListener(TalkClickListener(4,model,this))
        }
    }
    companion object{
        /**
         * Fallback for a null created_at, answer_num or answers list, and the threshold the answer
         * counts are compared against.
         */
        const val DEFAULT_VALUE = 0
    }
}
