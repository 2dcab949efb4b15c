package com.cylazo.course

import app.binding2.LessonGuideKewenBinding
import com.cylazo.course.template.guide.GuideVideoView

/** The guide video page's views (its binding), as the lesson guide's clicks read them. */
fun GuideVideoView.getBinding(): LessonGuideKewenBinding = binding
