/*
 * Holds counts of words, grammar items and sentences, each nullable but starting at zero.
 */
package com.cylazo.model

import java.io.Serializable

data class KnowlCount(var word_count: Int? = 0, var grammar_count: Int? = 0, var sentence_count: Int? = 0) : Serializable
