/*
 * Holds one scored result with its coin type, sid, last-item flag, and optional record and answer
 * data.
 */
package com.cylazo.event

import com.cylazo.ext.CoinType
import com.cylazo.ext.Result
import com.cylazo.model.PTDAnswer
import com.cylazo.model.RecordInfo

import java.util.ArrayList

/**
 * recordInfoList is nullable but has no default, so callers must always pass it, even as null.
 */
class ResultEvent(val result: Result, val score: Double, val type: CoinType, val sid: String, val isLast: Boolean, val recordInfoList: ArrayList<RecordInfo>?, val answer:String? = null, val user_answer:String? = null, val answerList:ArrayList<PTDAnswer>?=null, val audio:String?=null)
