package com.cylazo.review.adapter

import speech.provider.SpeechError

/** Where the speech coordinators report a failed operation, under the reporting class's tag. */
interface FailureReporter {
    fun report(tag: String, error: SpeechError)
}
