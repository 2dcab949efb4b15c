/*
 * Puts a privilege item binding or a head binding into a RecyclerView holder; the item's root
 * wins, and one binding must be non-null.
 */
package com.cylazo.me.vip.adapter

import androidx.recyclerview.widget.RecyclerView
import app.binding2.ChaoPrivilegeHeadBinding
import app.binding2.ChaoPrivilegeItemBinding

class BindingViewHolder(
  headBinding: ChaoPrivilegeHeadBinding? = null,
  val binding: ChaoPrivilegeItemBinding? = null
) : RecyclerView.ViewHolder(binding?.root ?: headBinding?.root!!) {

}
