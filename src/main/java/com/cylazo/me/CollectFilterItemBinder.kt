/*
 * Binds one row of either collection filter list to its view binding. Action 0 fills a type row
 * with its label and count; any other action fills a level row with a label and a check image.
 * Each row is styled by comparing it with the activity's current selectedType or selectedLevel. It
 * also gets a CollectFilterClickListener with the same action split, so a tap changes the
 * selection that later rebinds compare against.
 */
package com.cylazo.me

import android.util.TypedValue
import app.binding2.AdapterFilterLevelBinding
import app.binding2.CollectTypeBinding
import com.cylazo.R
import com.cylazo.model.CollectFilterItem
import ui.ViewUtils

class CollectFilterItemBinder(val activity: CollectMainActivity, val action: Int) : Function3<Any,Any,Any,Unit> {
    /**
     * p1, p2 and p3 are cast to the binding, the item and an Int, so an action code must match the
     * list whose layout it is used with or the casts throw ClassCastException.
     */
    override fun invoke(p1: Any,p2:Any,p3:Any) {
        when(action){
            0->{
                val binding = p1 as CollectTypeBinding
                val item = p2 as CollectFilterItem
                val position = p3 as Int
                // For example, label "Words" with count 12 shows "Words (12)".
                binding.typeView.text = (item.label?:"") + " (" + item.count + ")"
                // The selected type is drawn in a larger 16sp size with the l1 color, and other
                // types in 14sp with l3.
                if (item.type == activity.selectedType) {
                    ViewUtils.setTextColorRes(binding.typeView, R.color.dy_txt_l1)
                    binding.typeView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16F)
                } else {
                    ViewUtils.setTextColorRes(binding.typeView, R.color.dy_txt_l3)
                    binding.typeView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14F)
                }
                binding.typeView.setOnClickListener(CollectFilterClickListener(activity,item,0))

            }
            else->{
                val binding = p1 as AdapterFilterLevelBinding
                val item = p2 as CollectFilterItem
                val position = p3 as Int
                binding.levelView.text = item.label ?: ""
                // A null hsk_level counts as an empty string here, the same value the click
                // listener stores for a null level, so both sides compare alike.
                if ((item.hsk_level?:"") == activity.selectedLevel) {
                    ViewUtils.setTextColorRes(binding.levelView, R.color.txt_theme)
                    binding.levelStatusView.setImageResource(R.mipmap.select_y)
                } else {
                    ViewUtils.setTextColorRes(binding.levelView, R.color.dy_txt_default)
                    binding.levelStatusView.setImageResource(R.mipmap.select_n)
                }

                binding.root.setOnClickListener(CollectFilterClickListener(activity,item,1))
            }
        }


    }

}
