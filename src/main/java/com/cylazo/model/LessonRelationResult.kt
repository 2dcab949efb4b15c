/*
 * Holds one relation result: an index, a type, error and right counts, and a list of
 * UserKnowlDataModel entries.
 */
package com.cylazo.model

import java.io.Serializable

/**
 * Every field has a default, so an instance can be built with no arguments.
 */
data class LessonRelationResult(var index: Int = 0,
                                var type: String = "",
                                var errorCount: Int = 0,
                                var rightCount: Int = 0,
                                var data: ArrayList<UserKnowlDataModel> = arrayListOf()) : Serializable
