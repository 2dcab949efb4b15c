/*
 * Keeps the row's binding alongside the view holder built on its root.
 */
package com.cylazo.talk.adapter

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

class QAnswerHolder(val binding: ViewBinding) :  RecyclerView.ViewHolder(binding.root)
