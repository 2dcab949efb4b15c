package com.cylazo.character

import com.cylazo.model.CharacterIndex

/**
 * What a character list page does with each index response (CharacterListLayout.characterIndexBack,
 * called before the rows are applied). Kind 1: the character book shows the learned count against
 * the level's total in its header.
 */
class CharacterIndexAction(private val target: Any, private val kind: Int) : (CharacterIndex) -> Unit {

    override fun invoke(index: CharacterIndex) {
        when (kind) {
            1 -> {
                val activity = target as CharacterBookActivity
                activity.binding.totalView.text = "${index.study_num ?: 0}/${index.total ?: 0}"
            }
        }
    }
}
