/*
 * Serializable hint record holding its own TalkTrans list; every field defaults to null.
 */
package com.cylazo.model

import java.io.Serializable

data class TalkTopicHint(
    var id: Int? = null,
    var item_id: Int? = null,
    var pinyin: String? = null,
    var title: String? = null,
    var trans: ArrayList<TalkTrans>? = null
): Serializable {
}
