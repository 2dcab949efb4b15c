package audiotasks

import app.audio.player.AudioFileReader
import java.io.File

/**
 * Kind 1 (AudioFileReader.processAsync): amplifies a recorded 16-bit PCM WAV file into the "_out"
 * file beside it and hands that path to back. A file that is no such WAV, or that can't be read or
 * written, gives "", so callers keep using the original recording.
 */
class ProcessWavTask(
    private val kind: Int,
    private val inputPath: String,
    private val back: (String) -> Unit
) : () -> Unit {

    override fun invoke() {
        val outputPath = try {
            val amplified = AudioFileReader.amplifyWav(File(inputPath).readBytes())
            if (amplified == null) {
                ""
            } else {
                val path = AudioFileReader.outputPathFor(inputPath)
                File(path).writeBytes(amplified)
                path
            }
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
        back(outputPath)
    }
}
