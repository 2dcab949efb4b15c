/*
 * Sizes an underline to its label's measured width plus 20 and reveals it with the line animation;
 * kind 0 targets the pinyin line, and any other kind targets the text line.
 */
package com.cylazo.course.adapter

import android.view.animation.AnimationUtils
import com.cylazo.R
import app.binding2.AnswerItemBinding
import ui.show

class LineRevealRunnable(
    val item: AnswerItemBinding,
    val owner: ZctAnswerAdapter,
    val kind: Int,
    ) : Runnable {
    override fun run() {
        if (kind == 0) {
            // measuredWidth is only meaningful after the item has been measured, so this must run
            // after layout.
            item.pinyinLineView.layoutParams.width = item.pinyinView.measuredWidth + 20
            item.pinyinLineView.animation = AnimationUtils.loadAnimation(owner.context, R.anim.zct_line_show)
            item.pinyinLineView.show()
        } else {
            item.textLineView.layoutParams.width = item.textView.measuredWidth + 20
            item.textLineView.animation = AnimationUtils.loadAnimation(owner.context, R.anim.zct_line_show)
            item.textLineView.show()
        }
    }
}
