/*
 * Shows a list of past scene chat sessions, kept in this adapter's own private list. replaceItems
 * and appendItems fill that list. bindItem draws each row's time and title, and either a continue
 * badge or a three-star rating, depending on is_over. It also wires two click handlers. Tapping a
 * row opens a result screen or resumes the chat, passing session and scene data in a Bundle. The
 * remove button shows a dialog, then drops the row and calls ChatApi.deleteSession.
 */
package com.cylazo.ai.adapter

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.jalvemex.library.binding.BaseBindingAdapter
import ui.hide as gone
import ui.openActivity
import com.cylazo.ext.startActivityWithExtra as openActivity
import com.cylazo.ext.startActivityWithBundle as openActivity
import ui.show as visible
import com.cylazo.R
import com.cylazo.api.ApiCallback
import com.cylazo.api.ChatApi
import com.cylazo.model.TalkSessionScenesHistory
import com.cylazo.sparring.SparringChatActivity
import com.cylazo.sparring.SparringChatResultActivity
import com.cylazo.sparring.util.SparringDialog
import com.cylazo.util.DrawableUtil
import com.cylazo.util.DateFormatUtil as TimeFormatUtil
import app.binding2.AdapterSceneHistoryBinding
import util.dpToPx as dip

class AiSceneHistoryAdapter : BaseBindingAdapter<AdapterSceneHistoryBinding, TalkSessionScenesHistory>(AdapterSceneHistoryBinding::inflate) {

    /**
     * Single data source: getItemCount and bindItem read it, and confirmDelete edits it directly.
     */
    private val items = ArrayList<TalkSessionScenesHistory>()

    /**
     * Clears, then reuses appendItems, so one notifyDataSetChanged refreshes every row.
     */
    fun replaceItems(model: ArrayList<TalkSessionScenesHistory>) {
        items.clear()
        appendItems(model)
    }

    fun appendItems(model: ArrayList<TalkSessionScenesHistory>) {
        items.addAll(model)
        notifyDataSetChanged()
    }

    override fun onBindingCreated(binding: AdapterSceneHistoryBinding, parent: ViewGroup) {
        // Runs once per created row view rather than per bind, with the 13 dp radius converted to
        // pixels.
        binding.sparringHistoryItemContinueView.background = DrawableUtil.roundDrawable("#1A19B0F8", parent.context.dip(13))
    }

    override fun getItemCount(): Int = items.size

    override fun bindItem(binding: AdapterSceneHistoryBinding, position: Int) {
        try {
            val m = items[position]
            // A null created_at falls back to 0L before formatting.
            binding.sparringHistoryItemTimeView.text = TimeFormatUtil.formatTime(binding.root.context, m.created_at ?: 0L)
            binding.sparringHistoryItemTitleView.text = m.scene?.title ?: ""
            binding.aiSceneHistoryItemLayout.setOnClickListener {
                openHistorySession(m, it)
            }
            // is_over is compared as the string "1"; any other value, null included, is treated as
            // unfinished.
            if (m.is_over == "1") {
                binding.sparringHistoryItemContinueView.gone()
                binding.sparringHistoryItemStarLayout.visible()
                // One lit star per earned star, the rest gray
                when (m.star) {
                    1 -> {
                        binding.sparringHistoryItemStar1View.setImageResource(R.mipmap.ic_speaking_result_light)
                        binding.sparringHistoryItemStar2View.setImageResource(R.mipmap.ic_speaking_result_gray)
                        binding.sparringHistoryItemStar3View.setImageResource(R.mipmap.ic_speaking_result_gray)
                    }
                    2 -> {
                        binding.sparringHistoryItemStar1View.setImageResource(R.mipmap.ic_speaking_result_light)
                        binding.sparringHistoryItemStar2View.setImageResource(R.mipmap.ic_speaking_result_light)
                        binding.sparringHistoryItemStar3View.setImageResource(R.mipmap.ic_speaking_result_gray)
                    }
                    3 -> {
                        binding.sparringHistoryItemStar1View.setImageResource(R.mipmap.ic_speaking_result_light)
                        binding.sparringHistoryItemStar2View.setImageResource(R.mipmap.ic_speaking_result_light)
                        binding.sparringHistoryItemStar3View.setImageResource(R.mipmap.ic_speaking_result_light)
                    }
                    else -> {
                        // A star value other than 1, 2 or 3, such as 0 or null, leaves all three
                        // gray.
                        binding.sparringHistoryItemStar1View.setImageResource(R.mipmap.ic_speaking_result_gray)
                        binding.sparringHistoryItemStar2View.setImageResource(R.mipmap.ic_speaking_result_gray)
                        binding.sparringHistoryItemStar3View.setImageResource(R.mipmap.ic_speaking_result_gray)
                    }
                }
            } else {
                // Both branches set both views' visibility, so a recycled row never keeps the
                // previous item's state.
                binding.sparringHistoryItemContinueView.visible()
                binding.sparringHistoryItemStarLayout.gone()
            }

            binding.removeView.setOnClickListener { view ->
                confirmDelete(this, m, view)
            }
        } catch (ex: Exception) {
            // A failure while binding is only printed, so the row can stay partly bound.
            ex.printStackTrace()
        }
    }

    // Finished sessions open the result page, unfinished ones resume the chat
    private fun openHistorySession(
        m: TalkSessionScenesHistory,
        it: View
    ) {
        val bundle = Bundle()
        // A missing session_id becomes an empty string.
        bundle.putString("session_id", m.session_id ?: "")
        if (m.is_over == "1") {
            // Only finished sessions get the isHistory flag.
            bundle.putBoolean("isHistory", true)
            it.context.openActivity(SparringChatResultActivity::class.java, bundle)
        } else {
            bundle.putString("id", m.scene?.id ?: "")
            bundle.putString("type", m.scene?.type ?: "")
            bundle.putString("title", m.scene?.title ?: "")
            // user_role and ai_role are passed as they are and may be null, unlike id, type and
            // title.
            bundle.putString("user_role", m.scene?.user_role)
            bundle.putString("ai_role", m.scene?.ai_role)
            bundle.putBoolean("isCustom", true)
            it.context.openActivity(SparringChatActivity::class.java, bundle)
        }
    }

    /**
     * Nothing changes until the callback handed to SparringDialog.showDeleteSession runs.
     */
    private fun confirmDelete(adapter: AiSceneHistoryAdapter, m: TalkSessionScenesHistory, it: View) {
        SparringDialog.showDeleteSession(it.context, it.context.getString(R.string.str_delete_session_msg) ) {
            // The index is looked up when the callback runs, not taken from the bound position,
            // because rows may have shifted since binding. If the item is already gone, indexOf
            // returns -1, so a second confirm does nothing.
            val index = adapter.items.indexOf(m)
            if (index >= 0) {
                adapter.notifyItemRemoved(index)
                adapter.items.remove(m)
                val sessionId = m.session_id
                // With a null or empty session id, the row is only removed locally and no API call
                // is made.
                if (!sessionId.isNullOrEmpty()) {
                    // The callback overrides nothing, so the delete result is not observed here.
                    ChatApi.deleteSession(sessionId, object : ApiCallback<String>() {})
                }
            }
        }
    }

}
