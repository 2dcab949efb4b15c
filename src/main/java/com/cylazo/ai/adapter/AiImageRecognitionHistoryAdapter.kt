/*
 * Shows a list of image recognition records with time, thumbnail and text, opens a detail screen
 * on tap, and deletes a record after the user confirms in a dialog. The records live in the
 * adapter's own list: replaceAll clears it and calls appendItems, which adds the items and
 * refreshes every row. When a removal is confirmed, the record's current index is found and both
 * the row and the list entry are removed. The server delete call is made only when the record has
 * a non-empty id.
 */
package com.cylazo.ai.adapter

import android.view.View
import com.jalvemex.library.binding.BaseBindingAdapter
import ui.openActivity as launchActivity
import com.cylazo.ext.startActivityWithExtra as launchActivity
import com.cylazo.ext.startActivityWithBundle as launchActivity
import com.cylazo.R
import com.cylazo.ai.AiImageRecognitionDetailActivity
import com.cylazo.api.AiSpecialApi
import com.cylazo.api.ApiCallback
import com.cylazo.ext.loadImage
import com.cylazo.model.AiRecognitionDetail
import com.cylazo.model.Essay
import com.cylazo.sparring.util.SparringDialog
import com.cylazo.util.DateFormatUtil as TimeFormatUtil
import app.binding2.AdapterImageRecognitionHistoryBinding

class AiImageRecognitionHistoryAdapter :
    BaseBindingAdapter<AdapterImageRecognitionHistoryBinding, Essay>(AdapterImageRecognitionHistoryBinding::inflate) {

    /**
     * Sole data source for bindItem, getItemCount and the removal callback.
     */
    private val details = arrayListOf<AiRecognitionDetail>()

    fun replaceAll(items: ArrayList<AiRecognitionDetail>) {
        details.clear()
        appendItems(items)
    }

    fun appendItems(items: ArrayList<AiRecognitionDetail>) {
        details.addAll(items)
        notifyDataSetChanged()
    }

    override fun bindItem(binding: AdapterImageRecognitionHistoryBinding, position: Int) {
        try {
            val recognitionDetail = details[position]

            // A missing created_at is formatted as 0 rather than hidden, so this time view always
            // gets set text.
            binding.aiImageRecognitionHistoryItemTimeView.text = TimeFormatUtil.formatTime(binding.root.context, recognitionDetail.created_at ?: 0L)
            // Loads the record's image with a requested size of 200 by 200.
            binding.aiImageRecognitionHistoryImageView.loadImage(recognitionDetail.image, 200, 200)
            // A null content shows an empty title rather than leaving the old text from a recycled
            // row.
            binding.aiImageRecognitionHistoryItemTitleView.text = recognitionDetail.content ?: ""

            binding.aiImageRecognitionHistoryItemLayout.setOnClickListener {
                onItemClick(recognitionDetail, it)
            }

            binding.removeView.setOnClickListener {
                onRemoveClick(recognitionDetail, it)
            }
        } catch (e: Exception) {
            // Binding failures are printed and do not propagate out of bindItem.
            e.printStackTrace()
        }
    }

    private fun onItemClick(recognitionDetail: AiRecognitionDetail, view: View) {
        // A null id becomes an empty string extra under the key "id".
        view.context.launchActivity(AiImageRecognitionDetailActivity::class.java, "id", recognitionDetail.id ?: "")
    }

    private fun onRemoveClick(recognitionDetail: AiRecognitionDetail, view: View) {
        SparringDialog.showDeleteSession(view.context, view.context.getString(R.string.aiHistoryDeleteSessionContent)) {
            // The index is found when the user confirms, not when the row was bound. A record that
            // is already gone yields -1, and takeIf then skips the removal and the server call.
            details.indexOf(recognitionDetail)
                .takeIf { it >= 0 }
                ?.let {
                    notifyItemRemoved(it)
                    details.remove(recognitionDetail)
                    val id = recognitionDetail.id
                    if(!id.isNullOrEmpty()){
                        AiSpecialApi.deleteRecognitionDetail(id, object : ApiCallback<String>(){

                        })
                    }
                }
        }
    }

    /**
     * The count follows the local list, so it drops by one as soon as a confirmed removal takes
     * the record out.
     */
    override fun getItemCount(): Int = details.size
}
