package com.cylazo.ext

import com.cylazo.model.LessonWordGrammarEntity
import com.cylazo.model.LessonWords

/**
 * The lists a list screen leaves for the grammar and word screens it opens (read there at "index"),
 * kept in VocabularyCache.
 */
object GrammarCacheHolder {
    val instance: ArrayList<LessonWordGrammarEntity>
        get() = VocabularyCache.grammarItems

    fun getGrammarItems(): ArrayList<LessonWordGrammarEntity> = VocabularyCache.grammarItems

    fun getList(): ArrayList<LessonWordGrammarEntity> = VocabularyCache.items

    fun words(): ArrayList<LessonWordGrammarEntity> = VocabularyCache.words

    fun setWords(words: LessonWords?) {
        VocabularyCache.sentenceWords = words
    }

    fun setSentenceWords(words: LessonWords?) {
        VocabularyCache.sentenceWords = words
    }

    fun saveOrderNumber(number: String) {
        VocabularyCache.weixinPayNumber = number
    }
}
