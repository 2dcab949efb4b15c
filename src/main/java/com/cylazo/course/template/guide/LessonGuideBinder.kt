package com.cylazo.course.template.guide

import android.view.Gravity
import android.widget.LinearLayout
import com.cylazo.base.App
import com.cylazo.course.LessonGuideActivity
import com.cylazo.course.options.OptionsLayoutGuideXZT
import com.cylazo.ext.applyGuideKeyColors as applyColoredKeys
import com.cylazo.ext.loadLottieAnimation
import com.cylazo.ext.withRtlMark
import ui.ViewUtils
import kotlin.jvm.internal.Ref
import kotlin.math.min

/**
 * Runs as a posted task so the scroll view and the bottom item layout have been measured before
 * their sizes are read.
 */
class LessonGuideBinder(val view: LessonGuideView, val activity: LessonGuideActivity): Runnable {
    override fun run() {
        // Any exception while binding is printed and swallowed, leaving the screen partly filled.
        try {
            val lessonGuide = view.m
            with(view.binding) {
                // Makes the content at least as tall as the visible scroll area, so short guides
                // still fill the screen.
                mainLayout.minimumHeight = scrollView.measuredHeight
                ViewUtils.setText(pinyinView, lessonGuide.pinyin)
                ViewUtils.setText(textView, lessonGuide.text?.withRtlMark())
                ViewUtils.setSpannedText(contentView, applyColoredKeys(lessonGuide.content?.withRtlMark(), lessonGuide.keys))
                svgaImageView.loadLottieAnimation(lessonGuide.subjectSVGAJson ?: "", view.localPath)
                // odd results put the success animation at the end
                if ((lessonGuide.result ?: 0) % 2 != 0) {
                    (successSvgaImageView.layoutParams as? LinearLayout.LayoutParams)?.gravity = Gravity.END }

                // lets the continue button fire only once
                val ref = Ref.BooleanRef()
                ref.element = true
                // Kind 9 routes the click to this view's listener, guarded by the flag created
                // above.
                continueView.setClickListener { ClickActionListener(9, ref, view).invoke(continueView) }
                val optionsLayout = OptionsLayoutGuideXZT(activity)
                optionsLayout.setup()
                // Caps the bottom area at App.maxContentWidth; a narrower measured width is kept
                // as is.
                itemBottomLayout.layoutParams.width = min(itemBottomLayout.measuredWidth, App.maxContentWidth)
                optionsLayout.setGravity(Gravity.BOTTOM)
                optionsLayout.setActionListener(view)
                itemLayout.addView(optionsLayout)
                // Binding runs after the layout is attached to itemLayout and its listener is set.
                OptionsLayoutGuideXZT.bind(optionsLayout, lessonGuide)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
