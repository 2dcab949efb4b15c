/*
 * Shows a list of FollowUS entries, binding each row's title and icon and, on tap, recording an
 * event and opening the entry's action. Rows come from the inflate lambda given to the base
 * adapter, and bindItem and getItemCount both read the list passed in at construction.
 */
package com.cylazo.setting.adapter

import android.content.Context
import com.jalvemex.library.binding.BaseBindingAdapter
import androidx.datastore.preferences.AnalyticsTracker as EventTracker
import com.cylazo.ext.loadImage
import com.cylazo.ext.AppUtils
import com.cylazo.model.FollowUS
import app.binding2.AdapterFollowUsBinding

class FollowUSAdapter(var context: Context, private var list: ArrayList<FollowUS>): BaseBindingAdapter<AdapterFollowUsBinding, FollowUS>({ inflater, parent, attt ->
        AdapterFollowUsBinding.inflate(inflater, parent, attt)
    }){
    override fun bindItem(binding: AdapterFollowUsBinding, position: Int) {
        try {
            val item = list[position]
            binding.title.text = item.title
            binding.icon.loadImage(item.icon)
            binding.root.setOnClickListener {
                // The event name embeds the title, so a title of "X" is tracked as "followUs_X".
                EventTracker.track(context, "followUs_${item.title}")
                AppUtils.routeUriDefaultFrom(item.action, context, "关注我们")
            }
        }catch (e:Exception){
            e.printStackTrace()
        }

    }

    override fun getItemCount(): Int {
        return list.size
    }
}
