/*
 * A SentenceWordHost for lesson words; offset, xpath prefix and enabled have defaults.
 */
package com.cylazo.course.view

import com.cylazo.model.LessonWords

class LessonWordItem(
    val lessonWords: LessonWords?,
    val sid: String,
    val offset: Int = 0,
    val preXpath: String = "text:",
    val enabled: Boolean = true
) : SentenceWordHost
