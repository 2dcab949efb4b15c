/*
 * Binds each ChaoTXHelp item to a title view and a content view, showing a null title or content
 * as empty text.
 */
package com.cylazo.me.vip.adapter

import android.content.Context
import com.jalvemex.library.binding.BaseBindingAdapter
import com.cylazo.model.ChaoTXHelp
import app.binding2.ChaoTxHelpBinding

class ChaoTXHelpAdapter(
    private val context: Context,
    private val items: ArrayList<ChaoTXHelp>?
):BaseBindingAdapter<ChaoTxHelpBinding, ChaoTXHelp>(ChaoTxHelpBinding::inflate) {
    /**
     * A null list counts as empty, so nothing is bound.
     */
    override fun getItemCount() = items?.size ?: 0

    override fun bindItem(binding: ChaoTxHelpBinding, position: Int) {
        try {
            val help = items?.get(position)
            // A null entry is skipped, leaving the views as they were.
            if (help != null) {
                binding.chaoTxHelpTitleView.setText(help.title ?: "")
                binding.chaoTxHelpContentView.setText(help.content ?: "")
            }
        }catch (e:Exception) {
            e.printStackTrace()
        }
    }

}
