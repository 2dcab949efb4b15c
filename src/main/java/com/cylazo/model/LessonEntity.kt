/*
 * Holds one lesson item as a mutable record of ids, bookkeeping strings, reward amounts and
 * optional payload slots, each typed for one kind of content. Further LessonEntity values can be
 * nested through l1Entity and l2Entity. The only behavior is isFy, which classifies the item by
 * its entity_type string.
 */
package com.cylazo.model

import com.cylazo.course.view.markdown.ExplainModel
import java.io.Serializable

/**
 * Because this is a data class of var properties, equals and hashCode cover every constructor
 * field, nested entities included, so mutating an instance held in a hash-based collection breaks
 * lookups. Java serialization walks every non-null field and throws NotSerializableException if
 * one isn't Serializable.
 */
data class LessonEntity (
        //体力
        var coin: Double? = 0.0,
        //额外体力
        var coinx: Double? = 0.0,
        var coll_id: Int = 0,
        var created_at: String? = null,
        var created_by: String? = null,
        var knowl_id: String? = null,
        var knowl_type: String? = null,
        var entity_id: Int = 0,
        var entity_ids: List<Int>? = null,
        var lesson_type: String? = null,
        var entity_type: String? = null,
        var refRid: String? = null,
        var entity_data: LessonEntityData? = null,
        var fy_entity: FyEntity?= null,
        var vip_entity: VipEntity?= null,
        var exercise_entity: ExerciseModel?= null,
        var explain_entity: ExplainModel?= null,
        var word_entity: LessonWordGrammarEntity? = null,
        var enrichment_word_entity: LessonWordGrammarEntity? = null,
        var industry_word_entity: LessonWordGrammarEntity? = null,
        var sentence_entity: LessonSentence? = null,
        var iq_sentence_entity: LessonSentence? = null,
        var enrichment_sentence_entity: LessonSentence? = null,
        var grammar_entity: LessonWordGrammarEntity? = null,
        var grammar_explain_entity: LessonWordGrammarEntity? = null,
        var grammar: LessonWordGrammarEntity? = null,
        var industry_kewen_entity: LessonKewenEntity? = null,
        var kewen_entity: LessonKewenEntity? = null,
        var kwparg_entity: LessonKewenEntity? = null,
        var graphic_entity: LessonWordGrammarEntity? = null,
        var hanzi_entity: CharacterModel? = null,
        var hanzi_intro_entity: HanziIntroEntity? = null,
        var recordInfo: RecordInfo? = null,
        var exp: Double = 0.0,
        var expx: Double = 0.0,
        var id: Int = 0,
        var status: Int = 0,
        var unid: Int = 0,
        var updated_at: String? = null,
        var updated_by: String? = null,
        var extras: String? = null,
        var weight: Int? = 0,
        var preExerciseType: Int? = 0,
        var l1Entity: LessonEntity? = null,
        var l2Entity: LessonEntity? = null
): Serializable {
    fun isFy(): Boolean {
        // The match is exact and case-sensitive: "fy_repost" gives true, while "FY" or a null
        // entity_type gives false.
        return entity_type == "fy" || entity_type == "fy_repost"
    }
}
