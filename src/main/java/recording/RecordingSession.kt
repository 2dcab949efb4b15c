package recording

import android.media.AudioRecord
import java.util.concurrent.atomic.AtomicBoolean

/**
 * One microphone capture handed out in whole frames: [recording] stays set while it runs (any
 * thread clears it to stop), [frameSize] is the bytes per frame (640 = 20 ms of 16 kHz 16-bit mono),
 * [audioRecord] the recorder in use.
 */
class RecordingSession(val frameSize: Int = 640) {
    val recording = AtomicBoolean(false)

    @Volatile
    var audioRecord: AudioRecord? = null
}
