/*
 * A single flash-card question page for one item, laid out according to the model's numeric type.
 * All setup is posted until the scroll view has been measured. That setup picks the title and
 * fills in an image, a text or sentence subject and audio depending on the type. It then adds a
 * linear options layout that reports answers back to this view, and it applies the stored pinyin
 * preference. When an answer arrives, the result, coin, exp and end time are written onto the
 * model before the AnswerListener is told. The model's start time is set during setup and again
 * each time the view becomes visible.
 */
package com.cylazo.course.template

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import app.adapter.BindingFrameLayout as BaseBindingLayout
import app.ui3.setTextOrHide as showText
import ui.show as visible
import com.cylazo.R
import com.cylazo.base.App
import com.cylazo.course.options.OptionsLayoutGrid
import com.cylazo.course.options.OptionsLayoutLinear
import com.cylazo.course.util.FlashCardUtil
import com.cylazo.course.util.type
import com.cylazo.course.util.currentItem
import com.cylazo.course.util.result
import com.cylazo.course.util.coin
import com.cylazo.course.util.exp
import com.cylazo.course.util.startTime
import com.cylazo.course.util.endTime
import com.cylazo.ext.loadImage
import com.cylazo.ext.loadLocalImage
import com.cylazo.ext.Result
import com.cylazo.model.ExerciseItem
import com.cylazo.util.LocalDataUtil
import kotlin.random.Random
import listener.ExerciseActionListener
import app.binding2.FlashCardBinding as LayoutXztFlashCardBinding

