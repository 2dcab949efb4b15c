/*
 * Lists the days from the week_word string array as tags you can switch on and off, showing the
 * part of each entry after "|". A day's on/off state lives only in preferences, under the key
 * "weekTag_<position>", and a non-empty value means the day is picked. getView reads that key to
 * choose the tag's background. A tap flips the value and redraws the whole list.
 */
package com.cylazo.guide.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.jalvemex.library.base.ContextListAdapter
import com.cylazo.R
import com.cylazo.guide.GuideLevelActivity
import com.cylazo.util.AppSettings
import app.binding2.StudyWeekSelectBinding
import util.DensityUtils
import ui.ViewUtils
import com.huawei.hms.adapter.PrefsHelper

class WeekTagAdapter(
    context: GuideLevelActivity,
    private val last: Boolean
) : ContextListAdapter(context, null) {

    /**
     * Despite its name, this is the background fill of an unpicked tag, chosen by night mode.
     * Picked tags use a fixed translucent color instead.
     */
    private val textColor =
        if (AppSettings.nightMode == true)
            "#303132"
        else
            "#FFFFFF"

    private val weekWords: Array<String> = context.resources.getStringArray(R.array.week_word)

    val weekKeys = arrayOf("mon", "tue", "wed", "thu", "fri", "sat", "sun")

    /** In the new-learner guide the days are picked here (their taps are logged as the guide's). */
    val selectable: Boolean
        get() = ctx is GuideLevelActivity

    val context: android.content.Context
        get() = ctx

    override fun getCount(): Int {
        return weekWords.size
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var view = convertView
        val d: StudyWeekSelectBinding
        if (view == null) {
            d = StudyWeekSelectBinding.inflate(LayoutInflater.from(ctx), parent, false)
            view = d.root
            view.tag = d
        } else {
            d = StudyWeekSelectBinding.bind(view)
        }
        val mv = weekWords[position]
        val mvs = mv.split("|")
        // The key depends on the row position, so reordering week_word would shift which stored
        // picks belong to which day.
        val select = "weekTag_$position"
        d.value.text = mvs[1]
        val tagN = PrefsHelper.getString(select, "")
        if (TextUtils.isEmpty(tagN)) {
            ViewUtils.setBackgroundDrawable(d.value, textColor, DensityUtils.dpToPx(ctx, 13))
        } else {
            ViewUtils.setBackgroundDrawable(d.value, "#26FEAC2B", DensityUtils.dpToPx(ctx, 13))
        }
        d.root.setOnClickListener {
            val tag = PrefsHelper.getString(select, "")
            if (TextUtils.isEmpty(tag)) {
                // Picking stores the shown day name. Unpicking writes an empty string rather than
                // removing the key, which reads the same as never picked.
                PrefsHelper.saveString(select, mvs.getOrNull(1) ?: "")
            } else {
                PrefsHelper.saveString(select, "")
            }
            // All rows are rebound so the tapped tag's background follows its new stored value.
            notifyDataSetChanged()
        }
        return d.root
    }
}
