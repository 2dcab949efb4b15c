/*
 * Binds one row per entry of textList, with pinyinList supplying the second line, and styles each
 * row from two flags the caller sets before rebinding. With showAnswerLines off, rows only mark
 * selection. With it on but isAnswerMode off, selected rows are coloured as success or error
 * depending on whether an Answer exists for that position. With both on, rows with an Answer show
 * it below in the answer colour, and taps on it go to callback together with whether its index
 * matches selectedIndex.
 */
package com.cylazo.course.adapter

import app.adapter.SingleBindingAdapter
import android.content.Context
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.camera.camera2.adapter.o_2
import app.binding2.AnswerItemBinding
import com.huawei.hms.adapter.PrefsHelper
import com.cylazo.R
import com.cylazo.base.AppContextHolder
import com.cylazo.course.template.CourseTemplate
import com.cylazo.ext.GuideRunnable
import com.cylazo.ext.applyJapaneseTypeface as applyTextStyle
import com.cylazo.ext.nextAction
import com.cylazo.model.Answer
import com.cylazo.model.LessonWords
import ui.hide
import app.ui3.setTextColorRes
import ui.show
import app.ui3.setVisibleOrGone as showIf
import ui.show as visible

class ZctAnswerAdapter(
    val context: Context,
    val textList: List<String>,
    val pinyinList: List<String>,
    val answers: ArrayList<Answer>?,
    val lesson: LessonWords?,
    val lessonId: String?
) : SingleBindingAdapter<AnswerItemBinding>(AnswerItemBinding::inflate) {

    var showAnswerLines = false
    var isAnswerMode = false

    var guideLayout: LinearLayout? = null
    var callback: CourseTemplate? = null

    /**
     * A row counts as selected only when its entry maps the position to itself, so for position 3
     * the entry must be 3 -> 3.
     */
    val selectedPositions = HashMap<Int, Int>()

    val textColor = R.color.dy_txt_l1
    val successColor = R.color.dy_txt_success
    val errorColor = R.color.dy_txt_error_zct
    val answerColor = R.color.dy_txt_zct_error_answer
    /**
     * Read once when the adapter is built, with true as the default, so a later change to the
     * preference is not seen by this instance.
     */
    var showPinyin = PrefsHelper.getBoolean(0, "CylaZo", "showPinYin", true)
    /**
     * Starts at -1, which matches no index found in answers, so until the caller sets it every
     * answer tap is reported as an error.
     */
    var selectedIndex = -1

    override fun onBindItem(binding: AnswerItemBinding, position: Int) {

        val successColor = successColor
        val errorColor = errorColor
        val selectedPositions = selectedPositions
        val answerColor = answerColor
        val textList = textList
        val textColor = textColor
        val answers = answers
        try {
            val textView = binding.textView
            // Rows are reused, so every bind first resets colours, backgrounds and the answer and
            // line views to their plain state; otherwise styling from another position would stay
            // on this row.
            textView.setTextColorRes(textColor)

            val pinyinView = binding.pinyinView
            pinyinView.setTextColorRes(textColor)

            binding.textView.text = textList[position]
            binding.pinyinView.text = pinyinList[position]

            binding.pinyinView.showIf(showPinyin)

            binding.itemLayout.background = null

            val answerLayout = binding.itemAnswerLayout
            answerLayout.hide()
            val pinyinLineView = binding.pinyinLineView
            pinyinLineView.hide()
            val textLineView = binding.textLineView
            textLineView.hide()
            binding.itemContentLayout.background = null

            // Integer division picks the middle row, for example position 2 when there are 5 or 4
            // items.
            if (position == (textList.size / 2)) {
                val guideLayout = binding.root
                // 显示引导
                if (AppContextHolder.getContext().getSharedPreferences("CylaZo", 0)
                        .getBoolean("GuideUtil_guideZCT", true)
                ) {
                    guideLayout.post(GuideRunnable(guideLayout, 0))
                }
            }

            if (showAnswerLines) {
                val dottedLineView = binding.dottedLineView
                dottedLineView.visible()
                val dottedAnswerLineView = binding.dottedAnswerLineView
                dottedAnswerLineView.visible()

                if (isAnswerMode) {
                    // the last answer recorded for this position wins
                    val answer = answers?.lastOrNull { it.position == position }
                    // Stays 0 when this position has no Answer, and the answer click listener
                    // below still captures that value.
                    var answerIndex = 0
                    if (answer != null) {
                        answerIndex = answers?.indexOf(answer) ?: 0
                        val container = binding.itemAnswerLayout
                        container.visible()
                        binding.itemContentLayout.setBackgroundResource(R.drawable.zct_answer)

                        if (showPinyin) {
                            // Posted rather than run directly, so these runnables execute after
                            // the current bind pass; the pinyin one is queued only when pinyin is
                            // shown.
                            binding.pinyinView.post(LineRevealRunnable(binding, this, 0))
                        }
                        binding.textView.post(LineRevealRunnable(binding, this, 1))

                        binding.textView.setTextColorRes(answerColor)
                        binding.pinyinView.setTextColorRes(answerColor)

                        binding.textAnswerView.show()

                        if (showPinyin) {
                            binding.pinyinAnswerView.show()
                        } else {
                            binding.pinyinAnswerView.hide()
                        }
                        binding.textAnswerView.text = answer.text
                        binding.pinyinAnswerView.text = answer.pinyin
                        nextAction(1000L, o_2(19, binding, this))
                    }

                    binding.itemLayout.setOnClickListener(ItemClickListener(this, position, binding, 0))
                    binding.itemAnswerLayout.setOnClickListener {
                        // 点击了答案句
                        var isError = true
                        // The answer counts as correct only when its index in answers equals
                        // selectedIndex, so with selectedIndex 2 only the answer at index 2
                        // reports isError false.
                        if (answerIndex == selectedIndex) {
                            isError = false
                        }
                        callback?.onZCTItemClick(answerIndex, isError)
                    }
                } else {
                    // Only selected rows are judged: a selected position with no recorded Answer
                    // gets the error style, and one with an Answer gets the success style.
                    if (selectedPositions[position] == position) {
                        val answer = answers?.lastOrNull { it.position == position }
                        if (answer == null) {
                            binding.itemLayout.setBackgroundResource(R.drawable.zct_error)
                            binding.textView.setTextColorRes(errorColor)
                            binding.pinyinView.setTextColorRes(errorColor)
                        } else {
                            binding.itemLayout.setBackgroundResource(R.drawable.zct_success)
                            binding.textView.setTextColorRes(successColor)
                            binding.pinyinView.setTextColorRes(successColor)
                        }
                    }
                }
            } else {
                if (selectedPositions[position] == position) {
                    binding.itemLayout.setBackgroundResource(R.drawable.zct_select)
                }
            }

            if (!showAnswerLines) {
                // The whole-row listener is attached only when lines are hidden; in answer mode
                // the row listener is set on itemLayout instead, and with lines shown but answer
                // mode off no listener is set here.
                binding.root.setOnClickListener(ItemClickListener(this, position, binding, 1))
            }
        } catch (e: Exception) {
            // Any failure, such as pinyinList being shorter than textList, is only printed,
            // leaving the row partly bound.
            e.printStackTrace()
        }
    }

    /**
     * Runs once per created binding rather than on every bind, so the text style reaches only
     * textView and textAnswerView and not the pinyin views.
     */
    override fun onBindingCreated(binding: AnswerItemBinding, parent: ViewGroup) {
        super.onBindingCreated(binding, parent)
        binding.textView.applyTextStyle()
        binding.textAnswerView.applyTextStyle()
    }

    override fun getItemCount(): Int {
        // The count follows textList alone, so pinyinList needs at least as many entries.
        return textList.size
    }
}
