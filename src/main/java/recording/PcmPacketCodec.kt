package recording

import java.io.ByteArrayOutputStream
import java.util.zip.GZIPOutputStream

/** Byte helpers for the streaming speech-recognition packets: gzip, joining and 4-byte big-endian ints. */
object PcmPacketCodec {

    /** [data] gzip-compressed. */
    @JvmStatic
    fun compress(data: ByteArray): ByteArray {
        val out = ByteArrayOutputStream()
        GZIPOutputStream(out).use { it.write(data) }
        return out.toByteArray()
    }

    /** The parts one after another. */
    @JvmStatic
    fun concat(vararg parts: ByteArray): ByteArray {
        val out = ByteArrayOutputStream(parts.sumOf { it.size })
        for (part in parts) {
            out.write(part)
        }
        return out.toByteArray()
    }

    /** [value] as 4 bytes, most significant first. */
    @JvmStatic
    fun intBytes(value: Int): ByteArray = byteArrayOf(
        (value ushr 24).toByte(),
        (value ushr 16).toByte(),
        (value ushr 8).toByte(),
        value.toByte()
    )
}
