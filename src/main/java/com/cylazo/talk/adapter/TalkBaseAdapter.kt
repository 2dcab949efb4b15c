/*
 * Base for the talk list adapters: it keeps rows in one untyped list that RecyclerView counts, and
 * it turns timestamps in seconds into relative or dated labels. Subclasses must assign context
 * before a label under a day is formatted, and should refill rows through setItems or addItems so
 * the list redraws.
 */
package com.cylazo.talk.adapter

import android.content.Context
import android.graphics.Color
import androidx.recyclerview.widget.RecyclerView
import com.cylazo.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

abstract class TalkBaseAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    lateinit var context: Context
    
    // Colors
    val accentColor = Color.parseColor("#19B0F8")
    val highlightColor = Color.parseColor("#FEAC2B")
    val secondaryTextColor = Color.parseColor("#B3333333")
    
    // Date formatters
    val shortDateFormat = SimpleDateFormat("MM/dd HH:mm", Locale.ENGLISH)
    val fullDateFormat = SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.ENGLISH)
    
    // Cached strings
    private val justNowText by lazy { context.getString(R.string.talk_just_now) }
    private val minutesAgoFormat by lazy { context.getString(R.string.talk_minutes_ago) }
    private val hoursAgoFormat by lazy { context.getString(R.string.talk_hours_ago) }
    private val dayText by lazy { context.getString(R.string.talk_day_text) }
    
    // RecyclerView items
    @JvmField
    val items = ArrayList<Any>()

    /**
     * Formats a timestamp in seconds as a relative time (under a day)
     * or as a date (without the year when under a year old)
     */
    fun formatTime(timestamp: Long): String {
        if (timestamp <= 0) return ""
        
        // If context is still unset, the lazy read throws inside this try, so the label comes back
        // empty instead of crashing.
        return try {
            val now = System.currentTimeMillis() / 1000L
            val diff = now - timestamp
            
            // Example: a diff of 7,300 s is under 86,400, so it shows hours with 2, because
            // 7,300/3,600 truncates. A diff of 40 days is under 31,536,000, so it shows MM/dd
            // HH:mm; the timestamp is multiplied by 1000 because Date takes milliseconds.
            when {
                diff < 0 -> ""
                diff < 60 -> justNowText
                diff < 3600 -> String.format(minutesAgoFormat, diff / 60)
                diff < 86400 -> String.format(hoursAgoFormat, diff / 3600)
                diff < 365 * 86400 -> shortDateFormat.format(Date(timestamp * 1000))
                else -> fullDateFormat.format(Date(timestamp * 1000))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * Set items and notify data changed
     */
    fun setItems(data: Collection<*>?) {
        // Clearing first and letting addItems notify means a replace redraws only once.
        items.clear()
        addItems(data)
    }

    /**
     * Add items and notify data changed
     */
    fun addItems(data: Collection<*>?) {
        data?.let {
            // Null entries are dropped; null data leaves the list as it is but still notifies.
            items.addAll(it.filterNotNull())
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size
}
