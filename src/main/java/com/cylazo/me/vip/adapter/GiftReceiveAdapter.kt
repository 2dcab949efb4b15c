/*
 * Shows a list of received gift records, one row per record, with the sender's avatar, badges,
 * name, medals, count and time. addItems appends to the private list and replaceItems clears it
 * first, and both redraw every row. bindItem reads from the same list that getItemCount sizes, so
 * the two stay in step. Tapping an avatar opens UserDataActivity for that record's user.
 */
package com.cylazo.me.vip.adapter

import android.graphics.Color
import android.view.View
import com.jalvemex.library.binding.BaseBindingAdapter
import ui.hide as gone
import ui.openActivity as launchActivity
import com.cylazo.ext.startActivityWithExtra as launchActivity
import com.cylazo.ext.startActivityWithBundle as launchActivity
import app.ui3.setTextColorRes
import ui.show
import com.cylazo.R
import com.cylazo.ext.loadImage
import com.cylazo.me.UserDataActivity
import com.cylazo.model.TalkGiftRecord
import app.binding2.GiftReceiveItemBinding as GiftReceiveBinding
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class GiftReceiveAdapter : BaseBindingAdapter<GiftReceiveBinding, TalkGiftRecord>(GiftReceiveBinding::inflate) {

    private val highlightColor = Color.parseColor("#FEAC2B")
    /**
     * Formats in the device's default time zone, and one instance is shared by all rows.
     */
    private val dateFormat = SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.ENGLISH)
    private val items = ArrayList<TalkGiftRecord>()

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

    private fun openUserProfile(record: TalkGiftRecord, view: View) {
        // Nothing opens when the record has no user or the user has no uid.
        val uid = record.user?.uid ?: return
        view.context.launchActivity(
            UserDataActivity::class.java,
            "tid",
            uid.toString()
        )
    }

    override fun bindItem(binding: GiftReceiveBinding, position: Int) {
        try {
            val record = items[position]

            binding.giftReceiveAvatar.loadImage(record.user?.avatar)
            // Every branch sets both badges and the name colour, so nothing from a row bound
            // earlier with another record stays on screen.
            when {
                // is_chao is checked first, so a user with both flags set shows only the chao
                // badge.
                record.user?.is_chao == 1 -> {
                    binding.giftReceiveChaoView.show()
                    binding.giftReceiveVip.gone()
                    binding.giftReceiveNameView.setTextColor(highlightColor)
                }

                record.user?.vip == 1 -> {
                    binding.giftReceiveVip.show()
                    binding.giftReceiveChaoView.gone()
                    binding.giftReceiveNameView.setTextColor(highlightColor)
                }

                else -> {
                    binding.giftReceiveVip.gone()
                    binding.giftReceiveChaoView.gone()
                    binding.giftReceiveNameView.setTextColorRes(R.color.gray2)
                }
            }
            binding.giftReceiveNameView.text = record.user?.nickname.orEmpty()
            binding.giftReceiveMedalLayout.showMedals(
                record.user?.uid.orEmpty(),
                record.user?.medals,
                width = 20
            )

            binding.giftReceiveNumView.text = "x${record.num}"
            // created_at is in seconds
            val stamp = record.created_at ?: 0L
            // Seconds become milliseconds: a stamp of 60 gives Date(60000), and a missing or zero
            // stamp shows no time.
            if (stamp > 0L) {
                binding.giftReceiveTimeView.text = dateFormat.format(Date(stamp * 1000))
            } else {
                binding.giftReceiveTimeView.text = ""
            }

            binding.giftReceiveAvatar.setOnClickListener {
                openUserProfile(record, it)
            }
        } catch (e: Exception) {
            // Any failure while binding, such as a position past the list's end, is only printed,
            // and the row stays as far as it was filled.
            e.printStackTrace()
        }
    }

    override fun getItemCount(): Int = items.size
}
