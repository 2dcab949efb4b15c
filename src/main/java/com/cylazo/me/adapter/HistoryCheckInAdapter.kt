/*
 * Shows a list of date strings, each with a progress bar sized from the Long stored for that date
 * in map, with one empty spacer item at each end. Position p maps to datas[p - 1] and tags[p - 1],
 * so tags must be at least as long as datas. updateData replaces all three sources together and
 * redraws the whole list.
 */
package com.cylazo.me.adapter

import android.content.Context
import android.view.ViewGroup
import com.jalvemex.library.binding.BaseBindingAdapter
import ui.hide as gone
import ui.show as visible
import com.cylazo.R
import app.binding2.AdapterHistoryCheckInBinding as HistoryCheckInBinding

class HistoryCheckInAdapter(
    private var context: Context,
    private var datas: List<String>,
    private var tags: List<String>,
    private var map: HashMap<String, Long>
) : BaseBindingAdapter<HistoryCheckInBinding, String>(HistoryCheckInBinding::inflate) {
    override fun bindItem(binding: HistoryCheckInBinding, position: Int) {
        try {
            // Positions 0 and itemCount - 1 are the spacer slots; with three dates, positions 1 to
            // 3 show datas[0] to datas[2].
            if (position == 0 || position == itemCount - 1) {
                binding.itemLayout.gone()
                binding.emptyView.visible()
            } else {

                val date = datas[position - 1]
                binding.timeValue.text = date
                val progress = map[date]
                // The raw value and the matching tag are kept on the root view, the tag under
                // R.id.item_history_check.
                binding.root.tag = progress
                binding.root.setTag(R.id.item_history_check, tags[position - 1])

                // 进度条
                val progressLayoutParams = binding.actionPlanProgress.layoutParams

                val layoutParams = binding.actionPlanLine.layoutParams
                val height = layoutParams.height

                if (progress != null) {
                    // Values above 90 fill the line's full height; otherwise the bar scales
                    // linearly, so a line height of 180 and a value of 45 give 90.
                    if (progress > 90){
                        progressLayoutParams.height = height
                    }else{
                        progressLayoutParams.height = (height * progress / 90f).toInt()
                    }
                } else {
                    progressLayoutParams.height = 0
                }

                binding.itemLayout.visible()
                binding.emptyView.gone()

            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onBindingCreated(binding: HistoryCheckInBinding, parent: ViewGroup) {
        // The item is measured unconstrained so the spacer width is half the parent minus half the
        // item, e.g. parent 1080 and item 200 give 440.
        binding.root.measure(0, 0)
        val lp = binding.emptyView.layoutParams
        lp.width = parent.measuredWidth / 2 - binding.root.measuredWidth / 2
    }

    fun updateData(
        list: List<String>,
        tags2: List<String>,
        map2: HashMap<String, Long>
    ) {
        this.datas = list
        this.tags = tags2
        this.map = map2
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return datas.size + 2
    }
}
