/*
 * Acts as a TextWatcher in one of two roles set by the constructor. In kind 0 it drives an
 * InputExerciseTemplate's character-input screen, swapping the tips, underline and submit button
 * as the text becomes empty or not. In kind 1 it runs newly inserted text of a plain EditText
 * through EmojiCompat. The context field is shared by both roles: kind 0 holds the Context used
 * for the submit label, and kind 1 later holds the EmojiCompat.InitCallback it creates, so each
 * watcher builds at most one callback. Only onTextChanged does any work, because the before and
 * after hooks are empty.
 */
package com.cylazo.course.template

import android.content.Context
import android.text.Editable
import android.text.Selection
import android.text.Spannable
import android.text.TextWatcher
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.EditText
import com.jalvemex.library.R.anim
import com.cylazo.R.string
import app.binding2.CharacterInputBinding
import androidx.emoji2.text.EmojiCompat
import ui.hide as gone
import ui.makeInvisible as invisible
import ui.show

class ExerciseInputWatcher : TextWatcher {
    /**
     * The EditText constructor sets this to 1 and the exercise constructor sets it to 0. Any value
     * other than 0 takes the emoji path in onTextChanged.
     */
    private val kind: Int
    private val target: Any
    /**
     * In the exercise role it decides whether the tips view is toggled, and in the emoji role
     * false turns processing off. The EditText constructor always sets it true.
     */
    private var enabled: Boolean
    private var context: Any? = null

    constructor(target: EditText) {
        this.kind = 1
        this.target = target
        this.enabled = true
    }

    constructor(enabled: Boolean, target: InputExerciseTemplate, context: android.content.Context) {
        this.kind = 0
        this.enabled = enabled
        this.target = target
        this.context = context
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        if (kind != 1) {
            onBeforeTextInternal(s as? Editable)
        }
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        when (kind) {
            0 -> onTextChangedInternal(before = before, count = count, s = s)
            else -> onTextChangedSpanInternal(start, before, count, s)
        }
    }

    override fun afterTextChanged(s: Editable?) {
        if (kind != 1) {
            onAfterTextInternal(s)
        }
    }

    // Shows the submit button while the input has text and hides it when the input is cleared
    private fun onTextChangedInternal(before:Int, count:Int, s: CharSequence?){
        val showTips = enabled
        val binding = (target as InputExerciseTemplate).binding as CharacterInputBinding
        if (!s.isNullOrEmpty()) {
            if (showTips) {
                binding.inputTipsView.gone()
            }
            binding.lineView.invisible()
            binding.exerciseBtnLayout.setButtonText((context as Context).getString(string.submit))
            val exerciseBtnLayout = binding.exerciseBtnLayout
            // Checking visibility first means the enter animation runs only when the first
            // character appears, not again on every later keystroke.
            if (exerciseBtnLayout.visibility != View.VISIBLE) {
                exerciseBtnLayout.animation = AnimationUtils.loadAnimation(exerciseBtnLayout.context, anim.bottom_enter)
                exerciseBtnLayout.show()
            }
        } else {
            if (showTips) {
                binding.inputTipsView.show()
            }
            binding.lineView.show()
            val exerciseBtnLayout = binding.exerciseBtnLayout
            if (exerciseBtnLayout.visibility == View.VISIBLE) {
                exerciseBtnLayout.animation = AnimationUtils.loadAnimation(exerciseBtnLayout.context, anim.bottom_out)
                exerciseBtnLayout.gone()
            }
        }
    }
    private fun onBeforeTextInternal(s: Editable?) {}
    private fun onAfterTextInternal(s: Editable?) {}

    private fun onTextChangedSpanInternal(start: Int, before: Int, count: Int, s: CharSequence?) {
        val editText = target as EditText
        // Skips changes that remove more characters than they add, a layout preview, and an
        // EmojiCompat that was never configured.
        if (editText.isInEditMode || !enabled || !EmojiCompat.isConfigured() || before > count) {
            return
        }
        if (s is Spannable) {
            // In EmojiCompat, state 0 is loading and 3 is not yet started, so the watcher waits
            // for initialization and then reprocesses the whole text. State 1 means loaded, so
            // only the inserted range is processed. For example, one character typed at offset 2
            // gives start 2 and count 1, so the range is [2, 3), with no emoji limit and the
            // default replace strategy. State 2, failed, does nothing.
            when (EmojiCompat.get().loadState) {
                0, 3 -> {
                    val compat = EmojiCompat.get()
                    val initCallback = context ?: object : EmojiCompat.InitCallback() { override fun onInitialized() = restoreSelection(editText, 1) }.also {
                        context = it
                    }
                    compat.registerInitCallback(initCallback as EmojiCompat.InitCallback)
                }
                1 -> {
                    EmojiCompat.get().process(s, start, start + count, Int.MAX_VALUE, 0)
                }
                else -> Unit
            }
        }
    }

    companion object {
        fun restoreSelection(editText: EditText?, kind: Int) {
            if (kind == 1) {
                // Only an EditText still attached to a window is processed. Processing the whole
                // text can replace spans, so the selection read beforehand, where -1 means none,
                // is put back afterwards using whichever ends are valid.
                if (editText != null && editText.isAttachedToWindow) {
                    val editable = editText.editableText
                    val selectionStart = Selection.getSelectionStart(editable)
                    val selectionEnd = Selection.getSelectionEnd(editable)
                    val compat = EmojiCompat.get()
                    compat.process(editable, 0, editable?.length ?: 0)
                    if (selectionStart >= 0 && selectionEnd >= 0) {
                        Selection.setSelection(editable, selectionStart, selectionEnd)
                    } else if (selectionStart >= 0) {
                        Selection.setSelection(editable, selectionStart)
                    } else if (selectionEnd >= 0) {
                        Selection.setSelection(editable, selectionEnd)
                    }
                }
            }
        }
    }
}
