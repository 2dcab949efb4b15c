/*
 * Shows scene cards in an endlessly repeating marquee. Each position wraps onto the item list and
 * gets that item's image and title. A click logs a scene-click event and a page-view event, both
 * tagged with the adapter's source, and then opens the sparring dialog for that item.
 */
package com.cylazo.course.template.guide.adapter

import android.os.Bundle
import com.jalvemex.library.binding.BaseBindingAdapter
import ui.hide as gone
import ui.show as visible
import androidx.datastore.preferences.AnalyticsTracker as EventTracker
import com.cylazo.ext.loadImage as loadRoundImage
import com.cylazo.model.LessonGuideListItem
import com.cylazo.util.DialogUtil
import app.binding2.AdapterSparringMarqueeItemBinding

class MarqueeSparringAdapter(private val items: List<LessonGuideListItem>,
                             private val showStartEmpty: Boolean = false,
                             val source:String): BaseBindingAdapter<AdapterSparringMarqueeItemBinding, LessonGuideListItem>(AdapterSparringMarqueeItemBinding::inflate) {


    // Endless count so the marquee keeps scrolling; positions wrap around the list
    override fun getItemCount(): Int {
        // An empty list yields zero rows, so the modulo in bindItem never divides by zero.
        if (items.isEmpty()) {
            return 0
        }
        return Int.MAX_VALUE
    }

    override fun bindItem(binding: AdapterSparringMarqueeItemBinding, i: Int) {
        try {
            // The leading spacer appears only at absolute position 0, not on later wraps to the
            // first item.
            if (showStartEmpty && i == 0) {
                binding.startEmptyView.visible()
            } else {
                binding.startEmptyView.gone()
            }
            // With 4 items, position 9 binds item 9 % 4 = 1.
            val item = items[i % items.size]
            binding.sparringMarqueeItemIconView.loadRoundImage(item.image)
            binding.sparringMarqueeItemTitleView.text = item.title ?: ""
            // The two events are logged before the dialog opens, and a null scene code is sent as
            // an empty string.
            binding.sparringMarqueeItemView.clickAction = {
                val bundle = Bundle()
                bundle.putString("scene", item.code ?: "")
                bundle.putString("source", source)
                EventTracker.logBundleEvent(binding.root, "guide_scene_scene_click", bundle)
                EventTracker.logViewEvent(binding.root,"guide_scene_sp_pageview", "source", source)
                DialogUtil.showLessonGuideSparring(binding.root.context, item, source)
            }
        }catch (e: Exception) {
            // Binding errors are printed and swallowed, leaving the card partly bound.
            e.printStackTrace()
        }
    }

}
