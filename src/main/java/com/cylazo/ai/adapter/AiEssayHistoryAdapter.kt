/*
 * Shows a list of essays with their creation time and text, opens a detail screen on tap, and
 * deletes an entry after the user confirms in a dialog. The adapter keeps its own list: replaceAll
 * clears it and delegates to appendItems, which adds the items and refreshes every row. On a
 * confirmed removal, the essay's current index is looked up and the row and list entry are
 * removed. A delete request is then sent, but only when the essay has a non-empty id.
 */
package com.cylazo.ai.adapter

import android.view.View
import com.jalvemex.library.binding.BaseBindingAdapter
import ui.hide as gone
import ui.openActivity as launchActivity
import com.cylazo.ext.startActivityWithExtra as launchActivity
import com.cylazo.ext.startActivityWithBundle as launchActivity
import app.ui3.setTextOrHide as showText
import com.cylazo.R
import com.cylazo.ai.AiEssayDetailActivity
import com.cylazo.api.AiSpecialApi
import com.cylazo.api.ApiCallback
import com.cylazo.model.Essay
import com.cylazo.sparring.util.SparringDialog
import com.cylazo.util.DateFormatUtil as TimeFormatUtil
import app.binding2.AiEssayHistoryItemBinding as AdapterAiEssayHistoryBinding

class AiEssayHistoryAdapter : BaseBindingAdapter<AdapterAiEssayHistoryBinding, Essay>(AdapterAiEssayHistoryBinding::inflate) {

    /**
     * Backing list read by bindItem, getItemCount and the removal callback, and changed only by
     * replaceAll, appendItems and that callback.
     */
    private val essays = arrayListOf<Essay>()

    fun replaceAll(essays: ArrayList<Essay>) {
        this.essays.clear()
        appendItems(essays)
    }

    fun appendItems(essays: ArrayList<Essay>) {
        this.essays.addAll(essays)
        notifyDataSetChanged()
    }

    override fun bindItem(binding: AdapterAiEssayHistoryBinding, position: Int) {
        // Any exception while binding, such as an out-of-range position, is printed and swallowed,
        // which can leave the row partly bound.
        try {
            val essay = essays[position]
            // A missing timestamp becomes 0, so the time view is hidden instead of showing a
            // formatted time.
            val time = essay.created_at ?: 0L

            if(time > 0){
                binding.aiEssayHistoryItemTimeView.showText(TimeFormatUtil.formatTime(binding.root.context, time))
            }else{
                binding.aiEssayHistoryItemTimeView.gone()
            }
            binding.aiEssayHistoryItemTextView.showText(essay.content)

            binding.aiEssayHistoryItemLayout.setOnClickListener {
                onItemClick(essay, it)
            }

            binding.removeView.setOnClickListener {
                onRemoveClick(essay, it)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun onItemClick(essay: Essay, view: View) {
        // A null id is passed as an empty string extra under the key "id".
        view.context.launchActivity(AiEssayDetailActivity::class.java, "id", essay.id ?: "")
    }

    private fun onRemoveClick(essay: Essay, view: View) {
        SparringDialog.showDeleteSession(view.context, view.context.getString(R.string.aiHistoryDeleteSessionContent)) {
            // The index is looked up again when the dialog is confirmed, because the list may have
            // changed since binding. A result of -1 means the essay is no longer present, so
            // nothing else runs.
            essays.indexOf(essay)
                .takeIf { it >= 0 }
                ?.let {
                    notifyItemRemoved(it)
                    essays.remove(essay)
                    val id = essay.id
                    if(!id.isNullOrEmpty()){
                        AiSpecialApi.deleteEssay(id, object : ApiCallback<String>(){

                        })
                    }
                }
        }
    }

    override fun getItemCount(): Int = essays.size
}
