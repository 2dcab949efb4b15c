package com.cylazo.course.view

/**
 * Puts a finished recording's length and waveform on the panel's user audio button, unless the
 * panel was released meanwhile.
 */
class RecordAudioCallback(val panel: RecordingPanel) : (Int, FloatArray?) -> Unit {
    override fun invoke(duration: Int, waveform: FloatArray?) {
        if (panel.isReleased) {
            return
        }
        panel.binding.userAudioView.setDuration(duration)
        panel.binding.userAudioView.setWaveform(waveform)
    }
}
