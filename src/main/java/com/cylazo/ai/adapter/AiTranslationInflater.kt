/*
 * A single shared instance passes its three arguments unchanged to the generated binding's
 * inflate, so attachToRoot alone decides whether the row is attached to the parent.
 */
package com.cylazo.ai.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding2.AdapterAiTranslationHistoryBinding

/** ViewBinding inflater：把 `AdapterAiTranslationHistoryBinding::inflate` 包成函数对象。 */
internal object AiTranslationInflater : (LayoutInflater, ViewGroup?, Boolean) -> AdapterAiTranslationHistoryBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToRoot: Boolean): AdapterAiTranslationHistoryBinding =
        AdapterAiTranslationHistoryBinding.inflate(inflater, parent, attachToRoot)
}
