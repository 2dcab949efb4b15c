/*
 * Wraps one LessonWordGrammarEntity, the same payload type that MasterEvent carries.
 */
package com.cylazo.event

import com.cylazo.model.LessonWordGrammarEntity

class CollectEvent(val entity: LessonWordGrammarEntity)
