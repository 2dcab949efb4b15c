/*
 * A word entry with an id, pinyin, a title and lists of hints, choice items, classifications and
 * translations.
 */
package com.cylazo.model

import androidx.annotation.Keep
import java.io.Serializable

/**
 * choice_items and choiceItems are separate fields, so setting only one leaves the other null.
 */
@Keep
data class TalkWord(
    var hints:ArrayList<TalkTopicHint>?=null,
    var choice_items:ArrayList<TalkChoiceItem>?= null,
    var choiceItems:ArrayList<TalkChoiceItem>?= null,
    var id: Int?=null,
    var pinyin: String?=null,
    var title: String?=null,
    var classify: ArrayList<TalkWordClassify>?=null,
    var trans:ArrayList<TalkTrans>?=null
):Serializable
