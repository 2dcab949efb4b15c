package com.cylazo.talk.adapter

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding as a_2

/**
 * Holds a binding of type a_2 and uses its root as the item view.
 */
class ViewsInfoHolder(val binding: a_2) : RecyclerView.ViewHolder(binding.root)
