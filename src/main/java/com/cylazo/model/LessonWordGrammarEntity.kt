/*
 * Carries one lesson item's text, pinyin, media paths, scores and nested lesson data as one
 * mutable, serializable record, and extends ReviewChildModel so review lists can hold it.
 * Equality, hashing and printing are written out by hand over the constructor fields in
 * declaration order. A data class uses these explicit overrides instead of generating its own, so
 * a field added to the constructor must also be added to all three or they will ignore it.
 * Ordering looks only at resultPercent, while pinyinV2 and setCollect adapt the record for display
 * and for the inherited collected flag.
 */
package com.cylazo.model

import com.cylazo.course.view.PinYinData
import com.cylazo.review.model.ReviewChildModel
import java.io.Serializable

/**
 * Every property is nullable and has a default, so the class can be built with no arguments. The
 * Int score fields start at 0 and characters starts as an empty list, while the other lists start
 * as null, which equals treats as different from empty. Only evaluation_data is val; every other
 * field can be reassigned after construction.
 */
data class LessonWordGrammarEntity(

    var isSelected: Boolean? = null,
    var isSkip: Boolean? = null,
    var isKnow: Boolean? = null,

    var vid : String ? = null,
    var stage : String ? = null,
    var audio : String ? = null,
    var unlock : String ? = null,
    var created_at : String ? = null,
    var created_by : String ? = null,

    var resultPercent: Int? = 0,
    var resultRightCount: Int? = 0,
    var resultErrorCount: Int? = 0,

    var collect : Collect? = null,

    var data : String ? = null,
    var grammar_id : String ? = null,

    var video : String ? = null,
	
	var image : String ? = null,
	
	var pinyin : String ? = null,

    var pinyin_unit : String ? = null,

    var classifyLabel : String ? = null,

    var help : LessonHelp ? = null,

    var translation : Translation? = null,

    var status: Int? = 0,
    var sid: String? = null,
    var seed_ids: String? = null,

    var text: String? = null,
    var text_chivox: String? = null,

    var location: String? = null,

    var characters: ArrayList<WordCharacter>? = ArrayList(),
    var sentences: ArrayList<LessonSentence>? = null,

    var records: ArrayList<ScoreRecord>? = null,

    val evaluation_data: ChiVoxWord? = null, //录音评估结果

    var updated_at: String? = null,
    var updated_by: String? = null,
    var explain: String? = null,

    var hsk_level: String? = null,
    var hsk_level_id: Int? = 0,
    var level : Int? = 0,

    var lid : Int? = 0,
    var memo : String? = null,
    var hints : String? = null,
    var tid : Int? = 0,

    var typeName: String? = null,

    var accuracy: Int? = 0,
    var all_num: Int? = 0,
    var lastAccuracy: Int? = 0,
    
    var mastery : Int? = null,
    var master : MasterModel? = null,
    var wenda_num : Int? = null,

    var lesson: TextBookDetail? = null,

    var grammar_explain_summary: ExplainArchive? = null,
    var explain_archives: ArrayList<ExplainArchive> ? = null
) : ReviewChildModel(), Serializable, Comparable<LessonWordGrammarEntity> {

    // Compares only the constructor fields, so state inherited from ReviewChildModel, such as the
    // flag set by setCollect, never makes two entities unequal.
    override fun equals(other: Any?): Boolean {
        // Identity shortcut: the same instance is equal without checking any field.
        if (this === other) return true
        // A null argument, or any object that is not a LessonWordGrammarEntity, fails here, so the
        // field checks below can read other's fields without a cast.
        if (other !is LessonWordGrammarEntity) return false

        // Fields are checked in declaration order and the first mismatch returns false. Kotlin ==
        // on nullable values means two nulls match and a null never matches a value.
        if (isSelected != other.isSelected) return false
        if (isSkip != other.isSkip) return false
        if (isKnow != other.isKnow) return false
        if (vid != other.vid) return false
        if (stage != other.stage) return false
        if (audio != other.audio) return false
        if (unlock != other.unlock) return false
        if (created_at != other.created_at) return false
        if (created_by != other.created_by) return false
        if (resultPercent != other.resultPercent) return false
        if (resultRightCount != other.resultRightCount) return false
        if (resultErrorCount != other.resultErrorCount) return false
        // Nested objects such as collect, help, translation and master are compared through their
        // own equals, so equality here is only as deep as theirs.
        if (collect != other.collect) return false
        if (data != other.data) return false
        if (grammar_id != other.grammar_id) return false
        if (video != other.video) return false
        if (image != other.image) return false
        if (pinyin != other.pinyin) return false
        if (pinyin_unit != other.pinyin_unit) return false
        if (classifyLabel != other.classifyLabel) return false
        if (help != other.help) return false
        if (translation != other.translation) return false
        if (status != other.status) return false
        if (sid != other.sid) return false
        if (seed_ids != other.seed_ids) return false
        if (text != other.text) return false
        if (text_chivox != other.text_chivox) return false
        if (location != other.location) return false
        // Lists compare element by element in order, so the same items in another order are
        // unequal. An entity still holding the default empty characters list is unequal to one
        // whose characters was set to null.
        if (characters != other.characters) return false
        if (sentences != other.sentences) return false
        if (records != other.records) return false
        if (evaluation_data != other.evaluation_data) return false
        if (updated_at != other.updated_at) return false
        if (updated_by != other.updated_by) return false
        if (explain != other.explain) return false
        if (hsk_level != other.hsk_level) return false
        if (hsk_level_id != other.hsk_level_id) return false
        if (level != other.level) return false
        if (lid != other.lid) return false
        if (memo != other.memo) return false
        if (hints != other.hints) return false
        if (tid != other.tid) return false
        if (typeName != other.typeName) return false
        if (accuracy != other.accuracy) return false
        if (all_num != other.all_num) return false
        if (lastAccuracy != other.lastAccuracy) return false
        if (mastery != other.mastery) return false
        if (master != other.master) return false
        if (wenda_num != other.wenda_num) return false
        if (lesson != other.lesson) return false
        if(grammar_explain_summary != other.grammar_explain_summary) return false
        if(explain_archives != other.explain_archives) return false
        return true
    }

    // Folds every constructor field in the same order as equals, so entities that equals accepts
    // always get the same hash.
    override fun hashCode(): Int {
        // A null field contributes 0. For example, isSelected = true seeds 1231, Boolean's hash
        // for true, and a null isSkip then gives 31 * 1231 + 0 = 38161.
        var result = isSelected?.hashCode() ?: 0
        result = 31 * result + (isSkip?.hashCode() ?: 0)
        result = 31 * result + (isKnow?.hashCode() ?: 0)
        result = 31 * result + (vid?.hashCode() ?: 0)
        result = 31 * result + (stage?.hashCode() ?: 0)
        result = 31 * result + (audio?.hashCode() ?: 0)
        result = 31 * result + (unlock?.hashCode() ?: 0)
        result = 31 * result + (created_at?.hashCode() ?: 0)
        result = 31 * result + (created_by?.hashCode() ?: 0)
        result = 31 * result + (resultPercent?.hashCode() ?: 0)
        result = 31 * result + (resultRightCount?.hashCode() ?: 0)
        result = 31 * result + (resultErrorCount?.hashCode() ?: 0)
        result = 31 * result + (collect?.hashCode() ?: 0)
        result = 31 * result + (data?.hashCode() ?: 0)
        result = 31 * result + (grammar_id?.hashCode() ?: 0)
        result = 31 * result + (video?.hashCode() ?: 0)
        result = 31 * result + (image?.hashCode() ?: 0)
        result = 31 * result + (pinyin?.hashCode() ?: 0)
        result = 31 * result + (pinyin_unit?.hashCode() ?: 0)
        result = 31 * result + (classifyLabel?.hashCode() ?: 0)
        result = 31 * result + (help?.hashCode() ?: 0)
        result = 31 * result + (translation?.hashCode() ?: 0)
        result = 31 * result + (status?.hashCode() ?: 0)
        result = 31 * result + (sid?.hashCode() ?: 0)
        result = 31 * result + (seed_ids?.hashCode() ?: 0)
        result = 31 * result + (text?.hashCode() ?: 0)
        result = 31 * result + (text_chivox?.hashCode() ?: 0)
        result = 31 * result + (location?.hashCode() ?: 0)
        // List hashes come from their contents. Adding to characters, sentences or records changes
        // the hash, as does reassigning any var, so an entity used as a key in a hash set or map
        // can no longer be found there after such a change.
        result = 31 * result + (characters?.hashCode() ?: 0)
        result = 31 * result + (sentences?.hashCode() ?: 0)
        result = 31 * result + (records?.hashCode() ?: 0)
        result = 31 * result + (evaluation_data?.hashCode() ?: 0)
        result = 31 * result + (updated_at?.hashCode() ?: 0)
        result = 31 * result + (updated_by?.hashCode() ?: 0)
        result = 31 * result + (explain?.hashCode() ?: 0)
        result = 31 * result + (hsk_level?.hashCode() ?: 0)
        result = 31 * result + (hsk_level_id?.hashCode() ?: 0)
        result = 31 * result + (level?.hashCode() ?: 0)
        result = 31 * result + (lid?.hashCode() ?: 0)
        result = 31 * result + (memo?.hashCode() ?: 0)
        result = 31 * result + (hints?.hashCode() ?: 0)
        result = 31 * result + (tid?.hashCode() ?: 0)
        result = 31 * result + (typeName?.hashCode() ?: 0)
        result = 31 * result + (accuracy?.hashCode() ?: 0)
        result = 31 * result + (all_num?.hashCode() ?: 0)
        result = 31 * result + (lastAccuracy?.hashCode() ?: 0)
        result = 31 * result + (mastery?.hashCode() ?: 0)
        result = 31 * result + (master?.hashCode() ?: 0)
        result = 31 * result + (wenda_num?.hashCode() ?: 0)
        result = 31 * result + (lesson?.hashCode() ?: 0)
        result = 31 * result + (grammar_explain_summary?.hashCode() ?: 0)
        result = 31 * result + (explain_archives?.hashCode() ?: 0)
        // Int arithmetic wraps silently on overflow, so the result may be negative; only its
        // consistency with equals matters.
        return result
    }

    // Prints the constructor fields only, so the inherited collected flag does not appear. Nested
    // values use their own toString, and lists print as bracketed element lists.
    override fun toString(): String {
        return "LessonWordGrammarEntity(isSelected=$isSelected, isSkip=$isSkip, isKnow=$isKnow, vid=$vid, stage=$stage, audio=$audio, unlock=$unlock, created_at=$created_at, created_by=$created_by, resultPercent=$resultPercent, resultRightCount=$resultRightCount, resultErrorCount=$resultErrorCount, collect=$collect, data=$data, grammar_id=$grammar_id, video=$video, image=$image, pinyin=$pinyin, pinyin_unit=$pinyin_unit, classifyLabel=$classifyLabel, help=$help, translation=$translation, status=$status, sid=$sid, seed_ids=$seed_ids, text=$text, text_chivox=$text_chivox, location=$location, characters=$characters, sentences=$sentences, records=$records, evaluation_data=$evaluation_data, updated_at=$updated_at, updated_by=$updated_by, explain=$explain, hsk_level=$hsk_level, hsk_level_id=$hsk_level_id, level=$level, lid=$lid, memo=$memo, hints=$hints, tid=$tid, typeName=$typeName, accuracy=$accuracy, all_num=$all_num, lastAccuracy=$lastAccuracy, mastery=$mastery, master=$master, wenda_num=$wenda_num, lesson=$lesson, grammar_explain_summary=$grammar_explain_summary, explain_archives=$explain_archives)"
    }

    /** The text over its pinyin, as the answer analysis lays out a grammar point. */
    val pinyinV2: PinYinData
        get() = PinYinData(text = text, pinyin = pinyin)

    /** Sets the collected flag (ReviewChildModel.isCollect) the review rows show. */
    @JvmName("updateCollect")
    fun setCollect(collected: Boolean) {
        // Writes only the inherited flag and leaves the collect field untouched. Java callers see
        // this method as updateCollect because of the JvmName annotation.
        isCollect = collected
    }

    // Orders by resultPercent alone, so two different entities with the same percent compare as 0
    // even though equals may return false. Sorting with this comparison gives ascending scores; a
    // caller that wants the highest first has to reverse it.
    override fun compareTo(other: LessonWordGrammarEntity): Int {
        // A null percent counts as 0. For example, 80 against null compares 80 with 0 and returns
        // a positive value, so the null entry sorts first.
        return (resultPercent?: 0).compareTo(other.resultPercent?: 0)
    }
}
