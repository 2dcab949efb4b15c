/*
 * Shows the options of a combination exercise as rows of text with optional pinyin. It adds no
 * storage of its own: each row reads its entry of combinations, and getItemCount uses that list's
 * size. A selected entry gets the selected background and text color, and any other entry gets the
 * default look. Taps on a row go to an ActionClickListener built with this adapter, the row
 * position, the entry and the value 10.
 */
package com.cylazo.course.adapter

import ui.ViewUtils
import android.content.Context
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.cylazo.R
import com.cylazo.ai.adapter.ActionClickListener
import com.cylazo.base.AppContextHolder
import com.cylazo.ext.applyJapaneseTypeface as applyFont
import com.cylazo.model.Combination
import app.binding2.AdapterCombinationOptionsBinding
import app.adapter.SingleBindingAdapter

class CombinationOptionsAdapter(context: Context) :
    SingleBindingAdapter<ViewBinding>(AdapterCombinationOptionsBinding::inflate) {

    /**
     * This list is the backing data, and the items getter returns this same instance, so a change
     * made through either one shows up in both.
     */
    val combinations = ArrayList<Combination>()

    /** The rows (the same list as combinations). */
    val items: ArrayList<Combination>
        get() = combinations
    var allowMultiple = false
    /**
     * Read once, when the adapter is built, from the "showPinYin" preference with a default of
     * true; a later change to that preference takes effect only if this field is set again.
     */
    var showPinyin = AppContextHolder.getContext().getSharedPreferences("CylaZo", 0).getBoolean("showPinYin", true)
    var clickListener: CombinationCallback? = null

    /** Set once the answer is checked: option taps are ignored then. */
    var isLocked = false

    /**
     * A position outside combinations throws inside the try, so the error is printed and the row
     * keeps whatever it showed before; a null text or pinyin is shown as an empty string.
     */
    override fun onBindItem(binding: ViewBinding, position: Int) {
        val u = binding as AdapterCombinationOptionsBinding
        try {
            val item = combinations[position]
            u.combinationOptionsText.text = item.text ?: ""
            u.combinationOptionsPinyin.text = item.pinyin ?: ""
            ViewUtils.setVisible(u.combinationOptionsPinyin, showPinyin)
            // Both branches set the background and both text colors, so a recycled view never
            // keeps the selected look of the row it last showed.
            if(item.selected){
                u.combinationOptionsItem.setBackgroundResource(R.drawable.voc_box_selected)
                ViewUtils.setTextColorRes(u.combinationOptionsText, R.color.dy_txt_pdt_tkt_select)
                ViewUtils.setTextColorRes(u.combinationOptionsPinyin, R.color.dy_txt_pdt_tkt_select)
            }else{
                u.combinationOptionsItem.setBackgroundResource(R.drawable.voc_box_default)
                ViewUtils.setTextColorRes(u.combinationOptionsText, R.color.dy_txt_l1)
                ViewUtils.setTextColorRes(u.combinationOptionsPinyin, R.color.dy_txt_l1)
            }
            // A new listener is made on each bind, so it holds the position and entry of the
            // current bind rather than those of an earlier one.
            u.combinationOptionsItem.setOnClickListener(
                ActionClickListener(
                    this,
                    position,
                    item,
                    10
                )
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onBindingCreated(binding: ViewBinding, parent: ViewGroup) {
        val u = binding as AdapterCombinationOptionsBinding
        super.onBindingCreated(binding, parent)
        // The typeface is applied once, when the view is created, and is not applied again on each
        // bind.
        u.combinationOptionsText.applyFont()
    }

    override fun getItemCount(): Int {
        return combinations.size
    }
}
