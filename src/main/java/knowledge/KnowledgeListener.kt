package knowledge

import com.cylazo.model.LessonWordGrammarEntity

/** Told when a knowledge point's collect state changed, so its review button can follow. */
interface KnowledgeListener {
    fun updateReviewButton(bean: LessonWordGrammarEntity)
}
