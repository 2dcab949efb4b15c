/*
 * Draws a horizontal strip of bars, one per entry of datas, each bar's fill height scaled from
 * that entry's ClockModel duration against high, with a leading spacer item at position 0.
 * Positions 1..n map to datas, tags and map keys through position - 1. Taps go through
 * onItemClicked, which moves the highlight and reports to the listener. selectedIndex and
 * selectedView hold the highlight across rebinds.
 */
package com.cylazo.encourage.adapater

import android.content.Context
import android.view.View
import android.view.ViewGroup

import com.jalvemex.library.binding.BaseBindingAdapter
import ui.hide as gone
import ui.show as visible
import com.cylazo.R
import com.cylazo.model.ClockModel

import app.binding2.CheckInCalendarItemBinding as CheckInCalendarBinding

class CheckInCalendarDayAdapter(
    private var context: Context,
    private var datas: List<String>,
    private var tags: List<String>,
    private var map: HashMap<String, ClockModel>,
    private val high: Int, private val low: Int
) :
    BaseBindingAdapter<CheckInCalendarBinding, String>(CheckInCalendarBinding::inflate) {

    /**
     * Adapter position of the highlighted bar; -1 means none.
     */
    private var selectedIndex = -1

    private fun onItemClicked(
        binding: CheckInCalendarBinding,
        duration: Int?,
        position: Int,
        time: String,
        view: View
    ) {
        // tags must be at least as long as datas, since it is indexed with the same position - 1
        // offset; duration is integer-divided by 60, so 150 reports 2 and a missing duration
        // reports 0.
        listener?.onItemClick(
            binding.actionPlanProgress,
            (duration ?: 0) / 60,
            tags[position - 1],
            map[time]
        )
        selectedIndex = position
        // Resets the previously highlighted view first, so only one bar shows the white
        // background.
        selectedView?.setBackgroundResource(R.drawable.shape_half_round_stroke_theme_4)
        view.setBackgroundResource(R.drawable.shape_half_round_white)
        selectedView = view
    }

    override fun bindItem(binding: CheckInCalendarBinding, position: Int) {
        try {
            // Position 0 is the spacer whose width onBindingCreated sets; it shows no bar.
            if (position == 0) {
                binding.itemLayout.gone()
                binding.emptyView.visible()
            } else {
                val time = datas[position - 1]
                binding.timeValue.text = time
                val clockModel = map[time]

                // 使用 tag 参数记录当前时间所学习的时长 , tag中记录当前时间所学的时间
                val duration = clockModel?.duration?.toInt()
                // The duration is stored on the root so other code holding the view can read it.
                binding.root.tag = duration

                val maxHeight = binding.actionPlanLine.layoutParams.height
                // Fill is capped at full line height. With maxHeight 200 and high 120, duration 60
                // gives 200 * 60 / 120 = 100, and 180 gives 200.
                if (duration != null) {
                    binding.actionPlanProgress.layoutParams.height =
                        if (duration > high) maxHeight
                        else maxHeight * duration / high
                } else {
                    binding.actionPlanProgress.layoutParams.height = 0
                }
                // The click captures this bind's duration and time, and is replaced on every
                // rebind of a recycled view.
                binding.actionPlanLine.setOnClickListener {
                    onItemClicked(binding, duration, position, time, it)
                }
                binding.itemLayout.visible()
                binding.emptyView.gone()

                // Reset first because views are recycled; otherwise a reused view would keep the
                // white highlight of an earlier position.
                binding.actionPlanLine.setBackgroundResource(R.drawable.shape_half_round_stroke_theme_4)
                if (selectedIndex == position) {
                    binding.actionPlanLine.setBackgroundResource(R.drawable.shape_half_round_white)
                    selectedView = binding.actionPlanLine
                }

            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * One extra item for the leading spacer.
     */
    override fun getItemCount(): Int = datas.size + 1

    override fun onBindingCreated(binding: CheckInCalendarBinding, parent: ViewGroup) {
        // Measures the item unconstrained, then sizes the spacer to half the parent width minus
        // half an item width.
        binding.root.measure(0, 0)
        binding.emptyView.layoutParams.width =
            (parent.measuredWidth / 2) - (binding.root.measuredWidth / 2)
    }

    private var listener: OnTimeClickListener? = null
    private var selectedView: View? = null

    fun setOnTimeClickListener(listener: OnTimeClickListener?) {
        this@CheckInCalendarDayAdapter.listener = listener
    }

    interface OnTimeClickListener {
        fun onItemClick(view: View, hours: Int, time: String, clockModel: ClockModel?)
    }

    fun setSelectedIndex(position: Int) {
        this.selectedIndex = position
    }

    fun updateData(list: List<String>, tags2: List<String>, map2: HashMap<String, ClockModel>) {
        this.datas = list
        this.tags = tags2
        this.map = map2
        // Rebinds everything; selectedIndex is kept, so the same position stays highlighted even
        // if its data changed.
        notifyDataSetChanged()
    }

}
