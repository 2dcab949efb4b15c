package com.cylazo.talk.adapter

import androidx.recyclerview.widget.RecyclerView

/**
 * Holds a generic view binding and uses its root as the row view.
 */
class TalkBindingViewHolder(val binding: f5.a_2): RecyclerView.ViewHolder(binding.root)
