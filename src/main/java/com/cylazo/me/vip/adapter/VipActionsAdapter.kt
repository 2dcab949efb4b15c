package com.cylazo.me.vip.adapter

import android.content.Context
import com.jalvemex.library.binding.BaseBindingAdapter
import ui.setTextWithColor
import com.cylazo.base.CylaZoBaseActivity
import androidx.datastore.preferences.AnalyticsTracker as EventTracker
import com.cylazo.ext.handleAction
import com.cylazo.ext.loadImage
import com.cylazo.model.VipDetailAction
import app.binding2.AdapterVipActionBinding

class VipActionsAdapter(
    private var context: Context,
    private val list: ArrayList<VipDetailAction>
) : BaseBindingAdapter<AdapterVipActionBinding, VipDetailAction>(AdapterVipActionBinding::inflate) {

    override fun bindItem(binding: AdapterVipActionBinding, position: Int) {
        try {
            // An out-of-range position throws here, lands in the catch below and leaves the row
            // unbound.
            val model = list[position]

            binding.icon.loadImage(model.icon)
            binding.value.setTextWithColor(model.title, model.color)

            binding.item.setOnClickListener {
                // Tracking is skipped for entries with a null name, but the action below still
                // runs.
                model.name?.let { eventName ->
                    EventTracker.track(context, eventName)
                }
                // The cast fails if the context is not a CylaZoBaseActivity; a null action becomes the
                // string "null", and a null title becomes "null".
                model.action.toString().handleAction(context as CylaZoBaseActivity, "${model.title}")
            }
        } catch (ex: Exception) {
            // Only failures during binding are caught here; code in the click listener runs later,
            // outside this block.
            ex.printStackTrace()
        }
    }

    override fun getItemCount(): Int = list.size
}
