/*
 * Pairs a words list with an indexes list, both initially empty and serializable.
 */
package com.cylazo.model

import java.io.Serializable

data class LessonWords (
    var words: ArrayList<String> = arrayListOf(),
    var indexes: ArrayList<String> = arrayListOf()
): Serializable
