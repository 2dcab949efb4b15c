/*
 * Result nested in RecordSTInfo; every field is nullable, mutable and defaults to null.
 */
package com.cylazo.model

import java.io.Serializable

data class RecordSTInfoResult constructor(var overall: Int? = null
,var recognition: String? = null
,var confidence: Int? = null
,var words: ArrayList<RecordWord>? = null
,var errorMsg: String? = null): Serializable
