/*
 * Keeps a horizontal RecyclerView of history cards centred on one card and drives the action-plan
 * screen from whichever card sits in the middle. While the list moves, onScrolled highlights the
 * centred card and copies its date tag into the activity's selectedDate. It also sets the arrow,
 * the message and the check-this-day button from that card's numeric tag. When scrolling stops,
 * onScrollStateChanged scrolls the list so the nearest card's centre meets the list's centre, and
 * that scroll fires onScrolled again. currentTag is compared with selectedDate to decide whether
 * the button may show.
 */
package com.cylazo.me

import android.text.Html
import androidx.recyclerview.widget.RecyclerView
import app.binding2.AdapterHistoryCheckInBinding
import com.cylazo.R
import ui.ViewUtils

class ActionPlanScrollListener(val activity: ActionPlanActivity, val currentTag: String): RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if(newState == RecyclerView.SCROLL_STATE_IDLE){
            // Snap the child closest to the centre of the list
            try {
                var scrollX = 0
                var cacheDistance = 0
                val cnt = recyclerView.childCount
                for (i in 0 until cnt) {
                    val c = recyclerView.getChildAt(i)
                    val childViewWidth = c.measuredWidth
                    val childXLocation = c.x.toInt() + childViewWidth / 2
                    // Offsets are in pixels. In a 1000-wide list, a 200-wide child at x=420 has
                    // centre 520, distance 20 and scrollX 20, so smoothScrollBy(20, 0) moves that
                    // card 20 px onto the centre.
                    val distance = Math.abs(childXLocation - recyclerView.width / 2)
                    // The first child seeds the nearest distance and its offset; a later child
                    // wins only when strictly nearer.
                    if (i == 0) {
                        cacheDistance = distance
                        scrollX = childXLocation - recyclerView.width / 2
                    }
                    if(distance < cacheDistance){
                        scrollX = childXLocation - recyclerView.width / 2
                        cacheDistance = distance
                    }
                }
                // With no children scrollX stays 0.
                recyclerView.smoothScrollBy(scrollX, 0)
            }catch (e: Exception){
                e.printStackTrace()
            }
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        try {
            val cnt = recyclerView.childCount
            var dCurrent:Int = 0
            for (i in 0 until cnt) {
                val item =  recyclerView.getChildAt(i)
                // Every visible child is treated as a check-in history card. A failed bind or a
                // non-numeric tag throws, is printed, and leaves the rest of this pass undone.
                val binding = AdapterHistoryCheckInBinding.bind(item)

                val childXLocation = item.x.toInt() + item.width / 2
                val distance = Math.abs(childXLocation - recyclerView.width / 2)
                // A card counts as centred when its centre lies within half its own width of the
                // list centre. If several qualify, the last one in child order sets dCurrent and
                // selectedDate.
                if(distance < item.width / 2){
                    if(item.tag != null){
                        dCurrent = Integer.parseInt(item.tag.toString())
                    }
                    if(item.getTag(R.id.time_tag) != null){
                        activity.selectedDate = item.getTag(R.id.time_tag).toString()
                    }
                    binding.actionPlanProgress.setBackgroundResource(R.drawable.action_plan_top_radius_current)
                }else{
                    binding.actionPlanProgress.setBackgroundResource(R.drawable.action_plan_top_radius)
                }
            }

            // If no card is centred, dCurrent stays 0 and this branch runs, while selectedDate
            // keeps its earlier value.
            if(dCurrent <= 0){
                ViewUtils.visible(activity.binding().historyTagView)
                activity.binding().historyTagView.setImageResource(R.mipmap.action_plan_sanjiao_theme)
                activity.binding().historyClockMessage.setText(activity.getString(R.string.study_history_msg_1))
            }else{
                // For example, dCurrent 3 makes the arrow invisible but keeps its space, while 8
                // shows it. Both show study_history_msg_2 filled with the number and parsed as
                // HTML.
                if(dCurrent > 5){
                    ViewUtils.visible(activity.binding().historyTagView)
                }else{
                    ViewUtils.invisible(activity.binding().historyTagView)
                }
                activity.binding().historyTagView.setImageResource(R.mipmap.action_plan_sanjiao)
                activity.binding().historyClockMessage.text = Html.fromHtml(String.format(activity.getString(R.string.study_history_msg_2), dCurrent))
            }
            // The button carries dCurrent in its tag. It shows only for values below 30, and only
            // when the centred date differs from currentTag, so 29 can show it and 30 never does.
            if(dCurrent < 30 && currentTag != activity.selectedDate){
                activity.binding().checkThisDay.tag = dCurrent
                ViewUtils.visible(activity.binding().checkThisDay)
            }else{
                ViewUtils.gone(activity.binding().checkThisDay)
            }
        }catch (e: Exception){
            e.printStackTrace()
        }

    }
}
