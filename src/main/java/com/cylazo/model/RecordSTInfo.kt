/*
 * Holds the result kept in RecordInfo.stInfo, serializable along with it.
 */
package com.cylazo.model

import java.io.Serializable

data class RecordSTInfo constructor(var result: RecordSTInfoResult? = null): Serializable
