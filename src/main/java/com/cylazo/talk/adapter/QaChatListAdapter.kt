/*
 * Binds Q&A chat messages into list rows, each showing a time label, the moment's content, the
 * last message's content and a click listener built from the item. Data comes in through setData,
 * which replaces the list, or addData, which appends to it. Both end in one full refresh.
 * onBindItem reads the row by position, and bindTime compares the row's formatted time with the
 * row above it, so a run of messages with the same time shows the label only on the first.
 */
package com.cylazo.talk.adapter

import app.adapter.SingleBindingAdapter
import android.widget.TextView
import app.binding2.QaChatListItemBinding
import com.cylazo.course.template.ActionClickListener
import com.cylazo.model.ChatMessageListModel
import com.cylazo.util.DateFormatUtil
import ui.hide
import app.ui3.setTextOrHide
import androidx.viewbinding.ViewBinding

class QaChatListAdapter(
) : SingleBindingAdapter<ViewBinding>(QaChatListItemBinding::inflate) {

    val items = arrayListOf<ChatMessageListModel>()

    override fun onBindItem(binding: ViewBinding, position: Int) {
        // The cast and every step below sit inside the try, so a failure on one row is printed and
        // leaves that row partly bound rather than crashing the list.
        val itemBinding = binding as QaChatListItemBinding
        try {
            val item = items[position]
            bindTime(item, position, itemBinding.qaChatListTimeView)
            // A missing moment or content shows an empty string, so a recycled row never keeps old
            // text.
            itemBinding.qaChatListContentView.setText(
                item.moment?.content ?: ""
            )
            itemBinding.qaChatListSubContentView.setTextOrHide(item.lastMessage?.data_json?.content)
            itemBinding.root.setOnClickListener(ActionClickListener(item, 21))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /** A further page of Q&A chats (the list's paged answer, ApiCallbackAdapter 4). */
    fun addData(list: List<*>) {
        // Elements that are not ChatMessageListModel, including nulls, are skipped, so the raw
        // list can hold anything.
        list.forEach { if (it is ChatMessageListModel) items.add(it) }
        notifyDataSetChanged()
    }

    /** The first page: the chats are replaced by [list]. */
    fun setData(list: List<*>) {
        // Clearing first and then reusing addData means a first page triggers only one
        // notifyDataSetChanged.
        items.clear()
        addData(list)
    }

    // Shows the time only when it differs from the previous item's time.
    fun bindTime(model: ChatMessageListModel, position: Int, view: TextView) {
        val text = DateFormatUtil.dateFormat
        // A null created_at is formatted as 0. For example, two rows both formatting to "10:05"
        // show the label on the first row and hide it on the second.
        val time = DateFormatUtil.formatTime(view.context, model.created_at ?: 0)
        if (position > 0) {
            val temp = DateFormatUtil.formatTime(view.context, items[position - 1].created_at ?: 0)
            if (time != temp) {
                view.setTextOrHide(time)
            } else {
                view.hide()
            }
        } else {
            view.setTextOrHide(time)
        }
    }
}
