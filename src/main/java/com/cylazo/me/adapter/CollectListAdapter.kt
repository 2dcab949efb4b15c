/*
 * Binds a possibly null list of collected entries, one row each, showing the sentence text or else
 * the word text.
 */
package com.cylazo.me.adapter

import android.content.Context
import app.adapter.SingleBindingAdapter
import app.binding2.AdapterCollectListBinding
import com.cylazo.model.CollectModel
import androidx.viewbinding.ViewBinding

class CollectListAdapter(
    context: Context,
    items: ArrayList<CollectModel>?
) 
    : SingleBindingAdapter<ViewBinding>(AdapterCollectListBinding::inflate) {

    /**
     * A null list yields zero rows, so the !! in onBindItem is reached only when the list is
     * non-null.
     */
    private val items: List<CollectModel>? = items

    override fun onBindItem(binding: ViewBinding, position: Int) {
        val binding = binding as AdapterCollectListBinding
        try {
            // The sentence text is preferred over the word text; with neither present the text
            // is cleared.
            items!![position].let { item ->
                if (item.sentence_entity != null) {
                    binding.value.text = item.sentence_entity?.text
                } else if (item.word_entity != null) {
                    binding.value.text = item.word_entity?.text
                } else {
                    binding.value.text = null
                }
            }
        } catch (ex: Exception) {
            // An exception while binding is printed and leaves the row's earlier text in place.
            ex.printStackTrace()
        }
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }
}
