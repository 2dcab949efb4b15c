package com.cylazo.course.template.guide

import listener.GuideListener

/** The AI picture guide page's step; its continue button moves the lesson on (ClickActionListener kind 3). */
interface AiImageScrollRunnable : Runnable {
    val listener: GuideListener?
}
