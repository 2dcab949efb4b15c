package com.cylazo.course.view

/** The screenshot step (kind, activity, file) under the name the feedback menus use. */
typealias ViewTasks = ScreenshotTask
