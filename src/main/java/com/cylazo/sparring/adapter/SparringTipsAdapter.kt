/*
 * Binds each TalkSessionTips item to a row. The row shows the segmented words with pinyin at one
 * fixed size in the "ai" style, and the translation, which is hidden when absent. A divider is
 * shown beneath every row except the last. Rows are read by position from the given list, and
 * getItemCount reports that list's size.
 */
package com.cylazo.sparring.adapter

import android.annotation.SuppressLint
import com.jalvemex.library.binding.BaseBindingAdapter
import app.ui3.setVisibleOrGone as showIf
import app.ui3.setTextOrHide as showText
import com.cylazo.model.TalkSessionTips
import app.binding2.AdapterSparringTipsBinding

class SparringTipsAdapter(
    private val tipsList: ArrayList<TalkSessionTips>
) : BaseBindingAdapter<AdapterSparringTipsBinding, TalkSessionTips>(AdapterSparringTipsBinding::inflate) {

    /** The recording tips of the chat screen pass their kind (1) beside the tips. */
    constructor(tipsList: ArrayList<TalkSessionTips>, kind: Int) : this(tipsList)

    /**
     * Every row is given this same size through setData.
     */
    private val fontSize by lazy { 21 }

    @SuppressLint("SetTextI18n", "ClickableViewAccessibility")
    override fun bindItem(binding: AdapterSparringTipsBinding, position: Int) {
        // Binding errors are printed and swallowed, so one bad item can't crash the list.
        try {
            val item = tipsList[position]
            with(binding){
                sparringTipsRecyclerFlowLayout.setData(fontSize, item.participle, item.pinyin)
                sparringTipsRecyclerFlowLayout.applyStyle(style = "ai")
                sparringTipsTrView.showText(item.translation)
                // The divider separates rows only: with 3 tips, positions 0 and 1 show it and
                // position 2 does not.
                sparringTipsLineView.showIf(position < tipsList.size - 1)
            }
        }catch (e: Exception){
            e.printStackTrace()
        }
    }

    override fun getItemCount(): Int = tipsList.size
}
