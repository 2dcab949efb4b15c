/*
 * Shows a list of sent gift records, each row with the gift's animated icon, name, count, optional
 * recipient and time. addItems appends and replaceItems clears first, and both redraw every row.
 * bindItem reads from the same private list that getItemCount sizes. A row tap passes its record
 * to the itemClick callback and then redraws the list.
 */
package com.cylazo.me.vip.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.jalvemex.library.binding.BaseBindingAdapter
import ui.hide as gone
import ui.show
import com.cylazo.ext.loadImage
import com.cylazo.ext.loadLottieAnimation as loadLottie
import com.cylazo.model.TalkGiftRecord
import app.binding2.GiftSendItemBinding as GiftSendBinding
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class GiftSendAdapter(
    private val itemClick: (TalkGiftRecord) -> Unit = {}
) : BaseBindingAdapter<GiftSendBinding, TalkGiftRecord>(GiftSendBinding::inflate) {

    private val dateFormat = SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.ENGLISH)
    private val items = ArrayList<TalkGiftRecord>()

    /** The list's context (its parent's), known once the first row is made. */
    lateinit var context: Context

    override fun onBindingCreated(binding: GiftSendBinding, parent: ViewGroup) {
        // Set each time a row's binding is made, so reading context before the first row exists
        // throws UninitializedPropertyAccessException.
        context = parent.context
    }

    fun addItems(items: ArrayList<TalkGiftRecord>) {
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    fun replaceItems(items: ArrayList<TalkGiftRecord>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    fun getLastId(): String? = items.lastOrNull()?.id

    private fun onRecordClick(record: TalkGiftRecord, view: View) {
        itemClick.invoke(record)
        // Runs after the callback so any change it made to the records shows in every row.
        notifyDataSetChanged()
    }

    override fun bindItem(binding: GiftSendBinding, position: Int) {
        try {
            val record = items[position]

            binding.giftRecordIconView.loadLottie(record.gift?.icon)
            binding.giftRecordNameView.text = record.gift?.name.orEmpty()
            binding.giftRecordNumView.text = "x${record.num}"

            // Both branches set the layout's visibility, so a row without a recipient never keeps
            // one shown from another record.
            if (record.targetUser == null) {
                binding.giftRecordToLayout.gone()
            } else {
                binding.giftRecordToLayout.show()
                binding.giftRecordToAvatarView.loadImage(record.targetUser?.avatar)
                binding.giftRecordToNameView.text = record.targetUser?.nickname.orEmpty()
            }

            // created_at is in seconds
            val stamp = record.created_at ?: 0L
            // A stamp of 90 seconds becomes Date(90000) in milliseconds, and a missing or zero
            // stamp leaves the time blank.
            if (stamp > 0L) {
                binding.giftRecordTimeView.text = dateFormat.format(Date(stamp * 1000))
            } else {
                binding.giftRecordTimeView.text = ""
            }

            binding.root.setOnClickListener {
                onRecordClick(record, it)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun getItemCount(): Int = items.size
}
