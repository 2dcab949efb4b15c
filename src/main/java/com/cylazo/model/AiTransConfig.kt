/*
 * Groups translation limits with a list of AiTransLang entries.
 */
package com.cylazo.model

import java.io.Serializable
import java.util.ArrayList

/**
 * languages is a java.util.ArrayList, not a read-only List.
 */
data class AiTransConfig(
    val max_words_num:Int? = null,
    val strategy:Int? = null,
    val free_num:Int? = null,
    val languages:ArrayList<AiTransLang>? = null
): Serializable
