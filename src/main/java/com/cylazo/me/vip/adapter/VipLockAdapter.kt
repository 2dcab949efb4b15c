/*
 * Binds lesson lock cards as an endless list. A non-empty list reports Int.MAX_VALUE items, and
 * each position wraps back into the list by modulo. With darkTitle, the title area gets a
 * top-to-bottom gradient from the item's colors, with defaults for nulls and all corners rounded.
 * The title text is also set to white when the binding is created. Otherwise a #RRGGBB background
 * color is turned into a translucent tint with 19 dp corners. The title text always gets an RTL
 * mark.
 */
package com.cylazo.me.vip.adapter

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.ViewGroup
import app.adapter.SingleBindingAdapter
import app.binding.PayActivityBase
import app.binding2.VipLockBinding
import com.cylazo.ext.loadImage
import com.cylazo.ext.withRtlMark
import com.cylazo.model.VipDetailLessonItem
import ui.ViewUtils
import util.DensityUtils

class VipLockAdapter(
    context: PayActivityBase,
    val darkTitle: Boolean,
    list: ArrayList<VipDetailLessonItem>
) : SingleBindingAdapter<VipLockBinding>(VipLockBinding::inflate) {

    private val items: ArrayList<VipDetailLessonItem> = list
    private val cornerRadius = DensityUtils.dpToPx(context, 19)
    /**
     * Eight values, an x and a y radius for each of the four corners, all 19 dp.
     */
    private val cornerRadii = floatArrayOf(
        cornerRadius.toFloat(),cornerRadius.toFloat(),
        cornerRadius.toFloat(),cornerRadius.toFloat(),
        cornerRadius.toFloat(),cornerRadius.toFloat(),
        cornerRadius.toFloat(),cornerRadius.toFloat(),
    )

    override fun onBindItem(binding: VipLockBinding, position: Int) {
        try {
            // Example: with 5 items, position 12 maps to 12 % 5 = 2.
            val item = items[position % items.size]
            binding.iconView.loadImage(item.icon, 0, 0)
            if (darkTitle){
                val begin = item.begin_color ?: "#03050F"
                val end = item.end_color ?: "#1A2A74"
                ViewUtils.setBackground(
                    binding.titleLayout,
                    intArrayOf(Color.parseColor(begin),Color.parseColor(end)),
                    GradientDrawable.Orientation.TOP_BOTTOM,
                    cornerRadii = cornerRadii
                )
            }else{
                // Only a #RRGGBB value is used. Putting "#26" in place of "#" turns "#907FFF" into
                // "#26907FFF", about 15% opacity. Any other length leaves the view's previous
                // background in place.
                if (item.background_color?.length == 7){
                    val strBg = item.background_color?.replace("#","#26") ?: "#26907FFF"
                    ViewUtils.setBackground(binding.titleLayout, cornerRadius.toFloat()){
                        setColor(Color.parseColor(strBg))
                    }
                }
            }
            ViewUtils.setText(binding.titleView, item.title?.withRtlMark())
        }catch (e: Exception){
            e.printStackTrace()
        }
    }

    override fun onBindingCreated(binding: VipLockBinding, parent: ViewGroup) {
        // darkTitle is fixed for the adapter's lifetime, so the text color is set once per view
        // instead of on every bind.
        if (darkTitle){
            binding.titleView.setTextColor(Color.WHITE)
        }
    }

    // Endless list: positions wrap around the items
    override fun getItemCount(): Int {
        // An empty list returns 0, so the modulo in onBindItem is never by zero.
        return if (items.isEmpty()) 0 else Int.MAX_VALUE
    }
}
