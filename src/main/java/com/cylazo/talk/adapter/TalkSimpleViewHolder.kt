/*
 * Gives a RecyclerView row holder its binding, rooted at the binding's view.
 */
package com.cylazo.talk.adapter

import androidx.recyclerview.widget.RecyclerView

class TalkSimpleViewHolder(val binding: androidx.viewbinding.ViewBinding): RecyclerView.ViewHolder(binding.root)
