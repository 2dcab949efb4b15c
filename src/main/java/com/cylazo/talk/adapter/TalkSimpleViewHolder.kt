package com.cylazo.talk.adapter

import androidx.recyclerview.widget.RecyclerView

/**
 * Plain holder exposing the binding whose root is the row view.
 */
class TalkSimpleViewHolder(val binding: f5.a_2): RecyclerView.ViewHolder(binding.root)
