/*
 * Handles a tap on one of the smaller cells of a pinyin card. It plays that target's audio, resets
 * the main cell and all smaller cells to activeColor and the plain box, then gives the tapped cell
 * inactiveColor and the playing box. The reset must come first: the tapped cell is also one of the
 * children walked over, and doing the steps the other way round would wipe its new style.
 */
package com.cylazo.course.template

import android.content.Context
import com.cylazo.R
import com.cylazo.base.BaseAudioActivity
import com.cylazo.ext.AppUtils
import com.cylazo.model.TargetItem
import app.binding2.PinyinCardBinding
import app.binding2.PinyinCardMinBinding
import android.view.View

/**
 * itemBinding is the cell that receives the playing style; targetItem supplies the audio name.
 */
class PinyinTargetClickListener(
    private val page: PinyinCardView,
    private val context: Context,
    private val audioBase: String,
    private val targetItem: TargetItem,
    private val activeColor: Int,
    private val itemBinding: PinyinCardMinBinding,
    private val inactiveColor: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        (context as BaseAudioActivity).playFile(
            AppUtils.resolveResourcePath(
                audioBase,
                targetItem.audio.toString()
            ),
            false
        )

        val currentBinding = page.binding as PinyinCardBinding
        for (i in 0 until currentBinding.minValueLayout.childCount) {
            val item = PinyinCardMinBinding.bind(currentBinding.minValueLayout.getChildAt(i))

            item.minValue.setTextColor(activeColor)
            item.minValueItem.setBackgroundResource(R.drawable.pinyin_grid_item_box)
        }
        currentBinding.maxValue.setTextColor(activeColor)
        currentBinding.maxValueLayout.setBackgroundResource(R.drawable.pinyin_grid_item_box)

        // After the loop, only the tapped cell differs from the rest, so exactly one small cell is
        // marked at a time.
        itemBinding.minValue.setTextColor(inactiveColor)
        itemBinding.minValueItem.setBackgroundResource(R.drawable.pinyin_grid_item_box_play)
    }
}
