/*
 * Wraps one RecyclerView row built from either of two view bindings, using the first one given as
 * the row's view.
 */
package com.cylazo.ailesson.adapter

import androidx.recyclerview.widget.RecyclerView
import app.binding2.SparringChatFinishedBinding
import app.binding2.SparringChatItemBinding

/**
 * At least one binding must be non-null; binding's root wins when both are given, and passing
 * neither throws at construction.
 */
class LessonItemViewHolder(
    val binding: SparringChatItemBinding? = null,
    val secondaryBinding: SparringChatFinishedBinding? = null
) : RecyclerView.ViewHolder(binding?.root ?: secondaryBinding?.root!!)
