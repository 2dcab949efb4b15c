/*
 * Copies each received audio path into the panel's user audio view.
 */
package com.cylazo.course.view

import kotlin.Unit

class AudioPathCallback(private val panel: RecordingPanel) : (String) -> Unit {
    override fun invoke(p1: String) {
        panel.binding.userAudioView.mPath = p1
    }
}
