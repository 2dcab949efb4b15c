/*
 * Pre-draw listener that detects the soft keyboard from the root view's visible frame, showing the
 * AI click overlay while the keyboard is open and hiding it once it closes.
 */
package com.cylazo.course.template.guide

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import com.cylazo.ext.nextAction
import ui.hide
import ui.show

class BaseCardView(
    private val view: BaseActivity,
    private val displayFrame: Rect
) : ViewTreeObserver.OnPreDrawListener {
    override fun onPreDraw(): Boolean {
        val keypadHeight = this.view.rootView.run {
            getWindowVisibleDisplayFrame(displayFrame)
            height
        } - displayFrame.bottom

        // The keyboard counts as open when the hidden strip is over 15% of root height: a root of
        // 2000 px with frame bottom 1200 gives 800 > 300.
        if (keypadHeight > view.rootView.height * 0.15) {
            // keyboard is opened
            if(view.binding.lessonGuideAiClickView.visibility != View.VISIBLE) {
                view.binding.lessonGuideAiClickView.show()
                view.nextAction(200, GuideDeferredAction(view, 0))
            }
        } else {
            // keyboard is closed
            if(view.binding.lessonGuideAiClickView.visibility == View.VISIBLE) {
                view.binding.lessonGuideAiClickView.hide()
            }
        }
        return true
    }
}
