/*
 * Holds two string lists, words and indexes, both defaulting to empty; Serializable so instances
 * can go through Java serialization.
 */
package com.cylazo.model

import java.io.Serializable

data class LessonWrods(var words: List<String> = emptyList(),
                       var indexes: List<String> = emptyList()):Serializable
