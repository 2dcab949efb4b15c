package com.cylazo.course.template.guide.adapter

/** The record guide's learner clips (their play taps log "guide_record_useraudio_click" with the source) under the name CallbackDispatcher gives them. */
typealias GuideSentenceAdapter = MarqueeLytAdapter
