/*
 * Relays each page selection in the medal list dialog's pager to MedalDialog.onMedalPageSelected,
 * so the wear button is rebuilt for the newly selected medal. It holds the arguments medalList
 * passed in and adds only the page position.
 */
package com.cylazo.medal.util

import android.content.Context
import androidx.viewpager.widget.ViewPager.SimpleOnPageChangeListener as OnPageChangeAdapter
import com.cylazo.model.MedalDetailModel
import com.cylazo.model.MedalModel
import app.binding2.DialogMedalListBinding as MedalListDialogBinding

class MedalPageListener(
    private val isShowBtn: Boolean,
    private val model: MedalDetailModel?,
    private val binding: MedalListDialogBinding,
    private val context: Context,
    private val update: (ArrayList<MedalModel>) -> Unit
) : OnPageChangeAdapter() {

    /**
     * position is the pager index, which updateBtn uses directly as an index into model.medals.
     */
    override fun onPageSelected(position: Int) {
        MedalDialog.onMedalPageSelected(isShowBtn, model, binding, context, update, position)
    }
}
