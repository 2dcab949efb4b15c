package sound

import android.media.MediaMetadataRetriever
import android.os.Handler
import android.os.Looper
import audio.AudioFileReader

/** Reads what a play button shows of a recording: its length and its waveform. */
object AudioInfoLoader {

    /**
     * Reads the duration (ms, 0 when unreadable) of the recording at [path] off the main thread,
     * then its waveform; [back] gets both on the main thread.
     */
    @JvmStatic
    fun load(path: String?, back: (Int, FloatArray?) -> Unit) {
        val main = Handler(Looper.getMainLooper())
        Thread {
            val duration = readDuration(path)
            main.post {
                AudioFileReader.getWaveform(path) { waveform -> back(duration, waveform) }
            }
        }.start()
    }

    private fun readDuration(path: String?): Int {
        if (path.isNullOrEmpty()) return 0
        val retriever = MediaMetadataRetriever()
        return try {
            retriever.setDataSource(path)
            retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toIntOrNull() ?: 0
        } catch (e: Exception) {
            e.printStackTrace()
            0
        } finally {
            try {
                retriever.release()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
