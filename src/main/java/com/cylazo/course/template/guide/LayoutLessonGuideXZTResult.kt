/*
 * Builds a full-screen result step from a LessonGuide. It shows the key-coloured content, lists
 * the guide's resultList through an XZTResultAdapter, and after a delay slides in the continue
 * button, which calls listener.next() once. Unlike the guide step, setup runs directly in init
 * without a post or try/catch, so any failure surfaces from the constructor.
 */
package com.cylazo.course.template.guide

import android.annotation.SuppressLint
import android.content.Context
import android.widget.FrameLayout

import app.adapter.BindingFrameLayout as BaseBindingFrameLayout
import app.ui3.setHtmlText as showContent
import com.jalvemex.library.util.AnimUtil
import com.cylazo.course.adapter.XZTResultAdapter
import com.cylazo.ext.applyGuideKeyColors
import com.cylazo.ext.runDelayed
import com.cylazo.ext.withRtlMark as toDisplayText
import com.cylazo.model.LessonGuide

import util.dpToPx

import listener.ContinueListener

import app.binding2.LessonGuideXztResultBinding

@SuppressLint("ViewConstructor")
class LayoutLessonGuideXZTResult(
    context: Context,
    val localPath: String,
    m: LessonGuide,
    val listener: ContinueListener?):
    BaseBindingFrameLayout<LessonGuideXztResultBinding>(context, LessonGuideXztResultBinding::inflate) {

    init {
        layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        binding.contentView.showContent(m.content?.toDisplayText().applyGuideKeyColors(m.keys))
        val adapter = XZTResultAdapter(localPath, m.resultList)
        binding.recyclerView.adapter = adapter
        // Only the first click continues
        var enableNext = true
        binding.continueView.setOnClickListener {
            if (enableNext) {
                enableNext = false
                listener?.next()
            }
        }
        // The button slides in from 50 dp, converted to pixels for the screen density, over the
        // 300L duration.
        runDelayed(500L) {AnimUtil.fadeSlideInVertically(binding.continueView, context.dpToPx(50).toFloat(), 300L)}
    }
}
