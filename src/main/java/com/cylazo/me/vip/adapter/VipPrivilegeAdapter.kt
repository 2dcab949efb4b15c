/*
 * Shows a table comparing VIP and ordinary-user privileges: position 0 inflates a separate header
 * layout, and each later position binds one list item. Each item row fills two columns from
 * vipStatus and userStatus. Row backgrounds alternate by position parity, and the last row uses an
 * end drawable instead of a flat colour. The view holder carries whichever binding was inflated,
 * and item binding is skipped when the holder has none.
 */
package com.cylazo.me.vip.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding2.AdapterVipPrivilegeHeadBinding
import app.binding2.VipPrivilegeBinding
import com.cylazo.R
import com.cylazo.me.vip.VipDetailActivity
import com.cylazo.model.VipDetailVipPrivilegeItem
import ui.hide
import ui.show

class VipPrivilegeAdapter(val context:VipDetailActivity,private val list: ArrayList<VipDetailVipPrivilegeItem>) : RecyclerView.Adapter<VipPrivilegeViewHolder>() {

    /**
     * Both row colours are resolved once from resources at construction, using the activity as
     * context.
     */
    private val oddRowColor = ContextCompat.getColor(context, R.color.dy_vip_privilege_1)
    private val evenRowColor = ContextCompat.getColor(context, R.color.dy_vip_privilege_2)

    override fun getItemViewType(position: Int): Int {
        return if (position==0) {
            0
        }else{
            1
        }
    }

    /**
     * View type 0 gets the header binding and every other type the item binding; the holder leaves
     * the other binding null.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VipPrivilegeViewHolder {
        return when {
            viewType==0-> {
                VipPrivilegeViewHolder(headBinding = AdapterVipPrivilegeHeadBinding.inflate(LayoutInflater.from(context), parent, false))
            }
            else -> {
                VipPrivilegeViewHolder(binding = VipPrivilegeBinding.inflate(LayoutInflater.from(context), parent, false))
            }
        }
    }

    override fun getItemCount(): Int {
        // The header adds one row, so the list index is position - 1.
        return list.size+1
    }

    override fun onBindViewHolder(holderView: VipPrivilegeViewHolder, position: Int) {
        // position 0 is the header row
        if (position>0){
            try {
                val item = list[position-1]
                val binding = holderView.binding
                // The item binding is null only for a holder created with the header type, and
                // such a holder is left untouched here.
                if (binding != null) {
                    with(binding){
                        // toString() is used, so a null title shows as the text "null".
                        value.text = item.title.toString()
                        // Status 2 hides the icon and shows the message; the icon is shown first
                        // so a recycled view whose icon was hidden shows it again for 0 and 1.
                        vipImage.show()
                        when (item.vipStatus) {
                            0 -> {
                                vipMessage.hide()
                                vipImage.setImageResource(R.mipmap.enable_n)
                            }
                            1 -> {
                                vipMessage.hide()
                                vipImage.setImageResource(R.mipmap.enable_y)
                            }
                            2 -> {
                                vipMessage.show()
                                vipImage.hide()
                            }
                        }
                        // The user icon is reshown before the status switch for the same recycling
                        // reason as vipImage.
                        userImage.show()
                        when (item.userStatus) {
                            0 -> {
                                userMessage.hide()
                                userImage.setImageResource(R.mipmap.enable_n)
                            }
                            1 -> {
                                userMessage.hide()
                                userImage.setImageResource(R.mipmap.enable_y)
                            }
                            2 -> {
                                userMessage.show()
                                userImage.hide()
                            }
                        }
                        // Parity counts the header: with 3 items, positions 1 and 3 are odd and 2
                        // is even. Position 3 equals itemCount - 1, so it gets vip_privilege_end1
                        // instead of oddRowColor.
                        if (position % 2 == 0) {
                            if (position >= itemCount - 1) {
                                root.setBackgroundResource(R.drawable.vip_privilege_end2)
                            } else {
                                root.setBackgroundColor(evenRowColor)
                            }
                        } else {
                            if (position >= itemCount - 1) {
                                root.setBackgroundResource(R.drawable.vip_privilege_end1)
                            } else {
                                root.setBackgroundColor(oddRowColor)
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                // Binding errors are only printed, and the row keeps its previous content.
                e.printStackTrace()
            }
        }
    }
}
