/*
 * Fills MessageItemBinding rows from items: an entry with unread above zero gets dy_txt_l1 on its
 * title, time and subtitle, otherwise dy_txt_l3. Each bound row also gets its text, formatted
 * time, avatar and a MultiClickListener with its position. items is assigned from outside; while
 * it is null the list has no rows.
 */
package com.cylazo.message.adapter

import androidx.viewbinding.ViewBinding
import android.content.Context
import app.adapter.SingleBindingAdapter
import app.binding2.MessageItemBinding
import com.cylazo.R
import com.cylazo.ai.adapter.MultiClickListener
import com.cylazo.ext.loadAvatar as loadUserAvatar
import com.cylazo.model.MessageModel
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import app.ui3.setTextColorRes as applyTextColor

class MessageAdapter(val context: Context)  : SingleBindingAdapter<ViewBinding>(  MessageItemBinding::inflate) {

    val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ENGLISH)
    var items: ArrayList<MessageModel>? = null

    override fun onBindItem(binding: ViewBinding, position: Int) {
        binding as MessageItemBinding
        // A failure such as a position past the end of items is only printed; the row's views then
        // keep whatever they last showed.
        try {
            val item = items?.get(position)
            item?.let {
                // Both colour branches set all three views, so a recycled row never keeps the
                // other state's colours.
                if (it.unread > 0) {
                    binding.title.applyTextColor(R.color.dy_txt_l1)
                    binding.time.applyTextColor(R.color.dy_txt_l1)
                    binding.subTitle.applyTextColor(R.color.dy_txt_l1)
                } else {
                    binding.title.applyTextColor(R.color.dy_txt_l3)
                    binding.time.applyTextColor(R.color.dy_txt_l3)
                    binding.subTitle.applyTextColor(R.color.dy_txt_l3)
                }
                binding.title.text = it.title
                // Timestamps are in seconds
                binding.time.text = dateFormat.format(Date(it.timestamp * 1000))
                binding.subTitle.text = it.subtitle
                binding.avatar.loadUserAvatar(it.icon)
                binding.root.setOnClickListener(MultiClickListener(it, this, position, 19))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }
}
