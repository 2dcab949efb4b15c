package com.cylazo.course.template

import app.binding2.KewenSentenceBinding2
import app.ui.click.ProgressListener
import kotlinx.coroutines.Job
import ui.show

/**
 * Play listener of a text sentence that plays itself after a timeout: a play started by the user
 * stops the pending auto play, and the end of the sentence brings back the continue button.
 */
class TimeoutPlayListener(private val kind: Int, private val autoPlay: Any?, private val template: KewenTemplate) : ProgressListener {
    override fun onStart() {
        (autoPlay as? Job)?.cancel()
    }

    override fun onStop() {
        (template.binding as KewenSentenceBinding2).btnContinueView.show()
    }
}
