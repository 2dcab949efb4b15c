package com.cylazo.model

/** The writing exercise's name for a lesson sentence. */
typealias LessonSentenceModel = LessonSentence
