/*
 * Holds any view binding for a moment feed row, using its root as the item view.
 */
package com.cylazo.talk.adapter

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

class MomentViewHolder(val binding : ViewBinding) : RecyclerView.ViewHolder(binding.root)
