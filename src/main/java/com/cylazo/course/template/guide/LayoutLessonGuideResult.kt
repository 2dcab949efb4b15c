/*
 * Builds a full-screen lesson guide result view: an optional animation loaded from JSON, then each
 * text or image entry of the guide's list added one at a time into a scrolling container, then a
 * continue view that slides in. All of the work happens during construction. The reveal runs in a
 * coroutine on the main thread, which waits before each entry. A tap on the continue view calls
 * the listener's next() only once.
 */
package com.cylazo.course.template.guide

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import listener.ContinueListener
import app.adapter.BindingFrameLayout as BindingLayout
import app.ui3.setTextOrHide as setTextContent
import ui.show
import com.jalvemex.library.util.AnimUtil
import com.cylazo.R
import com.cylazo.ext.applyGuideKeyColors
import com.cylazo.ext.loadLocalImage
import com.cylazo.ext.loadJson
import com.cylazo.ext.withRtlMark as toDisplayText
import com.cylazo.model.LessonGuide
import app.binding2.GuideResultImageBinding
import app.binding2.GuideResultTextBinding
import app.binding2.LessonGuideResultBinding as LayoutLessonGuideResultBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@SuppressLint("ViewConstructor")
class LayoutLessonGuideResult(
    context: Context,
    val localPath: String,
    m: LessonGuide,
    val listener: ContinueListener?,
    showContinueText: Boolean
) : BindingLayout<LayoutLessonGuideResultBinding>(context, { inflater, group, attach ->
    LayoutLessonGuideResultBinding.inflate(inflater, group, attach)
}) {

    init {
        // -1 is MATCH_PARENT for both width and height, so the root fills its parent FrameLayout.
        binding.root.layoutParams = FrameLayout.LayoutParams(-1, -1)
        binding.root.requestLayout()
        if(showContinueText) {
            binding.continueView.setText(context.getString(R.string.tap_to_continue))
        }
        // The animation view is shown only for a non-null, non-empty JSON, so the ?: "" fallback
        // below is never used.
        if(!m.subjectSVGAJson.isNullOrEmpty()) {
            binding.svgaImageView.show()
            binding.svgaImageView.loadJson(m.subjectSVGAJson ?: "", localPath)
        }
        // Clears any existing children so that only this guide's entries appear.
        binding.contentLayout.removeAllViews()
        // Items are revealed on the main thread with suspending delays, so the UI is never
        // blocked; the hasBinding() checks after each delay keep views from being added once this
        // layout is gone.
        GlobalScope.launch(Dispatchers.Main) {
            // A null list ends the coroutine, so no entry is added and the continue view never
            // slides in.
            val list = m.list ?: return@launch
            list.forEachIndexed { i, item ->
                try {
                    // Entries whose type is neither "text" nor "image" add nothing and skip the
                    // delay.
                    if("text" == item.type) {
                        // Items appear one after another; the third one waits longer
                        delay(if (i == 2) 1000 else 700)
                        if(hasBinding()) {
                            binding.contentLayout.let {
                                val bm = GuideResultTextBinding.inflate(
                                    LayoutInflater.from(it.context),
                                    it,
                                    false
                                )
                                it.addView(bm.root)
                                val textView = bm.textView
                                textView.setTextContent(item.text?.toDisplayText().applyGuideKeyColors(item.keys))
                                AnimUtil.fadeIn(textView)
                                // The large y offset goes past the content height, so the scroll
                                // stops at the bottom and keeps the newest entry in view.
                                binding.scrollView.smoothScrollTo(0, 500000)
                            }
                        }
                    }else if("image" == item.type) {
                        delay(if (i == 2) 1000 else 700)
                        if(hasBinding()) {
                            binding.contentLayout.let {
                                val bm = GuideResultImageBinding.inflate(
                                    LayoutInflater.from(it.context),
                                    it,
                                    false
                                )
                                it.addView(bm.root)
                                val imageView = bm.imageView
                                imageView.loadLocalImage(localPath, item.image)
                                AnimUtil.fadeIn(imageView)
                                binding.scrollView.smoothScrollTo(0, 500000)
                            }
                        }
                    }
                    // This runs after the last entry whatever its type. For example, with three
                    // entries it runs when i is 2, which equals size - 1.
                    if(hasBinding() && i >= list.size - 1) {
                        AnimUtil.enterFromBottom(binding.continueView)
                    }
                }catch (e: Exception){
                    e.printStackTrace()
                }
            }
        }
        // The first tap sets this to false, so later taps do nothing; with a null listener, the
        // tap only disables further taps.
        var enableNext = true
        binding.continueView.setClickListener {
            if(enableNext) {
                enableNext = false
                listener?.next()
            }
        }
    }

}
