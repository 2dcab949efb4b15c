package com.cylazo.course

/** The lesson host under the name the settings switch and the AI click handler use. */
typealias BaseStudyActivity = BaseCourseActivity
