/*
 * Shows AI lesson history entries, one row per item in details, and gives each row two click
 * targets handled by AiLessonHistoryClickListener. tutorMode picks the title and icon source for
 * each row. The listener also reads tutorMode when it opens a session. The delete path removes
 * entries from details directly.
 */
package com.cylazo.ailesson.adapter

import app.adapter.SingleBindingAdapter
import app.binding2.AiLessonHistoryItemBinding
import com.cylazo.model.AiLessonDetail
import com.cylazo.util.DateFormatUtil
import androidx.viewbinding.ViewBinding

class AiLessonHistoryAdapter(
    val tutorMode: Boolean
) : SingleBindingAdapter<ViewBinding>(AiLessonHistoryItemBinding::inflate) {

    /**
     * Backing list for getItemCount and onBindItem, which the delete listener also changes. Any
     * change must be followed by a matching notify call, because rows index into it by position.
     */
    val details = arrayListOf<AiLessonDetail>()

    /** Redraws [itemCount] rows from [positionStart] (the history callback, snapshots.s 6). */
    fun x(positionStart: Int, itemCount: Int) {
        notifyItemRangeChanged(positionStart, itemCount)
    }

    override fun getItemCount(): Int {
        return details.size
    }

    override fun onBindItem(binding: ViewBinding, position: Int) {
        val holder = binding as AiLessonHistoryItemBinding
        try {
            val data = details[position]
            // Both branches fall back from role avatar to collection icon and show "" for a null
            // title. Tutor rows also pass the collection type and take the title from the
            // collection.
            if (tutorMode) {
                holder.iconView.setIcon(data.collection?.type, data.role?.avatar ?: data.collection?.icon)
                holder.aiLessonHistoryTitleView.text = data.collection?.title ?: ""
            } else {
                holder.iconView.setIcon(data.role?.avatar ?: data.collection?.icon)
                holder.aiLessonHistoryTitleView.text = data.title ?: ""
            }
            // A null updated_at is formatted as 0L.
            holder.aiLessonHistoryTimeView.text = DateFormatUtil.formatTime(holder.root.context, data.updated_at ?: 0L)
            // The constructor argument order sets the mode: detail first opens the session,
            // adapter first deletes it.
            holder.aiLessonHistoryItemView.setOnClickListener(AiLessonHistoryClickListener(data, this))
            holder.removeView.setOnClickListener(AiLessonHistoryClickListener(this, data))
        }catch (e:Exception) {
            e.printStackTrace()
        }
    }
}
