package speech

import java.io.File

/** The evaluator's recordings as files the player can open. */
object SpeechEvaluatorHelp {
    /**
     * [back] gets the playable file of the evaluated recording at [path] (the path itself, or the
     * engine's .wav / .mp3 beside it) when one is there; otherwise it is not called and the caller
     * keeps its own fallback.
     */
    fun result(path: String?, back: (String) -> Unit) {
        if (path.isNullOrEmpty()) return
        listOf(path, "$path.wav", "$path.mp3").firstOrNull { File(it).isFile }?.let(back)
    }
}