@SuppressLint("ViewConstructor")
class LayoutXZTFlashCard(
    cx: Context,
    private val position: Int,
    val model: FlashCardUtil.ExerciseItem2,
    val listener: AnswerListener?
) : BaseBindingLayout<LayoutXztFlashCardBinding>(cx, LayoutXztFlashCardBinding::inflate), ExerciseActionListener {

    /**
     * Called after the model has been updated with the answer; the result is null when the options
     * report no definite answer.
     */
    interface AnswerListener {
        fun onResult(result: Boolean?)
    }

    /** ExerciseActionListener's setDetached, made public over View's hidden one, which it calls. */
    public override fun setDetached(s: Boolean) {
        super<BaseBindingLayout>.setDetached(s)
    }

    /**
     * Created inside the posted setup, so it stays null until the first layout pass; setShowPinyin
     * uses safe calls for that reason.
     */
    private var optionsLinear: OptionsLayoutLinear? = null
    private var optionsGrid: OptionsLayoutGrid? = null
    init {

        try {
            // Both -1 values mean MATCH_PARENT, so the card fills its parent frame.
            layoutParams = FrameLayout.LayoutParams(-1, -1)
            // Posted so that the scroll view and the measuring view have real measured sizes when
            // the layout is built.
            binding.scrollView.post {
                try {
                    // Start time is stored in whole epoch seconds, the same unit as endTime in
                    // onAnswer.
                    model.startTime = System.currentTimeMillis() / 1000
                    // Type 9 needs a sentence to blank out. Without any sentences the card falls
                    // back to type 1, which shows the item's own text.
                    if (model.type == 9 && model.currentItem.sentences.isNullOrEmpty()) {
                        model.type = 1
                    }
                    binding.title.text = if (model.type == 9) {
                        resources.getString(R.string.lbl_select_a_word_to_finish_the_sentence)
                    } else {
                        resources.getString(R.string.lbl_the_above_sentence_means)
                    }

                    // Keeps the content at least as tall as the visible scroll area, so the
                    // bottom-gravity options sit at the bottom even when the content is short.
                    binding.mainLayout.minimumHeight = binding.scrollView.measuredHeight
                    if (model.type == 4 || model.type == 6) {
                        if (!model.currentItem.image.isNullOrEmpty()) {
                            // For a 1080 px screen this gives a width of 1080 * 8 / 9 = 960 and a
                            // height of 960 * 13 / 23 = 542 after integer division.
                            val imageWidth = App.getScreenWidth() * 8 / 9
                            val imageHeight = imageWidth * 13 / 23
                            binding.imageLayout.visible()
                            binding.imageLayout.layoutParams.width = imageWidth
                            binding.imageLayout.layoutParams.height = imageHeight
                            binding.image.loadLocalImage("", model.currentItem.image)
                            binding.subjectLayout.gravity = Gravity.CENTER_HORIZONTAL
                        }
                    }
                    // These types show a text subject; the extra post waits until measureWidth has
                    // a width that the pinyin text can wrap to.
                    if (model.type == 1 || model.type == 3 || model.type == 7 || model.type == 8 || model.type == 9) {
                        binding.measureWidth.post {
                            showSubject()
                        }
                    }
                    // Types 3, 6 and 8 appear in both lists, so those cards show audio together
                    // with a subject or an image.
                    if (model.type == 2 || model.type == 3 || model.type == 5 || model.type == 6 || model.type == 8) {
                        if (!model.currentItem.audio.isNullOrEmpty()) {
                            binding.play.setAudioPath(model.currentItem.audio ?: "")
                            binding.play.visible()
                            binding.play.prepare()
                        }
                    }
                    optionsLinear = OptionsLayoutLinear(cx)
                    optionsLinear?.let {
                        it.setActionListener(this)
                        it.gravity = Gravity.BOTTOM
                        binding.itemLayout.addView(it)
                        it.setData(model, LocalDataUtil.getBoolean2("showPinYin", true))
                    }
                    setShowPinyin(LocalDataUtil.getBoolean2("showPinYin", true))
                    // Posted so that both the scroll view and the filled content are measured
                    // before deciding whether the scroll-down button is needed.
                    binding.mainLayout.post {
                        setupScrollDown()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun showSubject() {
        if (model.type == 9 && !model.currentItem.sentences.isNullOrEmpty()) {
            val sentencesSize = model.currentItem.sentences?.size ?: 1
            // The index is a draw from 0–9 modulo the number of sentences; for example, a draw of
            // 7 with 3 sentences picks index 1.
            val sentences = model.currentItem.sentences?.get(Random.Default.nextInt(10) % sentencesSize)
            val subject = sentences?.text?.replace(model.currentItem.text.toString(), "__")
            val pinyin = sentences?.pinyin
            binding.subjectPinyin.setPinyinText(1, subject, pinyin, binding.measureWidth.measuredWidth)
            binding.subjectPinyin.visible()
            binding.translation.showText(sentences?.translation?.text)
            setShowPinyin(LocalDataUtil.getBoolean2("showPinYin", true))
            // The pinyin preference was already applied just above, so the early return skips the
            // shared call at the end.
            return
        } else if ((model.type == 7 || model.type == 8) && model.currentItem.translation != null) {
            binding.subject.showText(model.currentItem.translation?.text)
        } else {
            binding.subjectPinyin.setPinyinText(1, model.currentItem.text, model.currentItem.pinyin, binding.measureWidth.measuredWidth)
            binding.subjectPinyin.visible()
        }
        setShowPinyin(LocalDataUtil.getBoolean2("showPinYin", true))
    }

    private fun setupScrollDown() {
        // The button appears only when the content is taller than the viewport, and nothing here
        // hides it again.
        if (binding.scrollView.measuredHeight < binding.mainLayout.measuredHeight) {
            binding.scrollDown.visible()
            binding.scrollDown.setOnClickListener { v ->
                scrollToBottom(v)
            }
        }
    }

    private fun scrollToBottom(view: View) {
        // Uses a y far beyond any content; ScrollView clamps it to the maximum scroll, so the view
        // ends at the bottom.
        binding.scrollView.smoothScrollTo(0, 1000000)
    }

    override fun onItemEvent(result: Result, v: View, item: ExerciseItem) {

    }

    override fun onAnswer(isCorrect: Boolean?) {
        // 1 marks a correct answer; a wrong or null answer is stored as 2.
        model.result = if (isCorrect == true) 1 else 2
        if (isCorrect == true) {
            // The coin is the card position plus one, capped at 6: position 0 gives 1, and
            // position 8 gives 9, which is capped to 6.
            model.coin = position + 1
            if (model.coin > 6) {
                model.coin = 6
            }
            // A correct answer on an item marked as known earns 2 exp, otherwise 1. Wrong answers
            // leave coin and exp unchanged.
            model.exp = if (model.currentItem.isKnow == true) {
                2
            } else {
                1
            }
        }
        model.endTime = System.currentTimeMillis() / 1000
        listener?.onResult(isCorrect)
    }

    override fun showAnswer() {
        if (binding.image.visibility == View.VISIBLE) {
            // Zero alpha hides the player while it keeps its space in the layout.
            binding.play.alpha = 0f
        }
    }

    override fun onReset() {
    }

    override fun onHintChanged(isOpen: Boolean) {
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        if (visibility == View.VISIBLE) {
            // Restarts the timing whenever the card is shown again, so endTime - startTime covers
            // only the latest showing.
            model.startTime = System.currentTimeMillis() / 1000
        }
    }

    fun setShowPinyin(
        isShow: Boolean
    ) {
        // Applied to the subject and to whichever option layouts exist at this point.
        binding.subjectPinyin.setPinyinVisible(isShow)
        optionsLinear?.setPinyinVisible(isShow)
        optionsGrid?.setPinyinVisible(isShow)
    }
}
