/*
 * Holds one item's text in one language: name, description, prompts, answers, hints and related
 * strings, each nullable and null by default, and serializable as a whole.
 */
package com.cylazo.model

import java.io.Serializable

/**
 * The secondary constructor copies any given answer list into a new java.util.ArrayList, which is
 * Serializable, and leaves answers null when the list is null.
 */
data class Translation(
        var language: String? = null,
        var name: String? = null,
        var desc: String? = null,
        var text: String? = null,
        var title: String? = null,
        var prop: String? = null,
        var audioText: String? = null,
        var subject: String? = null,
        var answer: String? = null,
        var answers: java.util.ArrayList<String>? = null,
        var hints: String? = null,
        var fragment: String? = null
): Serializable {
    /** The older field order (language, name, desc, text, answers) the ECNU exercise builder uses. */
    constructor(language: String?, name: String?, desc: String?, text: String?, answerList: MutableList<String>?) :
        this(language = language, name = name, desc = desc, text = text, answers = answerList?.let { java.util.ArrayList(it) })
}
