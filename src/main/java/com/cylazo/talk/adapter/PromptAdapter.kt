/*
 * Binds each prompt string to one chip and hands the caller's lambda the tapped adapter position.
 * onBindingCreated styles a chip once, when its binding is inflated. bindItem then sets the text,
 * the spacers and the click for each position.
 */
package com.cylazo.talk.adapter

import android.view.ViewGroup
import com.jalvemex.library.binding.BaseBindingAdapter
import util.dpToPx
import app.ui3.setTextColorRes
import app.ui3.setVisibleOrGone as visibleIf
import com.cylazo.R
import com.cylazo.util.DrawableUtil
import app.binding2.QaChatAssistItemBinding as QAChatAssistBinding

/**
 * The Q&A chat's prompt row: one chip per prompt; [event] gets the tapped position. With [hasBar]
 * the end spacers frame the first and last chip.
 */
class PromptAdapter(
    private val items: List<String>,
    private val hasBar: Boolean,
    private val event: (Int) -> Unit
) : BaseBindingAdapter<QAChatAssistBinding, String>(QAChatAssistBinding::inflate) {

    override fun bindItem(binding: QAChatAssistBinding, position: Int) {
        binding.qaChatAssistLeftView.visibleIf(hasBar && position == 0)
        // With hasBar and three prompts, position 0 shows only the left spacer and position 2 only
        // the right one; a single prompt shows both.
        binding.qaChatAssistRightView.visibleIf(hasBar && position == itemCount - 1)
        binding.qaChatAssistView.text = items[position]
        binding.qaChatAssistView.setOnClickListener { event(position) }
    }

    override fun onBindingCreated(binding: QAChatAssistBinding, parent: ViewGroup) {
        // The rounded background uses 12dp corners, converted with the parent's context, so it is
        // built once per inflated chip rather than on every bind.
        binding.qaChatAssistView.background = DrawableUtil.buildShape("#1A19B0F8", parent.context.dpToPx(12f))
        binding.qaChatAssistView.setTextColorRes(R.color.colorAccent)
    }

    override fun getItemCount() = items.size
}
