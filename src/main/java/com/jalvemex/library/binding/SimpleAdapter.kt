/*
 * Keeps a list of items and draws each one through a caller-supplied ViewBinding.
 * onCreateViewHolder calls the inflater lambda with the parent and false, then runs
 * onCreateBinding once for each new holder. onBindViewHolder hands the item at that position to
 * the bind lambda. Every mutator calls notifyDataSetChanged, so the whole list rebinds after any
 * change.
 */
package com.jalvemex.library.binding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding as BaseBinding

class SimpleAdapter<T : Any, VB : BaseBinding>(
    private val bindingInflater: (LayoutInflater, ViewGroup, Boolean) -> VB,
    private val onBindViewHolder: VB.(item: T) -> Unit,
    private val onCreateBinding: VB.() -> Unit = {}
) :
    RecyclerView.Adapter<BindingViewHolder<VB>>() {

    private val items = mutableListOf<T>()

    fun addItem(item: T) {
        items.add(item)
        notifyDataSetChanged()
    }

    fun addItemAt(item: T, index: Int) {
        items.add(index, item)
        notifyDataSetChanged()
    }

    fun addItems(newItems: List<T>) {
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    // Returns the live list, not a copy, so edits made through it show only after a later mutator
    // notifies.
    fun getItems(): MutableList<T> {
        return items
    }

    fun replaceItems(newItems: List<T>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    fun removeItem(item: T) {
        items.remove(item)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: BindingViewHolder<VB>, position: Int) {
        onBindViewHolder.invoke(holder.binding, items[position])
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BindingViewHolder<VB> {
        val inflater = LayoutInflater.from(parent.context)
        return BindingViewHolder(bindingInflater(inflater, parent, false).apply {
            onCreateBinding.invoke(this)
        })
    }
}
