/*
 * Handles a result delivered as the single argument, choosing what to do by mode and casting the
 * five untyped constructor slots to the types that mode needs. In mode 0 the argument is a
 * language chosen in the language dialog. It is forwarded to a callback, written into whichever
 * side's label and Ref holder is marked active, and then the dialog is closed. In any other mode
 * the argument is an AiData, which is wrapped with the stored view, activity, binding, switch
 * callback and text buffer into an AiResultTask posted to the UI thread.
 */
package com.cylazo.ai.util

import android.app.Dialog
import app.binding2.AiSelectLangDialogBinding
import app.binding2.QanswerItemAiBinding
import com.cylazo.course.template.SwitchCallback
import com.cylazo.model.AiData
import com.cylazo.model.AiTransLang
import com.cylazo.talk.QADetailActivity
import com.cylazo.talk.view.AiResultTask
import com.cylazo.talk.view.QAnswerItemAiView
import kotlin.jvm.internal.Ref
import org.jetbrains.anko.runOnUiThread

/**
 * Slot types differ per mode and are only checked by the casts in invoke, so a wrong order fails
 * with ClassCastException when the result arrives, not at construction.
 */
class AiCallBack(
    val arg0: Any?,
    val arg1: Any?,
    val arg2: Any?,
    val arg3: Any?,
    val arg4: Any?,
    val mode: Int
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (mode) {
            0 -> {
                val callback = arg0 as Function2<Any?, Any?, Any?>
                val binding = arg1 as AiSelectLangDialogBinding
                val leftLang = arg2 as Ref.ObjectRef<AiTransLang>
                val rightLang = arg3 as Ref.ObjectRef<AiTransLang>
                val dialog = arg4 as Dialog
                val aiTransLang = p1 as AiTransLang
                // The Boolean is true only when the left label's tag equals the boxed Integer 1; a
                // null or any other tag is passed as false.
                callback.invoke(aiTransLang, binding.aiSelectLeftLangView.tag == 1)
                // Tag 1 marks the side being edited, and the left and right checks are evaluated
                // independently of each other.
                if (binding.aiSelectLeftLangView.tag == 1) {
                    binding.aiSelectLeftLangView.text = aiTransLang.text ?: ""
                    leftLang.element = aiTransLang
                }
                if (binding.aiSelectRightLangView.tag == 1) {
                    binding.aiSelectRightLangView.text = aiTransLang.text ?: ""
                    rightLang.element = aiTransLang
                }
                dialog.dismiss()
            }

            else -> {
                val qAnswerItemAiView = arg0 as QAnswerItemAiView
                val qADetailActivity = arg1 as QADetailActivity
                val qanswerItemAiBinding = arg2 as QanswerItemAiBinding
                val switchCallback = arg3 as SwitchCallback
                val textBuffer = arg4 as StringBuffer
                val aiData = p1 as AiData
                // When the view's context is null, nothing is posted and the result is dropped.
                qAnswerItemAiView.context?.let { context ->
                    context.runOnUiThread(AiResultTask(aiData,
                        qADetailActivity,
                        qanswerItemAiBinding,
                        switchCallback,
                        textBuffer,
                        qAnswerItemAiView)
                    )
                }
            }
        }
        // Unit is returned so the class satisfies Function1<Any?, Any?>.
        return Unit
    }
}
