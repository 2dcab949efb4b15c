/*
 * Fills one row per purchase order. Each entry in orders is cast to Order, and its status picks
 * the color of the status text. Its title, creation time, status label and amount fill the row's
 * text views. While showDetails is true, only the first row's content area is expanded. The arrow
 * icon follows whatever visibility the content ends up with, and a tap on the header goes to
 * ClickDispatchListener with code 26, this adapter and the row binding. Any exception, including
 * an entry that is not an Order, is printed and leaves the row as far as it got bound.
 */
package com.cylazo.me.vip.adapter

import app.adapter.SingleBindingAdapter
import app.binding2.PurchaseHistoryBinding
import com.cylazo.R
import com.cylazo.discover2.adapter.ClickDispatchListener
import com.cylazo.me.vip.PurchaseHistoryActivity
import com.cylazo.model.Order
import ui.ViewUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class PurchaseHistoryAdapter(context: PurchaseHistoryActivity) :
    SingleBindingAdapter<PurchaseHistoryBinding>(PurchaseHistoryBinding::inflate) {

    var isSelected = false
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)//格式化时间

    val orders: ArrayList<Any> = ArrayList()
    var showDetails = true
    val duration: Long = 200
    override fun getItemCount(): Int {
        return orders.size
    }
    override fun onBindItem(binding: PurchaseHistoryBinding, position: Int) {
        try {
            val item = orders[position]

            item as Order
                // Statuses 3, 5 and 4 each get their own color, and every other status falls back
                // to the default text color.
                when (item.status) {
                    3 -> {
                        ViewUtils.setTextColorRes(binding.orderStatus, R.color.txt_pay_success)
                    }
                    5 -> {
                        ViewUtils.setTextColorRes(binding.orderStatus, R.color.txt_pay_back)
                    }
                    4 -> {
                        ViewUtils.setTextColorRes(binding.orderStatus, R.color.txt_pay_error)
                    }
                    else -> {
                        ViewUtils.setTextColorRes(binding.orderStatus, R.color.dy_txt_l1)
                    }
                }

                binding.order.text = item.title
                binding.orderName.text = item.title
                // created_at holds seconds, so it is multiplied by 1000 to get the milliseconds
                // Date expects, then formatted in the device's default time zone.
                binding.orderTime.text = dateFormat.format(Date(item.created_at * 1000))
                binding.orderStatus.text = item.statusLabel
                // Currency and amount are joined with no space, so "$" and 9.99 show as "$9.99".
                binding.orderAmount.text = "${item.currency}${item.amount}"

                // When showDetails is false, content visibility is left as it is, so a recycled
                // row keeps the state it had before.
                if (showDetails) {
                    if (position == 0) {
                        ViewUtils.show(binding.content)
                    } else {
                        ViewUtils.hide(binding.content)
                    }
                }

                // Runs after the visibility decision so the arrow matches the content's final
                // state.
                if (ViewUtils.isVisible(binding.content)) {
                    binding.openView.setImageResource(R.mipmap.jt_top)
                } else {
                    binding.openView.setImageResource(R.mipmap.jt_bottom)
                }

                binding.head.setOnClickListener(ClickDispatchListener(26,this,binding))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }
