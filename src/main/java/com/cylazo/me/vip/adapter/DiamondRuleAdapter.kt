/*
 * Shows each DiamondRule from the constructor list as a title and content row, and reports the
 * list size as the item count.
 */
package com.cylazo.me.vip.adapter

import com.jalvemex.library.binding.BaseBindingAdapter
import com.cylazo.model.DiamondRule
import app.binding2.DiamondRuleItemBinding as AdapterDiamondRuleBinding

class DiamondRuleAdapter(private val rules: ArrayList<DiamondRule>) : BaseBindingAdapter<AdapterDiamondRuleBinding, DiamondRule>(AdapterDiamondRuleBinding::inflate) {
    override fun bindItem(binding: AdapterDiamondRuleBinding, position: Int) {
        try {
            val rule = rules[position]
            // A null title or content is shown as empty text, so a reused row never keeps text
            // from an earlier rule.
            binding.diamondRuleTitleView.text = rule.title?:""
            binding.diamondRuleContentView.text = rule.content?:""
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun getItemCount(): Int {
        return rules.size
    }
}
