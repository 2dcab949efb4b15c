package com.cylazo.ecnu

/** The ECNU start screen's taps: 0 closes it, any other kind opens the lesson's learners. */
typealias ScrollYListener = ECNUStartClickListener
