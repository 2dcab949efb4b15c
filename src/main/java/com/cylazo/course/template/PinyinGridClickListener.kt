/*
 * Handles a tap on the main cell of a pinyin card. It plays the target's audio, resolved against
 * audioBase. It marks the main cell with activeColor and the playing box, and returns every
 * smaller cell to inactiveColor and the plain box.
 */
package com.cylazo.course.template

import android.content.Context
import android.view.View
import com.cylazo.R
import com.cylazo.base.BaseAudioActivity
import com.cylazo.ext.AppUtils
import app.binding2.PinyinCardBinding
import app.binding2.PinyinCardMinBinding

class PinyinGridClickListener(
    private val page: PinyinCardView,
    private val context: Context,
    private val audioBase: String,
    private val activeColor: Int,
    private val inactiveColor: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        (context as BaseAudioActivity).playFile(
            AppUtils.resolveResourcePath(
                audioBase,
                page.modelItem.target_pinyin?.audio.toString()
            ),
            false
        )

        // page.binding must be a PinyinCardBinding, or this cast throws.
        val currentBinding = page.binding as PinyinCardBinding

        currentBinding.maxValue.setTextColor(activeColor)
        currentBinding.maxValueLayout.setBackgroundResource(R.drawable.pinyin_grid_item_box_play)

        // Each child of minValueLayout is rebound as PinyinCardMinBinding, so every child must use
        // that layout. This clears any highlight left by PinyinTargetClickListener.
        for (i in 0 until currentBinding.minValueLayout.childCount) {
            val item = PinyinCardMinBinding.bind(currentBinding.minValueLayout.getChildAt(i))

            item.minValue.setTextColor(inactiveColor)
            item.minValueItem.setBackgroundResource(R.drawable.pinyin_grid_item_box)
        }
    }
}
