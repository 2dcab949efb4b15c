/*
 * Works like SimpleAdapter, but also passes the adapter position to the bind lambda so a row can
 * vary with its index. It offers only appending and direct list access. New holders get the
 * inflater lambda with the parent and false, and onCreateBinding runs once per holder.
 */
package com.jalvemex.library.binding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding as BaseBinding

class SimplePositionAdapter<T : Any, VB : BaseBinding>(
    private val bindingInflater: (LayoutInflater, ViewGroup, Boolean) -> VB,
    private val onBindViewHolder: VB.(item: T, position: Int) -> Unit,
    private val onCreateBinding: VB.() -> Unit = {}
) :
    RecyclerView.Adapter<BindingViewHolder<VB>>() {

    private val items = mutableListOf<T>()

    fun addItems(newItems: List<T>) {
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    // Returns the live list, so edits made through it need a separate notify call before they
    // appear.
    fun getItems(): MutableList<T> {
        return items
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: BindingViewHolder<VB>, position: Int) {
        onBindViewHolder.invoke(holder.binding, items[position], position)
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
