package analytics

import android.annotation.SuppressLint
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import com.microsoft.cognitiveservices.speech.audio.PullAudioInputStreamCallback
import java.io.File
import java.io.FileOutputStream

/**
 * The microphone as the Microsoft recognizer's input: 16 kHz mono 16-bit PCM, read as the
 * recognizer asks for it and written to [path] as it goes, so the recording is kept.
 */
class PcmAudioSource(val path: String) : PullAudioInputStreamCallback() {
    private var audioRecord: AudioRecord? = null
    private var output: FileOutputStream? = null
    private var closed = false

    @SuppressLint("MissingPermission")
    @Synchronized
    private fun open(): AudioRecord? {
        if (closed) return null
        audioRecord?.let { return it }
        val minSize = AudioRecord.getMinBufferSize(SAMPLE_RATE, CHANNEL, ENCODING)
        val record = AudioRecord(
            MediaRecorder.AudioSource.MIC, SAMPLE_RATE, CHANNEL, ENCODING,
            maxOf(minSize, SAMPLE_RATE / 5 * 2)
        )
        record.startRecording()
        File(path).parentFile?.mkdirs()
        output = FileOutputStream(path)
        audioRecord = record
        return record
    }

    /** Fills [dataBuffer] from the microphone; 0 once closed (the end of the stream). */
    override fun read(dataBuffer: ByteArray): Int {
        val record = open() ?: return 0
        val count = record.read(dataBuffer, 0, dataBuffer.size)
        if (count <= 0) return 0
        synchronized(this) {
            output?.write(dataBuffer, 0, count)
        }
        return count
    }

    @Synchronized
    override fun close() {
        closed = true
        audioRecord?.let {
            runCatching { it.stop() }
            it.release()
        }
        audioRecord = null
        runCatching { output?.close() }
        output = null
    }

    companion object {
        const val SAMPLE_RATE = 16000
        const val CHANNEL = AudioFormat.CHANNEL_IN_MONO
        const val ENCODING = AudioFormat.ENCODING_PCM_16BIT
    }
}
