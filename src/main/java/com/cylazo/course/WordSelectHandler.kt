package com.cylazo.course

/** The word card's select listener: the word screen's StartCallbacks. */
typealias WordSelectHandler = StartCallbacks
