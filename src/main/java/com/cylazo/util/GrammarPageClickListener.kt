/*
 * Moves a grammar dialog one page back (mode 0) or forward (any other mode). It logs an analytics
 * event and then rebinds the dialog with DialogUtil.bindGrammarPage. The page index lives in a
 * shared IntRef, so the back and forward listeners of one dialog move the same counter.
 */
package com.cylazo.util

import android.content.Context
import android.view.View
import app.binding2.TextbookGrammarDialogBinding
import kotlin.jvm.internal.Ref

class GrammarPageClickListener(
    val context: Context,
    val ref: Ref.IntRef,
    val list: ArrayList<com.cylazo.model.LessonWordGrammarEntity>,
    val binding: TextbookGrammarDialogBinding,
    val flags: Int,
    val mode: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                androidx.datastore.preferences.AnalyticsTracker.logEvent(context, "knowledgeBank_grammar_last")
                // The index changes before the rebind, so going back from page 3 binds page 2.
                ref.element--
                with(DialogUtil) { context.bindGrammarPage(list, ref.element, binding) }
            }
            else -> {
                androidx.datastore.preferences.AnalyticsTracker.logEvent(context, "knowledgeBank_grammar_next")
                // Going forward from page 3 binds page 4.
                ref.element++
                with(DialogUtil) { context.bindGrammarPage(list, ref.element, binding) }
            }
        }
    }
}
