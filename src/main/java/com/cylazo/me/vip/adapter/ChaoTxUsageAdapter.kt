/*
 * Shows a list of usage records below one header row: position 0 is the header (view type 1) and
 * each later position p shows usages[p - 1] (view type 0). onCreateViewHolder inflates the
 * matching binding and widens the header's animation and image views on tablets. onBindViewHolder
 * then either hands the header binding to UserSync.withUser inside a SwitchCallback, or writes
 * title, amount and day into an item row. usages and userInfo are public; the adapter reads usages
 * but never changes it.
 */
package com.cylazo.me.vip.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding2.ChaoTxHeadBinding
import app.binding2.ChaoTxItemBinding
import com.cylazo.base.App
import com.cylazo.main.fragment.SwitchCallback
import com.cylazo.main.util.UserSync
import com.cylazo.model.ChaoTXUsage
import com.cylazo.model.ChaoTXUserInfo
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import ui.isTablet

class ChaoTxUsageAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var userInfo: ChaoTXUserInfo? = null
    val dateTimeFormat = SimpleDateFormat("yyyy.MM.dd HH:mm:ss", Locale.ENGLISH)
    val dateFormat = SimpleDateFormat("yyyy.MM.dd", Locale.ENGLISH)
    val usages = arrayListOf<ChaoTXUsage>()
    var isTablet = false

    override fun getItemCount(): Int {
        // The extra 1 is the header, so an empty usages list still shows one row.
        return usages.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) {
            1
        } else {
            0
        }
    }

    override fun onBindViewHolder(holderView: RecyclerView.ViewHolder, position: Int) {
        // The cast sits outside the try, so a holder of another class throws here instead of being
        // logged.
        holderView as ChaoTxViewHolder
        try {
            if (position == 0) {
                holderView.headBinding?.apply {
                    UserSync.withUser(SwitchCallback(2, this, this@ChaoTxUsageAdapter))
                }
            } else {
                // Shift by one to skip the header: position 1 reads usages[0].
                var usage: ChaoTXUsage = usages[position - 1]
                holderView.itemBinding?.apply {
                    chaoTxTitleView?.text = usage.usage_type_title ?: ""
                    chaoTxNumView?.text = usage.usage_num ?: ""
                    // created_at is taken as seconds and Date wants milliseconds, so 60 becomes
                    // 60000; a null time is formatted as 0 milliseconds.
                    chaoTxTimeView?.text = dateFormat.format(Date((usage.created_at ?: 0L) * 1000))
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 1) {
            val binding = ChaoTxHeadBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            // Only the header path sets isTablet, so it is refreshed each time a header holder is
            // created.
            isTablet = parent.context.isTablet()
            if (isTablet) {
                // Multiply before dividing so integer math keeps its precision: a wideWidth of
                // 2388 gives 2388 * 329 / 1194 = 658, whereas 329 / 1194 alone is 0.
                val listWidth = App.wideWidth * 329 / 1194
                binding.chaoTxHeadLottieAnimationView.layoutParams.width = listWidth
                binding.chaoTxHeadImageView.layoutParams.width = listWidth
            }
            ChaoTxViewHolder(binding)
        } else {
            val binding = ChaoTxItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            ChaoTxViewHolder(null, binding)
        }
    }

}
