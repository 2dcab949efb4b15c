package audio

import android.annotation.SuppressLint
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import java.io.FileOutputStream
import java.io.IOException
import kotlin.math.sqrt

/**
 * Records 16 kHz 16-bit mono PCM from the microphone into the file at [path] on a thread of its
 * own, reporting each chunk's volume (0-100) and bytes; the last chunk comes with `finished` true
 * once [stop] is called. A failed file write ends the recording with [RecordingError] value 4.
 */
class RecordingSession(val path: String) {
    var record: AudioRecord? = null
    var thread: Thread? = null
    @Volatile
    var running = false

    @SuppressLint("MissingPermission")
    fun start(
        onVolume: (Int) -> Unit,
        onInactivity: (RecordingError) -> Unit,
        onPcmAudio: (ByteArray, Int, Boolean) -> Unit
    ) {
        val bufferSize = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT)
            .coerceAtLeast(CHUNK_SIZE)
        val recorder = AudioRecord(
            MediaRecorder.AudioSource.MIC,
            SAMPLE_RATE,
            AudioFormat.CHANNEL_IN_MONO,
            AudioFormat.ENCODING_PCM_16BIT,
            bufferSize
        )
        record = recorder
        val output = FileOutputStream(path)
        try {
            recorder.startRecording()
        } catch (e: Exception) {
            try {
                output.close()
            } catch (ignored: IOException) {
            }
            throw e
        }
        running = true
        thread = Thread {
            val buffer = ByteArray(CHUNK_SIZE)
            try {
                while (running) {
                    val read = recorder.read(buffer, 0, buffer.size)
                    if (read < 0) break
                    if (read == 0) continue
                    output.write(buffer, 0, read)
                    onVolume(volumeOf(buffer, read))
                    onPcmAudio(buffer.copyOf(read), read, false)
                }
                onPcmAudio(ByteArray(0), 0, true)
            } catch (e: IOException) {
                running = false
                onInactivity(RecordingError(RecordingError.WRITE_FAILED))
            } finally {
                try {
                    output.close()
                } catch (e: IOException) {
                }
            }
        }.also { it.start() }
    }

    fun stop() {
        running = false
        record?.let {
            if (it.recordingState == AudioRecord.RECORDSTATE_RECORDING) it.stop()
        }
    }

    fun release() {
        stop()
        thread?.join(500)
        thread = null
        record?.release()
        record = null
    }

    companion object {
        const val SAMPLE_RATE = 16000
        const val CHUNK_SIZE = 3200

        /** The chunk's RMS level as 0-100 of full scale. */
        @JvmStatic
        fun volumeOf(buffer: ByteArray, length: Int): Int {
            val samples = length / 2
            if (samples == 0) return 0
            var sum = 0.0
            for (i in 0 until samples) {
                val sample = (buffer[2 * i].toInt() and 0xff) or (buffer[2 * i + 1].toInt() shl 8)
                sum += sample.toDouble() * sample
            }
            return (sqrt(sum / samples) * 100 / 32768).toInt().coerceIn(0, 100)
        }
    }
}

/** Why a recording ended early: [value] 4 is a failed write of the PCM file. */
class RecordingError(val value: Int) {
    companion object {
        const val WRITE_FAILED = 4
    }
}
