package com.cylazo.talk.adapter

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * Holds a binding of type ViewBinding and uses its root as the item view.
 */
class ViewsInfoHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)
