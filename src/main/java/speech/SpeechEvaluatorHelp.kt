package speech

import app.audio.player.AudioFileReader

/** The evaluated recording's playable file, as the learn pages play it back after a score. */
object SpeechEvaluatorHelp {

    /** The recording at [path] made ready to play (amplified, as the split evaluation does); [back] gets its path, "" when none. */
    fun result(path: String, back: (String) -> Unit) = AudioFileReader.read(path, back)
}
