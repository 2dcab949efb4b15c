/*
 * Serializable holder of three nullable integer scores, all null until assigned.
 */
package com.cylazo.model

import java.io.Serializable

data class RecordWordScore(
        var overall: Int? = null,
        var pronunciation: Int? = null,
        var tone: Int? = null
) : Serializable
