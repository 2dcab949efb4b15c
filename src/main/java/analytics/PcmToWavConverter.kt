package analytics

import android.media.AudioFormat
import android.media.AudioRecord
import android.util.Log
import bytes.LittleEndian
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException

/**
 * PCM to WAV format converter.
 *
 * Converts PCM raw audio data to WAV format by adding a WAV file header.
 */
object PcmToWavConverter {

    private const val sampleRate = 16000
    private const val channels = 1
    private const val bitDepth = 16
    private const val encoding = AudioFormat.ENCODING_PCM_16BIT

    private val minBuf = AudioRecord.getMinBufferSize(sampleRate, AudioFormat.CHANNEL_IN_MONO, encoding)

    /**
     * Converts a PCM file to WAV format.
     *
     * @param pcmPath Path to the PCM file
     * @param destinationPath Path to save the WAV file
     * @return true if the conversion succeeded
     */
    fun pcmToWav(pcmPath: String, destinationPath: String): Boolean {
        val pcmFile = File(pcmPath)
        if (!pcmFile.exists()) {
            return false
        }

        val inSize = pcmFile.length().toInt()
        val totalAudioLen = inSize
        val totalDataLen = totalAudioLen + 36 // Total file size - 8
        val blockAlign = (channels * (bitDepth / 8)).toShort()
        val byteRate = blockAlign * sampleRate

        // Create WAV header
        val header = try {
            val stream = ByteArrayOutputStream()

            // RIFF header
            LittleEndian.writeChars(stream, "RIFF".toCharArray())
            LittleEndian.writeInt(totalDataLen, stream)
            LittleEndian.writeChars(stream, "WAVE".toCharArray())

            // fmt subchunk
            LittleEndian.writeChars(stream, "fmt ".toCharArray())
            LittleEndian.writeInt(16, stream) // Subchunk size
            LittleEndian.writeShort(1, stream) // Audio format (1 = PCM)
            LittleEndian.writeShort(channels.toShort(), stream) // Number of channels
            LittleEndian.writeInt(sampleRate, stream)
            LittleEndian.writeInt(byteRate, stream) // Byte rate
            LittleEndian.writeShort(blockAlign, stream) // Block align
            LittleEndian.writeShort(bitDepth.toShort(), stream) // Bits per sample

            // data subchunk
            LittleEndian.writeChars(stream, "data".toCharArray())
            LittleEndian.writeInt(totalAudioLen, stream)

            stream.flush()
            stream.toByteArray().also {
                stream.close()
            }
        } catch (e: IOException) {
            Log.e("PcmToWav", e.message ?: "")
            return false
        }

        if (header.size != 44) {
            return false
        }

        // Write the WAV file
        val wavFile = File(destinationPath)
        if (wavFile.exists()) {
            wavFile.delete()
        }

        try {
            val buffer = ByteArray(4096)
            BufferedOutputStream(FileOutputStream(destinationPath)).use { output ->
                output.write(header, 0, header.size)

                // Write PCM data
                BufferedInputStream(FileInputStream(pcmFile)).use { input ->
                    var bytesRead = input.read(buffer)
                    while (bytesRead != -1) {
                        output.write(buffer, 0, bytesRead)
                        bytesRead = input.read(buffer)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }

        // Delete PCM file
        pcmFile.delete()

        return true
    }
}
