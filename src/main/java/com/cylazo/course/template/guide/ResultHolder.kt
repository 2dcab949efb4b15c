package com.cylazo.course.template.guide

import listener.GuideListener

/** A guide result page whose continue button moves the lesson on (ClickActionListener kind 4). */
interface ResultHolder {
    val listener: GuideListener?
}
