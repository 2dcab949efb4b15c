/*
 * Shows a static tone guide step. The text and the content both go through toStyledText and are
 * highlighted with the same keys, and an image is loaded using localPath. After a fixed delay,
 * continue is revealed and passes a single tap to the listener.
 */
package com.cylazo.course.template

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.jalvemex.library.anim.ViewAnimations
import com.jalvemex.library.ext.setTextContent
import com.cylazo.R
import com.cylazo.course.listener.GuideStepListener
import com.cylazo.ext.applyGuideKeyColors as highlightKeys
import com.cylazo.ext.loadLocalImage
import com.cylazo.ext.runDelayed
import com.cylazo.ext.withRtlMark as toStyledText
import com.cylazo.model.LessonGuide
import kotlinx.android.synthetic.main.layout_lesson_guide_tone3.view.*

@SuppressLint("ViewConstructor")
class LayoutLessonGuideTone3(context: Context, val localPath: String, m: LessonGuide, val listener: GuideStepListener?): FrameLayout(context){
    var view:View
    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        view = LayoutInflater.from(context).inflate(R.layout.layout_lesson_guide_tone3, null)
        addView(view)
        view.textView.setTextContent(m.text?.toStyledText().highlightKeys(m.keys))
        view.contentView.setTextContent(m.content?.toStyledText().highlightKeys(m.keys))
        // The image is looked up from localPath together with m.image.
        view.imageView.loadLocalImage(localPath, m.image)
        // Only the first tap moves on
        val enableNext = BooleanArray(1){true}
        view.continueView.setOnClickListener {
            // The flag in the one-element array is cleared on the first tap, so next() is called
            // at most once.
            if(enableNext[0]){
                enableNext[0] = false
                listener?.next()
            }
        }
        // The reveal is scheduled with runDelayed(1000), after the click handler is attached.
        runDelayed(1000){
            ViewAnimations.reveal(view.continueView)
        }
    }
}
