/*
 * Holds one lesson sentence's text, pinyin, media, exercise settings and the learner's scoring
 * records. Two helpers read those records to tell whether recording is finished or has not
 * started.
 */
package com.cylazo.model

/**
 * Only the constructor properties take part in the generated equals, hashCode, toString and copy,
 * so sentence_item_array is ignored by comparisons and is not carried over by copy.
 */
data class LessonSentence (
    var isSelected: Boolean? = null,
    var isSkip: Boolean? = null,
    var id: String = "",
    var video: String? = null,
    var knowl_id: String? = null,
    var knowl_type: String? = null,
    var fragment: String? = null,
    var fragment_pinyin: String? = null,
    var sid: Int = 0,
    var type: String = "",
    var text: String? = null,
    var text_xctk: String? = null,
    var pinyin: String? = null,
    var pinyin_xctk: String? = null,
    var text_chivox: String? = null,
    var audio: String? = null,
    var rid: Int = 0,
    var group: Int? = 0,
    var not_speak: Int? = null,
    var sentence_type: String? = null,
    var title: String? = null,
    var image: String? = null,
    var translation: Translation? = null,
    var time: List<Int>? = null,
    var exercise_config: ExerciseConfig? = null,
    var preExerciseType:Int? = 0,
    var is_select : Boolean = false,
    var recordInfo: RecordInfo? = null,
    val role: AiRole? = null,
    var records: ArrayList<ScoreRecord>? = null,
    var pxt: ArrayList<String>? = null,
    var pxtList: ArrayList<ArrayList<PxtModel>>? = null,
): HighData(){
    /** The sentence's words, text and pinyin each, as its text view lays them out. */
    var sentence_item_array: ArrayList<com.cylazo.course.view.PinYinData>? = null


    // Finished after two attempts, or earlier once any attempt has mark 1
    fun isFinishedRecord(): Boolean {
        // A null list counts as zero records; one record with mark 0 returns false, one with mark
        // 1 returns true.
        return (records?.size?:0) >= 2 || records?.firstOrNull { it.mark == 1 } != null
    }

    /**
     * True when records is null or empty.
     */
    fun noRecord(): Boolean {
        return (records?.size?:0) <= 0
    }
}
