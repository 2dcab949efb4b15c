/*
 * Holds one learnable entry with its media, text, nested synonyms and score records, and works out
 * its completion state from how many records it has and their marks.
 */
package com.cylazo.model

import java.io.Serializable
import java.util.ArrayList

data class KnowlEntity(val id: String? = null, var synonyms: ArrayList<KnowlEntity>? = null, var selected: Int? = null, var isSkip: Boolean? = null, var audio: String? = null, var image: String? = null, var pinyin: String? = null, var translation: Translation? = null, var text: String? = null, var text_chivox: String? = null, var records: ArrayList<ScoreRecord>? = null, var accuracy: Int? = null):Serializable{
    // Finished once there are at least two records, or any record with mark 1
    val isFinishedRecord: Boolean
        get() {
            // Reads the var once into a local so that both checks below see the same list.
            val records = records
            if ((records?.size ?: 0) >= 2) return true
            return (records?.find { it.mark == 1 } != null)
        }

    fun noRecord(): Boolean {
        // A null records list counts as having no record, the same as an empty one.
        return (records?.size ?: 0) <= 0
    }
}
