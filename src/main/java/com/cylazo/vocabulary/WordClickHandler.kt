/*
 * Item click callback that opens the word detail screen for a single entity. It is used from the
 * collect screen with action 0 and from the search screen with any other action. It replaces the
 * shared word list with just that entity, copies the host's intent extras, sets index 0 and starts
 * VocabularyDetailActivity with request code 12.
 */
package com.cylazo.vocabulary

import android.os.Bundle
import com.cylazo.base.BaseAudioActivity
import com.cylazo.model.LessonWordGrammarEntity
import com.cylazo.ext.VocabularyCache
import ui.ViewUtils

class WordClickHandler(
    private val host: BaseAudioActivity,
    private val action: Int
) : (LessonWordGrammarEntity) -> Unit {

    override fun invoke(entity: LessonWordGrammarEntity) {
        when (action) {
            0 -> {
                // The cast throws if the host is not the collect screen, so action 0 must only be
                // paired with that activity.
                val activity = host as VocabularyCollectActivity
                VocabularyCache.wordList.clear()
                VocabularyCache.wordList.add(entity)
                val bundle = Bundle()
                // Throws if the host activity was started without extras.
                bundle.putAll(activity.intent.extras!!)
                // Index 0 points at the only entry just placed in the shared list.
                bundle.putInt("index", 0)
                ViewUtils.startActivityForResult(
                    activity,
                    VocabularyDetailActivity::class.java,
                    bundle,
                    12
                )
            }
            else -> {
                // The cast throws if the host is not the search screen, so every action other than
                // 0 must come from there.
                val activity = host as VocabularySearchActivity
                VocabularyCache.wordList.clear()
                VocabularyCache.wordList.add(entity)
                val bundle = Bundle()
                bundle.putAll(activity.intent.extras!!)
                bundle.putInt("index", 0)
                ViewUtils.startActivityForResult(
                    activity,
                    VocabularyDetailActivity::class.java,
                    bundle,
                    12
                )
            }
        }
    }
}
