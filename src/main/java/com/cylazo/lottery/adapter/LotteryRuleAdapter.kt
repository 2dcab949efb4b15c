/*
 * Fills each lottery rule row with its item's title and content, each passed through formatText;
 * the row count comes from the same item list.
 */
package com.cylazo.lottery.adapter

import android.content.Context
import com.jalvemex.library.binding.BaseBindingAdapter
import app.binding2.LotteryRuleBinding as AdapterLotteryRuleBinding
import com.cylazo.ext.withRtlMark as formatText
import com.cylazo.model.LotteryRuleItem

class LotteryRuleAdapter(
    private val items: ArrayList<LotteryRuleItem>,
    private var context: Context
) : BaseBindingAdapter<AdapterLotteryRuleBinding, LotteryRuleItem>(AdapterLotteryRuleBinding::inflate) {

    override fun bindItem(binding: AdapterLotteryRuleBinding, position: Int) {
        try {
            val item = items[position]
            // formatText only runs on non-null strings; a null title or content shows empty text.
            binding.lotteryRuleTitle.text = item.title?.formatText() ?: ""
            binding.lotteryRuleContent.text = item.content?.formatText() ?: ""
        } catch (e: Exception) {
            // Failures are printed, not rethrown, so a bad row stays partly bound instead of
            // crashing the list.
            e.printStackTrace()
        }
    }

    override fun getItemCount(): Int = items.size
}
