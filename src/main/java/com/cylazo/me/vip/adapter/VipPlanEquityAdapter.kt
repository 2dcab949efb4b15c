package com.cylazo.me.vip.adapter

import android.content.Context
import com.jalvemex.library.binding.BaseBindingAdapter
import com.cylazo.R
import com.cylazo.model.VipDetailVipPrivilegeItem
import app.binding2.VipPlanEquityBinding as AdapterVipPlanEquityBinding
import java.util.ArrayList

class VipPlanEquityAdapter(
    private var context: Context,
    private val privileges: ArrayList<VipDetailVipPrivilegeItem>?
) : BaseBindingAdapter<AdapterVipPlanEquityBinding, VipDetailVipPrivilegeItem>(AdapterVipPlanEquityBinding::inflate){

    /**
     * Read once at construction, so the text does not change if the locale changes later.
     */
    private val vipText: String = context.getString(R.string.string_vip_vip)

    /**
     * Fills two columns, the VIP column and the default column, from vipStatus and userStatus.
     * Only the values 0, 1 and 2 are handled. Any other value leaves that column with whatever a
     * recycled view last showed.
     */
    override fun bindItem(binding: AdapterVipPlanEquityBinding, position: Int) {
        try {
            val item = privileges?.get(position) ?: return
            when(item.vipStatus) {
                0 -> {
                    binding.vipPlanEquityVip.text = item.title ?: ""
                    binding.vipPlanEquityVipIcon.setImageResource(R.mipmap.icon_vip_equity_on)
                }
                1 -> {
                    binding.vipPlanEquityVip.text = item.title ?: ""
                    binding.vipPlanEquityVipIcon.setImageResource(R.mipmap.icon_vip_equity_on0)
                }
                2 -> {
                    // Status 2 shows the shared VIP string in place of the item title.
                    binding.vipPlanEquityVip.text = vipText
                    binding.vipPlanEquityVipIcon.setImageResource(R.mipmap.icon_vip_equity_on0)
                }
            }
            when(item.userStatus) {
                0 -> {
                    // The default column uses the "off" icon for statuses 1 and 2, while the VIP
                    // column uses "on0" for those same statuses.
                    binding.vipPlanEquityDefault.text = item.title ?: ""
                    binding.vipPlanEquityDefaultIcon.setImageResource(R.mipmap.icon_vip_equity_on)
                }
                1 -> {
                    binding.vipPlanEquityDefault.text = item.title ?: ""
                    binding.vipPlanEquityDefaultIcon.setImageResource(R.mipmap.icon_vip_equity_off)
                }
                2 -> {
                    binding.vipPlanEquityDefault.text = vipText
                    binding.vipPlanEquityDefaultIcon.setImageResource(R.mipmap.icon_vip_equity_off)
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    override fun getItemCount(): Int {
        return privileges?.size ?: 0
    }

}
