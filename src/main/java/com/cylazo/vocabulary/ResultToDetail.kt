/*
 * Kind 0 passes a completion report to the result create handler, and any other kind opens the
 * detail screen for one word.
 */
package com.cylazo.vocabulary

import com.cylazo.ext.VocabularyCache
import android.os.Bundle
import com.cylazo.model.LessonWordGrammarEntity
import com.cylazo.model.QuestUserCompleteReport
import ui.ViewUtils

class ResultToDetail(
    private val activity: VocabularyResultActivity,
    private val kind: Int
) : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? {
        val rVar = activity
        return when (kind) {
            0 -> VocabularyResultCreateHandler.handle(rVar, item as QuestUserCompleteReport)

            else -> {
                val model = item as LessonWordGrammarEntity

                // The shared word list is cut down to this one entry, so the index 0 in the bundle
                // points at it.
                VocabularyCache.wordList.run {
                    clear()
                    add(model)
                }
                val bundle = Bundle().apply {
                    putAll(rVar.intent.extras)
                    putInt("index", 0)
                }
                ViewUtils.launch(rVar, VocabularyDetailActivity::class.java, bundle)
                Unit
            }
        }
    }
}
