/*
 * Tests whether an entity has the same id as the one given at construction, whatever kind is
 * passed.
 */
package com.cylazo.me.adapter

import com.cylazo.model.LessonWordGrammarEntity

class IdMatchPredicate(
    private val kind: Int,
    private val entity: LessonWordGrammarEntity
) : (LessonWordGrammarEntity) -> Boolean {
    override fun invoke(p1: LessonWordGrammarEntity): Boolean {
        if(kind==0){
            return p1.id == entity.id
        }
        return p1.id == entity.id
    }
}
