/*
 * Binds each VIP privilege item into a row that shows the item's icon and its text, using the
 * binding-based adapter base class.
 */
package com.cylazo.me.vip.adapter

import android.content.Context
import com.jalvemex.library.binding.BaseBindingAdapter
import app.ui3.setTextOrHide as setTextSafely
import app.binding2.AdapterVipPrivilegeItemBinding
import com.cylazo.ext.loadImage as showImage
import com.cylazo.ext.withRtlMark as toDisplayText
import com.cylazo.model.VipEntityItem
import java.util.ArrayList

class VipPrivilegeItemAdapter(private var context: Context, private val list:ArrayList<VipEntityItem>): BaseBindingAdapter<AdapterVipPrivilegeItemBinding, VipEntityItem>(AdapterVipPrivilegeItemBinding::inflate) {

    override fun getItemCount(): Int {
        return list.size
    }

    override fun bindItem(binding: AdapterVipPrivilegeItemBinding, position: Int) {
        // Any exception while binding is printed and swallowed, so the row keeps whatever it
        // showed before.
        try {
            // The row count and this lookup both read the same list held here, so every position
            // below the count maps to one item.
            val item = list[position]
            binding.icon.showImage(item.icon)
            binding.value.setTextSafely(item.text?.toDisplayText())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
