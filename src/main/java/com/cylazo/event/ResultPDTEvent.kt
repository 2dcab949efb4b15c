/*
 * Bundles a result with right and error counts, plus optional answers.
 */
package com.cylazo.event

import com.cylazo.ext.Result
import com.cylazo.model.PTDAnswer

import java.util.ArrayList

class ResultPDTEvent(val result: Result, val rightNum: Int, val errorNum: Int, val answerList:ArrayList<PTDAnswer>?=null, val user_answer:String? = null)
