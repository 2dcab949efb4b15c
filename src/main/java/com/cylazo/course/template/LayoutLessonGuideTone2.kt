/*
 * Shows a tone guide step that lists the guide's items through a LessonGuideItemAdapter, below the
 * highlighted content text. The continue control is revealed after a fixed delay and passes one
 * tap to the listener.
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
import com.cylazo.course.adapter.LessonGuideItemAdapter
import com.cylazo.course.listener.GuideStepListener
import com.cylazo.ext.applyGuideKeyColors as highlightKeys
import com.cylazo.ext.runDelayed
import com.cylazo.ext.withRtlMark as toStyledText
import com.cylazo.model.LessonGuide
import kotlinx.android.synthetic.main.layout_lesson_guide_tone2.view.*

@SuppressLint("ViewConstructor")
class LayoutLessonGuideTone2(context: Context, val localPath: String, m: LessonGuide, val listener: GuideStepListener?): FrameLayout(context){
    var view:View
    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        view = LayoutInflater.from(context).inflate(R.layout.layout_lesson_guide_tone2, null)
        addView(view)
        view.contentView.setTextContent(m.content?.toStyledText().highlightKeys(m.keys))
        // The adapter gets localPath along with m.items; this is the only use of localPath in this
        // class.
        view.recyclerView.adapter = LessonGuideItemAdapter(context, localPath, m.items)
        // Only the first tap moves on
        val enableNext = BooleanArray(1){true}
        view.continueView.setOnClickListener {
            // The captured array flag makes next() fire at most once, however often continue is
            // tapped.
            if(enableNext[0]){
                enableNext[0] = false
                listener?.next()
            }
        }
        // The reveal is scheduled with runDelayed(1000) instead of a coroutine, and the click
        // handler is already attached by then.
        runDelayed(1000){
            ViewAnimations.reveal(view.continueView)
        }
    }
}
