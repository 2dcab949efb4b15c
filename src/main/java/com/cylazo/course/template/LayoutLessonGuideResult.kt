/*
 * Shows a lesson guide's result as a full-screen view. It inflates the result layout and, when the
 * guide has non-empty animation JSON, shows and loads the Lottie view. A main-thread coroutine
 * then adds each text or image entry in turn, waiting between entries and animating each one in.
 * After the last entry it reveals the continue view, and a click there calls the listener's next
 * step once. The coroutine is kept in revealJob so that detaching the view can cancel it.
 */
package com.cylazo.course.template

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import com.airbnb.lottie.LottieAnimationView
import com.jalvemex.library.ext.inflate
import com.jalvemex.library.ext.setRichText
import com.jalvemex.library.ext.visible
import com.jalvemex.library.util.AnimUtil
import com.jalvemex.library.view.RoundedImageView
import com.cylazo.R
import com.cylazo.course.listener.GuideStepListener
import com.cylazo.ext.withRtlMark as formatText
import com.cylazo.ext.applyGuideKeyColors as highlightKeys
import com.cylazo.ext.loadImage
import com.cylazo.ext.loadLottieAnimation as loadLottie
import com.cylazo.model.LessonGuide
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

@SuppressLint("ViewConstructor")
class LayoutLessonGuideResult(context: Context, val localPath: String, m: LessonGuide, val listener: GuideStepListener?, showContinue: Boolean) : FrameLayout(context) {

    init {
        // Both -1 values are MATCH_PARENT, so the view fills its parent in width and height.
        layoutParams = FrameLayout.LayoutParams(-1, -1)
    }

    /**
     * Inflated with no parent and attached in the init block below.
     */
    var view: View = LayoutInflater.from(context).inflate(R.layout.layout_lesson_guide_result, null)

    /**
     * Set in the init block and cancelled in onDetachedFromWindow.
     */
    private var revealJob: Job? = null

    init {
        addView(view)
        // When false, the continue view keeps the text set in the layout.
        if (showContinue) {
            view.findViewById<TextView>(R.id.continueView).text = context.getString(R.string.Console)
        }
        m.subjectSVGAJson?.run {
            if (isNotEmpty()) {
                view.findViewById<LottieAnimationView>(R.id.svgaImageView).visible()
                view.findViewById<LottieAnimationView>(R.id.svgaImageView).loadLottie(m.subjectSVGAJson ?: "", localPath)
            }
        }
        // Leaves only the entries added by the coroutine in the content layout.
        view.findViewById<LinearLayout>(R.id.contentLayout).removeAllViews()
        // Show the guide items one after another, then reveal the continue button after the last one
        revealJob = GlobalScope.launch(Dispatchers.Main) {
            m.list?.forEachIndexed { index, lessonGuideEntity ->
                try {
                    // Other types add nothing but still use up an index, so an unknown last entry
                    // still reveals the continue view.
                    when (lessonGuideEntity.type) {
                        "text" -> {
                            // The entry at index 2 waits 1000 ms and every other entry waits 700
                            // ms. The waits run one after another, so three entries appear at
                            // about 700, 1400 and 2400 ms.
                            delay(if (index == 2) 1000L else 700L)
                            val contentView = context.inflate(R.layout.item_lesson_guide_result_text, view.findViewById<LinearLayout>(R.id.contentLayout))
                            contentView.findViewById<TextView>(R.id.textView).setRichText(highlightKeys(lessonGuideEntity.text?.formatText(), lessonGuideEntity.keys))
                            view.findViewById<LinearLayout>(R.id.contentLayout).addView(contentView)
                            AnimUtil.show(contentView.findViewById<TextView>(R.id.textView))
                            view.findViewById<NestedScrollView>(R.id.scrollView).L(0, 500000)
                        }
                        "image" -> {
                            delay(if (index == 2) 1000L else 700L)
                            val contentView = context.inflate(R.layout.item_lesson_guide_result_img, view.findViewById<LinearLayout>(R.id.contentLayout))
                            view.findViewById<LinearLayout>(R.id.contentLayout).addView(contentView)
                            contentView.findViewById<RoundedImageView>(R.id.imageView).loadImage(localPath, lessonGuideEntity.image)
                            AnimUtil.show(contentView.findViewById<RoundedImageView>(R.id.imageView))
                            view.findViewById<NestedScrollView>(R.id.scrollView).L(0, 500000)
                        }
                    }
                    // Only the last entry reveals the continue view; if it throws, the catch
                    // reveals it instead. An empty or null list never reveals it.
                    if (index >= (m.list?.size ?: 0) - 1) {
                        AnimUtil.appear(view.findViewById<TextView>(R.id.continueView))
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    // Cancelling revealJob makes delay throw a CancellationException, which this
                    // catch also receives. Since isActive is then false, the continue view stays
                    // hidden after the view is detached.
                    if (isActive && index >= (m.list?.size ?: 0) - 1) {
                        AnimUtil.appear(view.findViewById<TextView>(R.id.continueView))
                    }
                }
            }
        }
        // This local flag is captured by the click listener, so only the first click goes through.
        // Later clicks are ignored, even when the listener is null.
        var enableNext = true
        view.findViewById<TextView>(R.id.continueView).setOnClickListener {
            if (enableNext) {
                enableNext = false
                listener?.next()
            }
        }
    }

    override fun onDetachedFromWindow() {
        // GlobalScope is not tied to this view, so without this cancel the coroutine would keep
        // adding entries after the view is detached.
        revealJob?.cancel()
        super.onDetachedFromWindow()
    }
}
