/*
 * Binds a list of strings to tappable chips, each passing its string to onItemClick. Styling
 * depends only on isPrompt and night mode, so it is set when a binding is created. bindItem fills
 * in the text, the click handler and the two side views.
 */
package com.cylazo.talk.adapter

import android.view.ViewGroup
import com.jalvemex.library.binding.BaseBindingAdapter
import util.dpToPx
import app.ui3.setTextColorRes
import app.ui3.setVisibleOrGone as visibleIf
import com.cylazo.R
import com.cylazo.util.DrawableUtil
import com.cylazo.util.LocalDataUtil
import app.binding2.QaChatAssistItemBinding as QAChatAssistBinding

class QAChatAssistAdapter (private val items: List<String>, private val isPrompt:Boolean, private val onItemClick: (String) -> Unit)
    : BaseBindingAdapter<QAChatAssistBinding, String>(
    QAChatAssistBinding::inflate) {

    override fun bindItem(binding: QAChatAssistBinding,position: Int) {
        try {
            // The left view shows only on the first row and the right view only on the last, so
            // with one item both show.
            binding.qaChatAssistLeftView.visibleIf(position == 0)
            binding.qaChatAssistRightView.visibleIf(position == itemCount - 1)
            val item = items[position]
            binding.qaChatAssistView.text = item
            binding.qaChatAssistView.setOnClickListener {
                onItemClick(item)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Nothing here reads the item, which is why the style is applied at creation rather than on
     * every bind.
     */
    override fun onBindingCreated(binding: QAChatAssistBinding, parent: ViewGroup) {
        if (isPrompt) {
            binding.qaChatAssistView.background = DrawableUtil.buildShape("#1A19B0F8",
                parent.context.dpToPx(12f))
            // Only the prompt style sets a text color; the other branch changes the background
            // alone.
            binding.qaChatAssistView.setTextColorRes(R.color.colorAccent)
        } else {
            // A dark fill is used in night mode and a light fill otherwise, both with a 12 dp
            // corner radius.
            val backgroundColor = if (LocalDataUtil.isNightMode()) {
                "#303132"
            }else{
                "#F8F9FA"
            }
            binding.qaChatAssistView.background = DrawableUtil.buildShape(backgroundColor,parent.context.dpToPx(12f))
        }
    }

    override fun getItemCount() = items.size
}
