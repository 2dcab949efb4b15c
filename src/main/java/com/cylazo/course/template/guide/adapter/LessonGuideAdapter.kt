package com.cylazo.course.template.guide.adapter

/** The scene guide's list of sparring scenes (its items and analytics source) under the name the scene dialog step uses. */
typealias LessonGuideAdapter = MarqueeSparringAdapter
