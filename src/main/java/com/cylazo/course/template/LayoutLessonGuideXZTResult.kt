/*
 * Builds the result page for a LessonGuide: highlighted content text, a list of m.resultList
 * through ResultAdapter, and a continue button that fades in after 1000 ms. Unlike the guide page,
 * everything is filled directly in the constructor without a post, and the model is not kept.
 */
package com.cylazo.course.template

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jalvemex.library.extension.setSpannedText
import com.jalvemex.library.util.AnimUtil
import com.cylazo.R
import com.cylazo.course.adapter.ResultAdapter
import com.cylazo.course.listener.GuideStepListener
import com.cylazo.ext.withRtlMark as formatText
import com.cylazo.ext.applyGuideKeyColors as highlightKeys
import com.cylazo.ext.runDelayed
import com.cylazo.model.LessonGuide
import kotlin.jvm.internal.Ref

/**
 * Created only in code, since there is no XML-style constructor.
 */
@SuppressLint("ViewConstructor")
class LayoutLessonGuideXZTResult: FrameLayout {

    /**
     * Handed to ResultAdapter so list items can load their local resources.
     */
    val localPath: String

    var view: View

    val listener: GuideStepListener?

    constructor(context: Context, localPath: String, m: LessonGuide, listener: GuideStepListener?): super(context) {
        this.localPath = localPath
        this.listener = listener
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        view = LayoutInflater.from(context).inflate(R.layout.layout_lesson_guide_xzt_result, null)
        addView(view)

        // Same formatting as the guide page: RTL mark, then key colouring from m.keys.
        view.findViewById<TextView>(R.id.contentView).setSpannedText( m.content?.formatText().highlightKeys(m.keys))
        view.findViewById<RecyclerView>(R.id.recyclerView).adapter = ResultAdapter(context, localPath, m.resultList)

        // Lets the continue button trigger next() only once
        val enableNext = Ref.BooleanRef()
        enableNext.element = true
        // The captured flag lets the first tap call next() and ignores any later tap.
        view.findViewById<TextView>(R.id.continueView).setOnClickListener {
            if (enableNext.element) {
                enableNext.element = false
                listener?.next()
            }
        }

        runDelayed(1000) {
            AnimUtil.showWithAnim(view.findViewById<TextView>(R.id.continueView))
        }
    }

}
