/*
 * Bundles one result's record list, ability counters, experience, coins and right or error totals
 * into a Serializable object. The list reference is fixed, but its contents can still be changed.
 */
package com.cylazo.course.model

import com.cylazo.model.RecordInfo
import java.io.Serializable

data class DataResult (
        val recordList : ArrayList<RecordInfo> = ArrayList(),
        var ability: AbilityModel = AbilityModel(),
        var expTotal:Double = 0.0,
        var coinTest: Double = 0.0,
        var hasAllReviewExp:Boolean = false,
        var coinSpeak: Double = 0.0,
        var coinWrite: Double = 0.0,
        var rightTotal:Int = 0,
        var errorTotal:Int = 0,
        var dwtkNumber: Int = 0): Serializable { }
