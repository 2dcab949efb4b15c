package analytics

/** The steps of one spoken text, as the speech session reports them to SpeechSessionHelper.speak. */
interface SynthesisListener {
    /** The synthesized audio was written to [path] (null when no file was kept). */
    fun onSynthesisFinished(path: String?)

    fun onReadyToPlay()

    fun onPlayStart()

    fun onPlayEnd()
}
