/*
 * Byte helpers for the speech socket's binary frames: gzip for payloads, concatenation of frame
 * parts, and 4-byte big-endian integers, used both to build and to parse frames in
 * RecognitionSocketListener.
 */
package app.recording.callback

import java.io.ByteArrayOutputStream
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream

/** The byte helpers of the Doubao streaming protocol: gzip payloads and big-endian lengths. */
object AudioPacketEncoder {
    fun compress(data: ByteArray): ByteArray {
        val out = ByteArrayOutputStream()
        // use closes the gzip stream, and that close writes the gzip trailer, so the bytes are
        // read out only afterwards.
        GZIPOutputStream(out).use { it.write(data) }
        return out.toByteArray()
    }

    fun decompress(data: ByteArray): ByteArray = GZIPInputStream(data.inputStream()).use { it.readBytes() }

    fun concat(vararg parts: ByteArray): ByteArray {
        val out = ByteArrayOutputStream(parts.sumOf { it.size })
        parts.forEach { out.write(it) }
        return out.toByteArray()
    }

    /**
     * Most significant byte first: 1 becomes 00 00 00 01.
     */
    fun intToBytes(value: Int): ByteArray = byteArrayOf(
        (value ushr 24).toByte(),
        (value ushr 16).toByte(),
        (value ushr 8).toByte(),
        value.toByte()
    )

    /**
     * Masking with 0xff stops sign extension of each byte, and offset through offset + 3 must lie
     * inside data or this throws.
     */
    fun bytesToInt(data: ByteArray, offset: Int): Int =
        ((data[offset].toInt() and 0xff) shl 24) or
            ((data[offset + 1].toInt() and 0xff) shl 16) or
            ((data[offset + 2].toInt() and 0xff) shl 8) or
            (data[offset + 3].toInt() and 0xff)
}
