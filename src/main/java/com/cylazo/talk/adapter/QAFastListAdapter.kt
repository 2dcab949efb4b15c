/*
 * Shows a list of strings as tappable text items, each passing its string to onItemClick. The
 * rounded background, colored by night mode, is set once when a binding is created, while bindItem
 * fills in only the text and the click handler.
 */
package com.cylazo.talk.adapter

import android.view.ViewGroup
import com.jalvemex.library.binding.BaseBindingAdapter
import util.dpToPx
import com.cylazo.util.DrawableUtil
import com.cylazo.util.LocalDataUtil
import app.binding2.QaFastItemBinding as QAFastItemBinding

class QAFastListAdapter (private val items: ArrayList<String>, private val onItemClick: (String) -> Unit)
    : BaseBindingAdapter<QAFastItemBinding, String>(QAFastItemBinding::inflate) {

    override fun bindItem(binding: QAFastItemBinding,position: Int) {
        try {
            val item = items[position]
            binding.qaFastItemTextView.text = item
            binding.qaFastItemTextView.setOnClickListener {
                onItemClick(item)
            }
        } catch (e: Exception) {
            // An error while binding a row, such as a position past the list end, is printed and
            // the row keeps whatever was already set.
            e.printStackTrace()
        }
    }

    override fun onBindingCreated(binding: QAFastItemBinding, parent: ViewGroup) {
        // The same dark or light fill as the non-prompt chips in QAChatAssistAdapter.
        val backgroundColor = if (LocalDataUtil.isNightMode()) {
            "#303132"
        }else{
            "#F8F9FA"
        }
        binding.qaFastItemTextView.background = DrawableUtil.buildShape(backgroundColor,parent.context.dpToPx(12f))
    }

    override fun getItemCount() = items.size
}
