/*
 * Builds a full-screen lesson guide page from a LessonGuide model. The layout is inflated in the
 * constructor, but texts, animations and the options row are filled in a post on the scroll view
 * so its measured height is known by then. The options layout reports back through the
 * LessonGuideCallback methods; only showSuccess reacts, playing the success animation and
 * revealing the continue button, which calls listener.next() at most once.
 */
package com.cylazo.course.template

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.jalvemex.library.extension.setSpannedText
import com.jalvemex.library.extension.setTextValue
import com.jalvemex.library.extension.show
import com.jalvemex.library.util.AnimUtil
import com.cylazo.R
import com.cylazo.course.listener.GuideStepListener
import com.cylazo.course.listener.LessonGuideCallback
import com.cylazo.course.options.OptionsLayoutGuideXZT
import com.cylazo.ext.Result
import com.cylazo.ext.withRtlMark as formatText
import com.cylazo.ext.applyGuideKeyColors as highlightKeys
import com.cylazo.ext.playSvga
import com.cylazo.ext.runDelayed
import com.cylazo.model.LessonGuide
import kotlin.jvm.internal.Ref

/**
 * The only constructor takes model arguments, so this view has to be created in code rather than
 * inflated from XML.
 */
@SuppressLint("ViewConstructor")
class LayoutLessonGuideXZT: FrameLayout,
    LessonGuideCallback {

    /**
     * Passed to playSvga with each animation's JSON, for both the subject and the success
     * animation.
     */
    val localPath: String
    /**
     * Kept as a field because showSuccess reads successSVGAJson after construction.
     */
    val m: LessonGuide

    var view: View

    val listener: GuideStepListener?

    constructor(context: Context, localPath: String, m: LessonGuide, listener: GuideStepListener?): super(context) {
        this.localPath = localPath
        this.m = m
        this.listener = listener

        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        // Inflated with a null root, so the layout's own root params are dropped; the page fills
        // this frame through addView instead.
        view = LayoutInflater.from(context).inflate(R.layout.layout_lesson_guide_xzt, null)
        addView(view)

        // The post runs after the scroll view's layout pass, so measuredHeight is set. Any
        // exception here is only printed, which can leave the page partly filled.
        view.findViewById<ScrollView>(R.id.scrollView).post {
            try {
                val mainLayout = view.findViewById<LinearLayout>(R.id.mainLayout)
                // Makes the content at least as tall as the visible scroll area.
                mainLayout.minimumHeight = view.findViewById<ScrollView>(R.id.scrollView).measuredHeight

                view.findViewById<TextView>(R.id.pinyinView).setTextValue(m.pinyin)
                view.findViewById<TextView>(R.id.textView).setTextValue(m.text?.formatText())
                // Content is RTL-marked first, then the words in m.keys are coloured.
                view.findViewById<TextView>(R.id.contentView).setSpannedText(m.content?.formatText().highlightKeys(m.keys))

                // A missing subject animation is passed as an empty string.
                view.findViewById<LottieAnimationView>(R.id.svgaImageView).playSvga(m.subjectSVGAJson ?: "", localPath)
                // Null result counts as 0; any other value, for example 2, moves the success
                // animation to the end side.
                if(m.result?:0 != 0) {
                    (view.findViewById<LottieAnimationView>(R.id.successSvgaImageView).layoutParams as? LinearLayout.LayoutParams)?.gravity = Gravity.END
                }
                // Lets the continue button trigger next() only once
                val enableNext = Ref.BooleanRef()
                enableNext.element = true
                // The flag is captured by the listener, so a second tap after the first does
                // nothing.
                view.findViewById<TextView>(R.id.continueView).setOnClickListener {
                    if(enableNext.element) {
                        enableNext.element = false
                        listener?.next()
                    }
                }

                val optionsLayout = OptionsLayoutGuideXZT(context)
                optionsLayout.initView()
                optionsLayout.gravity = Gravity.BOTTOM
                optionsLayout.setActionListener(this)
                view.findViewById<LinearLayout>(R.id.itemLayout).addView(optionsLayout)

                // The model is set last, after the options layout is initialised, registered with
                // this view and added to itemLayout.
                optionsLayout.setModel(m)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * These four callbacks are empty, so state, result, ready and progress events change nothing
     * on this page.
     */
    override fun onStateChanged(state: Boolean?) {

    }

    override fun onResult(result: Result, answer: View) {

    }

    override fun onReady() {

    }

    override fun onProgress(loading: Boolean) {
    }

    /**
     * Without successSVGAJson no animation is shown, but the continue button is still revealed 500
     * ms later.
     */
    override fun showSuccess() {
        m.successSVGAJson?.let { svga ->
            view.findViewById<LottieAnimationView>(R.id.successSvgaImageView).show()
            view.findViewById<LottieAnimationView>(R.id.successSvgaImageView).playSvga(svga, localPath)
        }
        runDelayed(500) {
            // UNSPECIFIED specs give the button's natural height; for 80 px the spacer grows to 80
            // + 80 / 2 = 120 px, and with integer division 81 px gives 121.
            view.findViewById<TextView>(R.id.continueView).measure(
                View.MeasureSpec.UNSPECIFIED,
                View.MeasureSpec.UNSPECIFIED
            )
            // Reserve room for the continue button before revealing it
            AnimUtil.animateHeight(
                view.findViewById<View>(R.id.submitHeightView),
                view.findViewById<TextView>(R.id.continueView).measuredHeight + view.findViewById<TextView>(
                    R.id.continueView
                ).measuredHeight / 2
            )
            // Runs right after the spacer animation starts, so both animate together.
            AnimUtil.showWithAnim(view.findViewById<TextView>(R.id.continueView))
        }
    }
}
