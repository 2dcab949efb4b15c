/*
 * Topic record nesting TalkTopicHint hints and TalkTrans entries; with all three classes
 * Serializable, the whole nested tree serializes together.
 */
package com.cylazo.model

import java.io.Serializable

data class TalkTopicModel (
    var category: String? = null,
    var hints: ArrayList<TalkTopicHint>? = null,
    var id: String? = null,
    var level: String? = null,
    var pinyin: String? = null,
    var title: String? = null,
    var trans: ArrayList<TalkTrans>? = null
): Serializable {
}
