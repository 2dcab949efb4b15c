/*
 * Turns one inflate function into list rows: each new row inflates a binding, lets the subclass
 * ready it once in onBindingCreated and wraps it in a holder; each bind passes that binding and
 * its position to bindItem, which fills it from the subclass's items.
 */
package com.jalvemex.library.binding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * A list adapter whose rows are made from one binding; the subclass keeps its own items.
 */
abstract class BaseBindingAdapter<VB : ViewBinding, T>(
    val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> VB
) : RecyclerView.Adapter<BindingViewHolder<VB>>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<VB> {
        // The parent gives the row its layout params, but false leaves attaching to the
        // RecyclerView.
        val binding = bindingInflater(LayoutInflater.from(parent.context), parent, false)
        onBindingCreated(binding, parent)
        return BindingViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BindingViewHolder<VB>, position: Int) {
        bindItem(holder.binding, position)
    }

    abstract fun bindItem(binding: VB, position: Int)

    /**
     * Empty by default; it runs once per created row, not on each rebind, so only setup that
     * ignores position belongs here.
     */
    open fun onBindingCreated(binding: VB, parent: ViewGroup) {
    }
}
