/*
 * Shows a list of view records, one row per record, with the viewer's avatar, flag, name, badges,
 * medals, a view count with the number in blue, and a time string. Tapping the avatar opens
 * UserDataActivity with the uid under "tid". Items live in the adapter's own list, filled by
 * replaceItems or addItems, and either call redraws the whole list. A row shows its group label
 * from dateLabel only when it is the first row or its label differs from the row above, so items
 * must arrive sorted by group.
 */
package com.cylazo.talk.adapter

import android.content.Context
import android.view.ViewGroup
import com.jalvemex.library.binding.BaseBindingAdapter
import ui.hide as gone
import ui.openActivity
import com.cylazo.ext.startActivityWithExtra as openActivity
import com.cylazo.ext.startActivityWithBundle as openActivity
import app.ui3.setHtmlText
import app.ui3.setTextOrHide as setTextOrGone
import ui.show as visible
import app.ui3.setVisibleOrGone as visibleIf
import com.cylazo.R
import app.binding2.AdapterViewRecordBinding
import com.cylazo.ext.loadAvatar
import com.cylazo.ext.loadImage
import com.cylazo.me.UserDataActivity
import com.cylazo.model.TalkViewRecordModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ViewListAdapter: BaseBindingAdapter<AdapterViewRecordBinding, TalkViewRecordModel>(
    {layoutInflater, parent, attachToParent ->
        AdapterViewRecordBinding.inflate(layoutInflater, parent, attachToParent)
    }
) {

    // Null until the first binding is created. The lazy strings below read it once, so any read
    // before then would keep "" for good.
    private var context: Context? = null
    private val items: ArrayList<TalkViewRecordModel> = arrayListOf()
    private val timeFormat = SimpleDateFormat("HH:mm", Locale.ENGLISH)
    private val monthDayFormat = SimpleDateFormat("MM/dd", Locale.ENGLISH)
    private val yearFormat = SimpleDateFormat("yyyy/MM/dd", Locale.ENGLISH)
    // Today is worked out again each time it is read.
    private val today get() = yearFormat.format(Date())

    private val numFormat by lazy {
        context?.getString(R.string.talk_view_num_format) ?: ""
    }
    private val timeTodayText by lazy {
        context?.getString(R.string.talk_view_time_today) ?: ""
    }
    private val timeMonthText by lazy {
        context?.getString(R.string.talk_view_time_month) ?: ""
    }
    private val timeHalfYearText by lazy {
        context?.getString(R.string.talk_view_time_half_year) ?: ""
    }

    override fun onBindingCreated(binding: AdapterViewRecordBinding, parent: ViewGroup) {
        context = parent.context
    }

    override fun bindItem(binding: AdapterViewRecordBinding, position: Int) {
        try {
            val item = items[position]
            binding.viewRecordAvatarView.loadAvatar(item.user?.avatar)
            val nationalityImage = item.user?.nationality_image
            if (nationalityImage.isNullOrEmpty()) {
                binding.viewRecordNationality.gone()
            } else {
                binding.viewRecordNationality.visible()
                binding.viewRecordNationality.loadImage(item.user?.nationality_image)
            }
            binding.viewRecordAvatarView.setOnClickListener {
                context?.openActivity(UserDataActivity::class.java, "tid", item.user?.uid ?: "")
            }
            binding.viewRecordNameView.text = item.user?.nickname
            // last_at is in seconds; a null value becomes 0, which formatTime turns into "".
            binding.viewRecordTimeView.text = formatTime(item.last_at ?: 0L, item.dataType)
            binding.viewRecordCountView.setHtmlText(
                String.format(
                    numFormat,
                    "<font color='#19B0F8'>${item.num ?: 0}</font>"
                )
            )
            // The VIP badge is hidden whenever the chao badge is shown.
            binding.viewRecordVipView.visibleIf(item.user?.vip == 1 && item.user?.is_chao != 1)
            binding.viewRecordChaoView.visibleIf(item.user?.is_chao == 1)
            binding.viewRecordMedalView.showMedals(item.user?.uid ?: "", item.user?.medals, width = 22)

            val label = dateLabel(item)
            binding.viewRecordTypeView.run {
                // The previous item's label is recomputed on every bind, so a label change in one
                // item regroups its neighbours only after they are rebound.
                if (position == 0 || dateLabel(items[position - 1]) != label) {
                    this.setTextOrGone(label)
                } else {
                    this.gone()
                }
            }

        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    // A null list leaves the adapter empty but still triggers a redraw.
    fun replaceItems(list: ArrayList<TalkViewRecordModel>?) {
        items.clear()
        addItems(list)
    }

    fun addItems(list: ArrayList<TalkViewRecordModel>?) {
        if (list != null) {
            items.addAll(list)
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    // timestamp is in seconds. "week" items always give HH:mm. Otherwise an elapsed time of
    // 40,000,000 s gives yyyy/MM/dd, and 1,000 s gives MM/dd.
    private fun formatTime(timestamp: Long, type: String?): String {
        if (timestamp <= 0) return ""
        return try {
            val elapsed = System.currentTimeMillis() / 1000 - timestamp
            // A timestamp in the future gives an empty string rather than a date.
            if (elapsed < 0) return ""
            if (type == "week") {
                timeFormat.format(Date(timestamp * 1000))
            } else if (elapsed >= 31536000) {
                yearFormat.format(Date(timestamp * 1000))
            } else {
                monthDayFormat.format(Date(timestamp * 1000))
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
            ""
        }
    }

    private fun dateLabel(item: TalkViewRecordModel): String {
        return when (item.dataType) {
            "week" -> {
                val start = item.date_at ?: 0L
                // Needs last_at in the past and a positive date_at. The label is the today text
                // when last_at falls on today's date, else date_at as MM/dd.
                if (((System.currentTimeMillis() / 1000) - (item.last_at ?: 0L)) > 0 && start > 0) {
                    // Formats the millisecond Long directly, because DateFormat.format accepts a
                    // Number.
                    val date = yearFormat.format((item.last_at ?: 0L) * 1000)
                    if (today == date) {
                        timeTodayText
                    } else {
                        monthDayFormat.format(Date(start * 1000L))
                    }
                } else {
                    // an entry that cannot be placed in the week loses its group label
                    ""
                }
            }
            "month" -> {
                timeMonthText
            }
            "halfYear" -> {
                timeHalfYearText
            }
            else -> {
                ""
            }
        }
    }

}
