/*
 * Fills a guessing guide page from its model when run as a suspend block with a coroutine scope.
 * invoke writes the pinyin, text and message, then loads the image and sets the audio path when
 * the model has them. It wires the continue button through ClickActionListener kind 0 with a
 * shared BooleanRef. It then builds an OptionsLayoutGuideXZT, routes its error, success and choice
 * callbacks to the page, adds the layout and binds it to the same model. onContinueClick is a
 * one-shot step: only the first call with the flag still set moves the lesson on.
 */
package com.cylazo.course.template.guide

import android.view.Gravity
import android.view.View
import com.cylazo.base.App
import com.cylazo.course.LessonGuideActivity
import com.cylazo.course.options.OptionsLayoutGuideXZT
import com.cylazo.ext.Result
import com.cylazo.ext.loadLocalImage
import com.cylazo.ext.withRtlMark
import com.cylazo.model.ExerciseItem
import kotlinx.coroutines.CoroutineScope
import listener.ExerciseActionListener
import listener.GuideListener
import ui.ViewUtils
import kotlin.jvm.internal.Ref
import kotlin.math.min

/**
 * Fills the guessing guide page (GuessingGuideView) once it is attached: the question's text,
 * pinyin, picture and audio, the options, and the continue button (ClickActionListener kind 0).
 * The options report to the page: a right pick is its onSuccess, a wrong one its error.
 */
class LayoutLessonGuideXZTNew2(
    private val view: GuessingGuideView,
    private val activity: LessonGuideActivity,
    private val completion: Any?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Any exception during setup is printed and swallowed, so filling stops at that step and
        // the page keeps whatever was set before it.
        try {
            val lessonGuide = view.m
            with(view.binding) {
                ViewUtils.setText(pinyinView, lessonGuide.pinyin)
                ViewUtils.setText(textView, lessonGuide.text?.withRtlMark())
                ViewUtils.setText(guideXZTMessageView, lessonGuide.content?.withRtlMark())
                if (!lessonGuide.image.isNullOrEmpty()) {
                    image.loadLocalImage(view.localPath, lessonGuide.image)
                }
                val audio = lessonGuide.audio
                if (!audio.isNullOrEmpty()) {
                    play.mPath = audio
                }
                // The flag starts true and is handed, with the page, to the continue button's
                // ClickActionListener.
                val ref = Ref.BooleanRef()
                ref.element = true
                continueView.setClickListener { ClickActionListener(0, ref, view).invoke(continueView) }
                val optionsLayout = OptionsLayoutGuideXZT(activity)
                optionsLayout.setup()
                // Caps the bottom area's width at App.narrowWidth. For example, a measured width
                // of 1080 with a narrowWidth of 720 gives 720, while a narrower panel keeps its
                // own width.
                itemBottomLayout.layoutParams.width = min(itemBottomLayout.measuredWidth, App.narrowWidth)
                optionsLayout.setGravity(Gravity.BOTTOM)
                optionsLayout.setActionListener(object : ExerciseActionListener {
                    override fun error() = view.error()

                    override fun success() = view.onSuccess()

                    override fun onChoose(result: Result, view: View, item: ExerciseItem?) =
                        this@LayoutLessonGuideXZTNew2.view.onResult(result, view, item)
                })
                itemLayout.addView(optionsLayout)
                // Binding comes last, once the options layout has its listener and has been added
                // to itemLayout.
                OptionsLayoutGuideXZT.bind(optionsLayout, lessonGuide)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        /** The continue button moves the lesson on once; later taps do nothing. */
        fun onContinueClick(ref: Ref.BooleanRef, view: GuessingGuideView, it: View) {
            // The flag is cleared before continueLesson runs, so any later call finds it false. A
            // null listener still uses up the flag.
            if (ref.element) {
                ref.element = false
                view.listener?.let { listener -> (listener as GuideListener).continueLesson() }
            }
        }
    }
}
