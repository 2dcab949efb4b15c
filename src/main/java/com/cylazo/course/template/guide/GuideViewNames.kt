package com.cylazo.course.template.guide

/** The guide pages under the names the lesson's catch-alls use for them. */
typealias LessonGuideToneView = ContinueHolder
typealias LessonGuideToneView2 = ContributeClickListener
typealias GuessingGuideLayout = GuessingGuideView
typealias RecordRepeatGuideLayout = RecordGuideView
typealias GuideBtnRepeat = LayoutLessonGuideAi
