/*
 * Pairs an optional location with a list of LessonWordGrammarEntity that starts empty and is never
 * null.
 */
package com.cylazo.model

import java.util.ArrayList

data class KnowlItemModel(var location: String? = null, val list: ArrayList<LessonWordGrammarEntity> = ArrayList()):java.io.Serializable
