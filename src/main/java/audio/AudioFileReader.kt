package audio

import android.os.Handler
import android.os.Looper
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlin.math.abs

/** Reads recordings for their picture: the waveform a play button draws. */
object AudioFileReader {
    /** Bars in a waveform. */
    private const val BARS = 40

    /**
     * [back] gets the loudness of the recording at [path] in [BARS] bars (0..1, the peak of each
     * slice), on the main thread; null when the file is missing or is not 16-bit PCM WAV.
     */
    @JvmStatic
    fun getWaveform(path: String?, back: (FloatArray?) -> Unit) {
        val main = Handler(Looper.getMainLooper())
        Thread {
            val data = try {
                readWaveform(path)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            main.post { back(data) }
        }.start()
    }

    private fun readWaveform(path: String?): FloatArray? {
        if (path.isNullOrEmpty()) return null
        val file = File(path)
        if (!file.isFile) return null
        val bytes = file.readBytes()
        if (bytes.size < 44 || String(bytes, 0, 4) != "RIFF" || String(bytes, 8, 4) != "WAVE") return null
        val buffer = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN)
        // Chunks after the header: "fmt " gives the sample size, "data" the samples.
        var offset = 12
        var bits = 16
        var dataStart = -1
        var dataSize = 0
        while (offset + 8 <= bytes.size) {
            val id = String(bytes, offset, 4)
            val size = buffer.getInt(offset + 4)
            if (id == "fmt " && offset + 8 + 16 <= bytes.size) {
                bits = buffer.getShort(offset + 8 + 14).toInt()
            } else if (id == "data") {
                dataStart = offset + 8
                dataSize = minOf(size, bytes.size - dataStart)
                break
            }
            offset += 8 + size + (size and 1)
        }
        if (dataStart < 0 || bits != 16 || dataSize < 2) return null
        val samples = dataSize / 2
        val perBar = maxOf(1, samples / BARS)
        val bars = FloatArray(minOf(BARS, samples))
        for (bar in bars.indices) {
            var peak = 0
            val from = bar * perBar
            val to = if (bar == bars.size - 1) samples else minOf(samples, from + perBar)
            for (i in from until to) {
                peak = maxOf(peak, abs(buffer.getShort(dataStart + i * 2).toInt()))
            }
            bars[bar] = peak / 32768f
        }
        return bars
    }
}
