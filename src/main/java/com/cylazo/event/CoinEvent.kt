/*
 * Bundles an amount, a CoinType, a score, a sid and an isLast flag with an optional RecordInfo
 * list. Every trailing field defaults to null except res, which defaults to 1.
 */
package com.cylazo.event

import com.cylazo.ext.CoinType
import com.cylazo.model.RecordInfo

class CoinEvent(
    val num: Double,
    val type: CoinType,
    val score: Double,
    val sid: String,
    val isLast: Boolean,
    val recordInfoList: ArrayList<RecordInfo>?,
    val exp: Double? = null,
    val res: Int? = 1,
    val answer:String? = null,
    val user_answer:String? = null,
    val entity_type:String? = null,
    val text: String? = null
)
