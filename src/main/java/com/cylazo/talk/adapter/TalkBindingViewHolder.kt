/*
 * Gives an adapter's row holder direct access to its view binding.
 */
package com.cylazo.talk.adapter

import androidx.recyclerview.widget.RecyclerView

class TalkBindingViewHolder(val binding: androidx.viewbinding.ViewBinding): RecyclerView.ViewHolder(binding.root)
