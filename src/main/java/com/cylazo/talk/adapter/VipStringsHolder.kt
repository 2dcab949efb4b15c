/*
 * Binds a list of view records, each showing a user's avatar, nationality image, name, last time,
 * count and one badge. Rows are grouped under labels from dateGroupLabel. A row shows its label
 * only when it differs from the previous row's, so records must arrive ordered by group for each
 * group to get one header. The context is captured in onBindingCreated, and the lazy labels read
 * from it, so they need a binding created first. Timestamps are in seconds and multiplied by 1000
 * before formatting.
 */
package com.cylazo.talk.adapter

import android.content.Context
import android.view.ViewGroup
import app.adapter.SingleBindingAdapter
import app.binding2.AdapterViewRecordBinding
import ui.hide
import app.ui3.setHtmlText
import app.ui3.setTextOrHide
import app.ui3.setVisibleOrGone
import ui.show
import com.cylazo.R
import com.cylazo.ext.loadImage
import com.cylazo.ext.loadAvatar as loadUserAvatar
import com.cylazo.medal.adapter.ActionClickListener
import com.cylazo.model.TalkViewRecordModel
import androidx.viewbinding.ViewBinding as Binding
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class VipStringsHolder : SingleBindingAdapter<Binding>(AdapterViewRecordBinding::inflate) {
    lateinit var context: Context
    val records = ArrayList<TalkViewRecordModel>()
    /**
     * These formats use the device's default time zone, with English locale digits.
     */
    private val timeFormat = SimpleDateFormat("HH:mm", Locale.ENGLISH)
    private val dayFormat = SimpleDateFormat("MM/dd", Locale.ENGLISH)
    private val yearFormat = SimpleDateFormat("yyyy/MM/dd", Locale.ENGLISH)
    /**
     * today is worked out again each time it is read.
     */
    private val today get() = yearFormat.format(Date())
    /**
     * The first read needs the context from onBindingCreated; before that, the lateinit property
     * throws.
     */
    private val countFormat by lazy { context.getString(R.string.vip_time_count) }
    private val todayLabel by lazy { context.getString(R.string.Today) }
    private val monthLabel by lazy { context.getString(R.string.vip_months) }
    private val halfYearLabel by lazy { context.getString(R.string.vip_halfyear) }

    override fun onBindingCreated(binding: Binding, parent: ViewGroup) {
        binding as AdapterViewRecordBinding
        context = parent.context
    }

    override fun onBindItem(binding: Binding, position: Int) {
        binding as AdapterViewRecordBinding
        // Any exception while binding, such as a position past the list's end, is printed, and the
        // row stays partly bound.
        try {
            val item = records[position]
            binding.viewRecordAvatarView.loadUserAvatar(item.user?.avatar)
            if (item.user?.nationality_image.isNullOrEmpty()) {
                binding.viewRecordNationality.hide()
            } else {
                binding.viewRecordNationality.show()
                binding.viewRecordNationality.loadImage(item.user?.nationality_image, 0, 0)
            }
            binding.viewRecordAvatarView.setOnClickListener(ActionClickListener(23, this, item))
            binding.viewRecordNameView.text = item.user?.nickname
            binding.viewRecordTimeView.text = formatTime(item.last_at ?: 0, item.dataType)
            // The count, 0 when missing, is wrapped in a blue font tag, put into countFormat and
            // rendered as HTML.
            binding.viewRecordCountView.setHtmlText(
                    String.format(countFormat, "<font color='#19B0F8'>${item.num ?: 0}</font>")
            )
            // The VIP badge shows only when vip is 1 and is_chao is not 1, so it never appears
            // together with the chao badge.
            binding.viewRecordVipView.setVisibleOrGone(item.user?.vip == 1 && item.user?.is_chao != 1)
            binding.viewRecordChaoView.setVisibleOrGone(item.user?.is_chao == 1)
            binding.viewRecordMedalView.showMedals(item.user?.uid ?: "", item.user?.medals, width = 22)
            val dataGroupLabel = dateGroupLabel(item)
            // The first row has no previous row to compare with, so it shows its own label.
            if (position == 0) {
                binding.viewRecordTypeView.setTextOrHide(dataGroupLabel)
                return
            }
            // Recomputes the previous row's label. Two "week" records both last seen today both
            // give the Today label, so the second row hides its header.
            if (dateGroupLabel(records[position - 1]) == dataGroupLabel) {
                binding.viewRecordTypeView.hide()
            } else {
                binding.viewRecordTypeView.setTextOrHide(dataGroupLabel)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun formatTime(timestamp: Long, dataType: String?): String {
        // Zero, negative or missing timestamps give empty text.
        if (timestamp <= 0) return ""

        try {
            val currentTime = System.currentTimeMillis() / 1000
            val diff = currentTime - timestamp
            // Timestamps later than now also give empty text.
            if (diff < 0) {
                return ""
            }

            // "week" records show only the clock time as HH:mm. Others show MM/dd when under 365
            // days old (31,536,000 seconds), and yyyy/MM/dd when older.
            if (dataType == "week") return timeFormat.format(Date(timestamp * 1000))
            return if (diff < 86400 * 365L) {
                dayFormat.format(Date(timestamp * 1000))
            } else {
                yearFormat.format(Date(timestamp * 1000))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }

    // section header shown above the first record of each group
    fun dateGroupLabel(item: TalkViewRecordModel): String {
        return when (item.dataType) {
            "month" -> monthLabel
            "halfYear" -> halfYearLabel
            "week" -> {
                val todayTimestamp = System.currentTimeMillis() / 1000
                // A week label needs a last_at before now and a positive date_at. last_at decides
                // whether the record counts as today, while date_at supplies the MM/dd text shown
                // otherwise.
                if (todayTimestamp - (item.last_at ?: 0) > 0 && (item.date_at ?: 0) > 0) {
                    val time = (item.last_at ?: 0) * 1000
                    // DateFormat.format accepts a Number, so the milliseconds value is formatted
                    // as a date here.
                    val date = yearFormat.format(time)
                    // Both sides are full yyyy/MM/dd strings, so only the same calendar day
                    // matches, not merely the same month and day.
                    if (today == date) {
                        todayLabel
                    } else {
                        dayFormat.format(Date((item.date_at ?: 0) * 1000))
                    }
                } else {
                    ""
                }
            }
            else -> ""
        }
    }

    override fun getItemCount(): Int {
        return records.size
    }
}
