package bytes

import java.io.OutputStream

/** Writes values in little-endian byte order, as the WAV header needs them. */
object LittleEndian {
    /** Each char as one byte (the header tags are ASCII). */
    @JvmStatic
    fun writeChars(stream: OutputStream, chars: CharArray) {
        for (c in chars) stream.write(c.code)
    }

    @JvmStatic
    fun writeInt(value: Int, stream: OutputStream) {
        stream.write(value and 0xFF)
        stream.write((value shr 8) and 0xFF)
        stream.write((value shr 16) and 0xFF)
        stream.write((value shr 24) and 0xFF)
    }

    @JvmStatic
    fun writeShort(value: Short, stream: OutputStream) {
        val v = value.toInt()
        stream.write(v and 0xFF)
        stream.write((v shr 8) and 0xFF)
    }
}
