/*
 * Serializable explanation archive holding an id, a type and a list of detail entries.
 */
package com.cylazo.model

import java.io.Serializable

data class ExplainArchive(
    val id: String? = null,
    val type: String? = null,
    val details: ArrayList<ExplainArchiveDetail>? = null
) : Serializable
