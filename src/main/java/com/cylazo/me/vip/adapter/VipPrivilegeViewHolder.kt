/*
 * Holds either a header or an item binding; the root view comes from the item binding when
 * present, otherwise from the header, and passing neither throws NullPointerException.
 */
package com.cylazo.me.vip.adapter

import androidx.recyclerview.widget.RecyclerView
import app.binding2.AdapterVipPrivilegeHeadBinding
import app.binding2.VipPrivilegeBinding

class VipPrivilegeViewHolder(headBinding: AdapterVipPrivilegeHeadBinding? = null, val binding: VipPrivilegeBinding? = null) : RecyclerView.ViewHolder((binding?.root ?: headBinding?.root)!!)
