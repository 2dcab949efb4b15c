/*
 * Holds one collection entity parsed by Gson, mapping snake_case keys to properties and nesting
 * optional explain, word or sentence extensions. The @Transient fields keep the latest local
 * recording result out of serialization; applyLocalRecordingResult writes them and the display
 * methods read them back.
 */
package com.cylazo.discover2.model

import com.cylazo.model.ChiVoxWord
import com.google.gson.annotations.SerializedName as JsonName
import java.io.Serializable

data class Discover2Entity(
    var id: Int? = null,
    @JsonName("coll_id")
    var collId: Int? = null,
    @JsonName("entity_type")
    var entityType: String? = null,
    @JsonName("entity_id")
    var entityId: Int? = null,
    var status: Int? = null,
    @Transient
    var localLastScore: Int? = null,
    @Transient
    var localLastAudioUrl: String? = null,
    @Transient
    var localChiVoxWords: ArrayList<ChiVoxWord>? = null,
    @JsonName("study_result")
    var studyResult: Discover2StudyResult? = null,
    @JsonName("extend_explain_entity")
    var explainEntity: Discover2ExplainEntity? = null,
    @JsonName("extend_word_entity")
    var wordEntity: Discover2WordEntity? = null,
    @JsonName("extend_sentence_entity")
    var sentenceEntity: Discover2SentenceEntity? = null,
    var role: Discover2Role? = null
): Serializable {

    /**
     * Blank paths and empty word lists are stored as null, so the display getters never return
     * them.
     */
    fun applyLocalRecordingResult(score: Int, audioPath: String?, words: ArrayList<ChiVoxWord>?) {
        localLastScore = score
        localLastAudioUrl = audioPath?.takeIf { it.isNotBlank() }
        localChiVoxWords = words?.takeIf { it.isNotEmpty() }
    }

    /**
     * A result of 0 can also mean no recording was applied; hasDisplayScore tells the two apart.
     */
    fun displayScore(): Int {
        return localLastScore ?: 0
    }

    fun hasDisplayScore(): Boolean {
        return localLastScore != null
    }

    fun displayUserAudioUrl(): String? {
        return localLastAudioUrl
    }

    /**
     * Still filters out an empty list, since the public field can be set directly, bypassing
     * applyLocalRecordingResult.
     */
    fun displayChiVoxWords(): ArrayList<ChiVoxWord>? {
        localChiVoxWords?.takeIf { it.isNotEmpty() }?.let { return it }
        return null
    }

}
