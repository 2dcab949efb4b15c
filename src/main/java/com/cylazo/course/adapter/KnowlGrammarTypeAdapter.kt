/*
 * Lists GrammarType entries as HTML text of name plus count over total, with the count in a
 * highlight color, and passes clicked types to an optional listener.
 */
package com.cylazo.course.adapter

import android.content.Context
import com.jalvemex.library.binding.BaseBindingAdapter
import app.ui3.setHtmlText as setHtml
import app.binding2.AdapterKnowlGrammarTypeBinding
import com.cylazo.model.GrammarType

class KnowlGrammarTypeAdapter(
        private var context: Context,
        private val types: List<GrammarType>
) : BaseBindingAdapter<AdapterKnowlGrammarTypeBinding, GrammarType>(AdapterKnowlGrammarTypeBinding::inflate) {

    private var listener: OnGrammarTypeClickListener? = null

    override fun bindItem(binding: AdapterKnowlGrammarTypeBinding, position: Int) {
        try {
            val type = types[position]
            // For name Verbs, count 3 and total 10, this renders Verbs（3/10） with the 3 colored.
            binding.value.setHtml("${type.name}（<font color='#FEAC2B'>${type.count}</font>/${type.total}）")
            // A click handler is attached only if a listener exists at bind time, so rows bound
            // while it was null get none until rebound.
            listener?.let {
                binding.root.setOnClickListener {
                    listener?.onTypeClick(type)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun setOnTypeClickListener(listener: OnGrammarTypeClickListener?) {
        this.listener = listener
    }

    override fun getItemCount(): Int {
        return types.size
    }

    interface OnGrammarTypeClickListener {
        fun onTypeClick(type: GrammarType)
    }
}
