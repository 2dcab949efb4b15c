package com.cylazo.review

/** The review lesson's back dialog: 0 leaves the lesson, 1 sends feedback on the current page. */
typealias ReviewBackListener = ReviewAnswerListener
