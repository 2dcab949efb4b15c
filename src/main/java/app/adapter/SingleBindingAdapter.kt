/*
 * Base adapter for one typed row layout: onCreateViewHolder inflates a VB, lets subclasses run
 * onBindingCreated once on it, and wraps it in a SingleBindingHolder; onBindViewHolder passes that
 * VB and the position to onBindItem. Subclasses still supply getItemCount.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

abstract class SingleBindingAdapter<VB : ViewBinding>(
    val bindingInflater: (LayoutInflater, ViewGroup, Boolean) -> VB
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = bindingInflater(inflater, parent, false)
        onBindingCreated(binding, parent)
        return SingleBindingHolder(binding)
    }

    abstract fun onBindItem(binding: VB, position: Int)

    open fun onBindingCreated(binding: VB, parent: ViewGroup) {
    }

    final override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as SingleBindingHolder
        // Holds because every holder this adapter creates wraps a binding from bindingInflater,
        // which returns VB.
        @Suppress("UNCHECKED_CAST")
        onBindItem(viewHolder.binding as VB, position)
    }
}
