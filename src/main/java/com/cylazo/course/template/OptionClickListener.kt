/*
 * Handles taps inside a sort exercise, with type choosing the action when the listener is created.
 * Type 0 shows an input hint dialog and turns off the stored "pxtTips" flag, types 1–5 append the
 * digits "0"–"4" to the exercise input, and any other type switches between item and text
 * answering. The switch changes the target's answerMode, shows or hides the option and text-input
 * layouts, manages the keyboard and then refreshes the bottom button.
 */
package com.cylazo.course.template

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.cylazo.R
import com.cylazo.ext.focusWithKeyboard
import com.cylazo.util.DialogUtil
import app.binding2.LayoutSortTktBinding
import ui.hide
import ui.show

class OptionClickListener : View.OnClickListener {
    val type: Int
    val target: SortTktExercise

    constructor(target: SortTktExercise, type: Int) {
        this.type = type
        this.target = target
    }

    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                DialogUtil.showSimpleDialog(
                    binding.root.context,
                    "",
                    binding.root.context.getString(R.string.hint_input_chinese_pinyin),
                    null,
                    contentTextColor = R.color.dy_txt_l1,
                )
                // Writes false under "pxtTips" so that the stored flag marks the hint as already
                // shown.
                com.huawei.hms.adapter.PrefsHelper.putBoolean(0, "CylaZo", "pxtTips", false)
            }
            // Types 1–5 map to the digits one lower, so type 3 appends "2".
            1 -> target.appendInput("0")
            2 -> target.appendInput("1")
            3 -> target.appendInput("2")
            4 -> target.appendInput("3")
            5 -> target.appendInput("4")

            else -> {
                // The mode switch is ignored while the exercise is ready.
                if (!target.isReady) {
                    val answerMode = this.target.answerMode
                    // Any answerMode other than "items", not only "text", switches to "items".
                    target.answerMode = if (answerMode == "items") "text" else "items"
                    if (target.answerMode == "items") {
                        (target.context as Activity).apply {
                            // The keyboard is hidden before the option layouts appear, because
                            // item mode uses no text input.
                            val methodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                            methodManager.hideSoftInputFromWindow(window.decorView.windowToken, 0);
                        }
                        binding.inputTypeView.setImageResource(R.mipmap.input_type_item)
                        binding.inputTextView.hide()
                        binding.optionFlowLayout.show()
                        binding.dragSortFlowLayoutParent.show()
                        binding.optionTipsFlowLayout.hide()
                        binding.toneLayout.hide()
                    } else {
                        binding.inputTypeView.setImageResource(R.mipmap.input_type_text)
                        binding.optionFlowLayout.hide()
                        binding.dragSortFlowLayoutParent.hide()
                        // The option tips are shown only when the model has no audio to show.
                        if (!target.model.showAudio()) {
                            binding.optionTipsFlowLayout.show()
                        }
                        binding.toneLayout.show()
                        binding.inputTextView.show()
                        // Focusing with the keyboard and scrolling to the top bring the text field
                        // into view.
                        binding.inputTextView.focusWithKeyboard(target.context as Activity)
                        binding.scrollView.scrollTo(0, 0)
                    }
                    // The bottom button is refreshed after either switch so that it reflects the
                    // new answerMode.
                    target.refreshBottomButton()
                }
            }
        }
    }

    /**
     * Casts the target's binding on each use, so a target whose binding is not
     * LayoutSortTktBinding fails here.
     */
    private val binding
        get() = target.binding as LayoutSortTktBinding
}
