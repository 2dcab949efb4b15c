/*
 * Holds either a header or an item binding; the item root wins, and passing neither throws
 * NullPointerException.
 */
package com.cylazo.me.vip.adapter

import androidx.recyclerview.widget.RecyclerView
import app.binding2.ChaoTxHeadBinding
import app.binding2.ChaoTxItemBinding

class ChaoTxViewHolder(
    val headBinding: ChaoTxHeadBinding? = null,
    val itemBinding: ChaoTxItemBinding? = null
) : RecyclerView.ViewHolder((itemBinding?.root ?: headBinding?.root)!!)
