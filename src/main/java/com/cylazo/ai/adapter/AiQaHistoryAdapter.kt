/*
 * Shows a user's past AI Q&A sessions as a list of cards and lets them open or delete each one.
 * Rows come from a private list that addItems appends to and replaceItems resets. Each bound row
 * shows the session time, title, answered/total count and exp and coin rewards. Tapping a card
 * opens the report screen in history mode. The remove button asks for confirmation first, then
 * drops the row locally and sends a delete request for its special_id.
 */
package com.cylazo.ai.adapter

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.jalvemex.library.binding.BaseBindingAdapter
import ui.openActivity
import com.cylazo.ext.startActivityWithExtra as openActivity
import com.cylazo.ext.startActivityWithBundle as openActivity
import com.cylazo.R
import com.cylazo.ai.AiQaReportActivity
import com.cylazo.api.AiSpecialApi
import com.cylazo.api.ApiCallback
import com.cylazo.model.AiSpecialData
import com.cylazo.sparring.util.SparringDialog
import com.cylazo.util.DrawableUtil
import com.cylazo.util.LocalDataUtil
import com.cylazo.util.DateFormatUtil as TimeFormatUtil
import util.dpToPx as dip
import app.binding2.AdapterAiQaBinding

class AiQaHistoryAdapter : BaseBindingAdapter<AdapterAiQaBinding, AiSpecialData>(AdapterAiQaBinding::inflate) {
    /**
     * Backing list in display order, read by getItemCount and bindItem and changed only by
     * addItems, replaceItems and the delete confirmation.
     */
    private val items = arrayListOf<AiSpecialData>()

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Null fields fall back to 0 or an empty title, so total_answer 3 and total_exercise 10 show
     * "3/10", and a null exp_num shows "+0". Any exception is printed and the row keeps whatever
     * it already showed.
     */
    override fun bindItem(binding: AdapterAiQaBinding, position: Int) {
        try {
            val item = items[position]
            binding.aiItemTimeView.text = TimeFormatUtil.formatTime(binding.root.context, item.created_at ?: 0)
            binding.aiQaItemTextView.text = item.title ?: ""
            binding.aiQaItemNumView.text = "${item.total_answer ?: 0}/${item.total_exercise ?: 0}"
            binding.aiQaItemExpView.text = "+${item.exp_num ?: 0}"
            binding.aiQaItemCoinView.text = "+${item.coin_num ?: 0}"

            // The listeners capture the item itself rather than the position, so they still point
            // at the right data after other rows are removed.
            binding.aiQaHistoryItemLayout.setOnClickListener {
                openReport(item, it)
            }
            binding.removeView.setOnClickListener {
                confirmRemove(item, it)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onBindingCreated(binding: AdapterAiQaBinding, parent: ViewGroup) {
        val backgroundColor = if (LocalDataUtil.isNightMode()) {
            "#303132"
        } else {
            "#FFFFFF"
        }
        // The colour is chosen once, when the binding is created, from the current night mode
        // setting, with a 13dp corner radius.
        binding.aiQaItemView.background = DrawableUtil.roundDrawable(backgroundColor, parent.context.dip(13))
    }

    fun addItems(items: ArrayList<AiSpecialData>) {
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    fun replaceItems(items: ArrayList<AiSpecialData>) {
        this.items.clear()
        // Clearing first means the list ends up holding only the new items, and the single notify
        // in addItems redraws everything.
        addItems(items)
    }

    private fun openReport(item: AiSpecialData, view: View) {
        val bundle = Bundle()
        bundle.putBoolean("isHistory", true)
        // A null special_id is sent as an empty string.
        bundle.putString("special_id", item.special_id ?: "")
        view.context.openActivity(AiQaReportActivity::class.java, bundle)
    }

    private fun confirmRemove(item: AiSpecialData, view: View) {
        SparringDialog.showDeleteSession(view.context, view.context.getString(R.string.sparring_history_delete_title)) {
            // The index is looked up again when the user confirms, because the list may have
            // changed since binding; a second confirm for the same item gets -1 and does nothing.
            val index = items.indexOf(item)
            if (index >= 0) {
                notifyItemRemoved(index)
                items.remove(item)
                val specialId = item.special_id
                // The row is removed locally whatever the server result, and no request is sent
                // when the id is null or empty.
                if (!specialId.isNullOrEmpty()) {
                    AiSpecialApi.deleteSpecial(specialId, object : ApiCallback<String>(){})
                }
            }
        }
    }
}
