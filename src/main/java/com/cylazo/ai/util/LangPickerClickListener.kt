package com.cylazo.ai.util

import android.view.View
import app.binding2.AiSelectLangDialogBinding
import com.cylazo.ai.adapter.AiSelectLangAdapter
import com.cylazo.model.AiTransLang
import kotlin.jvm.internal.Ref

/**
 * Click listener for AI language picker interactions.
 * Mode 0 updates the left side, any other mode the right side.
 */
class LangPickerClickListener(
    val binding: AiSelectLangDialogBinding,
    val adapter: AiSelectLangAdapter,
    val leftLang: Ref.ObjectRef<AiTransLang?>,
    val rightLang: Ref.ObjectRef<AiTransLang?>,
    val mode: Int
) : View.OnClickListener {

    /**
     * Mode 0 updates the left side (true). Any other value, not just 1, updates the right side.
     */
    override fun onClick(v: View) {
        when (mode) {
            0 -> AiDialogs.setLang(binding, adapter, leftLang.element, rightLang.element, true)
            else -> AiDialogs.setLang(binding, adapter, leftLang.element, rightLang.element, false)
        }
    }
}
