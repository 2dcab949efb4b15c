/*
 * Amplifies WAV recordings and names their output files. processAsync, and read, decode and
 * convert built on it, hand the path and callback to a ProcessWavTask scheduled through nextAction
 * with no delay, so results arrive through the callback rather than a return value. amplifyWav
 * works on raw bytes: it checks the RIFF/WAVE signature with matchesAt, walks the chunks to find
 * fmt and data, triples each 16-bit PCM sample in a copy and rewrites the size fields with
 * writeInt32LE.
 */
package app.audio.player

import audiotasks.ProcessWavTask
import com.cylazo.ext.nextAction
import java.io.File

object AudioFileReader {
    val cache = ArrayList<Any>()

    fun processAsync(inputPath: String, back: (String) -> Unit) {
        nextAction(0L, ProcessWavTask(1, inputPath, back))
    }

    /** The recording at [path], amplified into its "_out" file; [back] gets that path, or "" when it could not be made. */
    fun read(path: String, back: (String) -> Unit) = processAsync(path, back)

    /** As [read], with a code first: 0 and the amplified file's path, or -1 and "" when it could not be made. */
    fun decode(path: String, back: (Int, String) -> Unit) = processAsync(path) { output ->
        back(if (output.isEmpty()) -1 else 0, output)
    }

    /** The reader itself, as RecordingCallback reaches it. */
    val instance: AudioFileReader
        get() = this

    /** As [read]: the recording at [path] amplified, its path to [back] ("" when it could not be made). */
    fun convert(path: String, back: (String) -> Unit) = read(path, back)

    /**
     * Inserts "_out" before the first dot of the file name and keeps the directory, so
     * "/rec/take.v2.wav" gives "/rec/take_out.v2.wav". A name with no dot, or with its first dot
     * at index 0 such as ".wav", gets "_out" appended instead. An empty path yields "" before File
     * is touched.
     */
    fun outputPathFor(inputPath: String): String {
        if (inputPath.length == 0) {
            return ""
        }
        val file = File(inputPath)
        val parent = file.parent ?: ""
        val name = file.name
        val index = name.indexOf('.')
        val outputName = if (index > 0) {
            name.substring(0, index) + "_out" + name.substring(index)
        } else {
            name + "_out"
        }
        return File(parent, outputName).path
    }

    /**
     * Each byte is widened to a char before comparing, so only ASCII text can match. An offset
     * outside the buffer, or text running past its end, gives false instead of an exception.
     */
    fun matchesAt(bytes: ByteArray, offset: Int, text: String): Boolean {
        if (offset < 0 || text.length + offset > bytes.size) {
            return false
        }
        for (index in text.indices) {
            if (bytes[offset + index].toInt().toChar() != text[index]) {
                return false
            }
        }
        return true
    }

    /**
     * Reads an unsigned little-endian value, so bytes 0x01, 0x02 give 513. The result is -1 when
     * fewer than two bytes remain at the offset.
     */
    fun readUInt16LE(offset: Int, bytes: ByteArray): Int {
        if (offset < 0 || offset + 2 > bytes.size) {
            return -1
        }
        return (bytes[offset].toInt() and 0xff) or ((bytes[offset + 1].toInt() and 0xff) shl 8)
    }

    /**
     * Stores all four bytes little-endian, so 1036 is written as 0C 04 00 00. An out-of-range
     * offset leaves the buffer unchanged.
     */
    fun writeInt32LE(offset: Int, value: Int, bytes: ByteArray) {
        if (offset < 0 || offset + 4 > bytes.size) {
            return
        }
        bytes[offset] = (value and 0xff).toByte()
        bytes[offset + 1] = ((value shr 8) and 0xff).toByte()
        bytes[offset + 2] = ((value shr 16) and 0xff).toByte()
        bytes[offset + 3] = ((value shr 24) and 0xff).toByte()
    }

    // Amplifies 16-bit PCM WAV samples three times, clamped to the 16-bit range
    fun amplifyWav(bytes: ByteArray): ByteArray? {
        if (!matchesAt(bytes, 0, "RIFF") || !matchesAt(bytes, 8, "WAVE")) {
            return null
        }
        var offset = 12
        var audioFormat = -1
        var bitsPerSample = -1
        var dataOffset = -1
        var sizeOffset = -1
        var dataSize = -1
        while (true) {
            dataOffset = offset + 8
            if (dataOffset <= bytes.size) {
                val chunkId = if (offset >= 0 && offset + 4 <= bytes.size) {
                    String(bytes, offset, 4, Charsets.UTF_8)
                } else {
                    ""
                }
                sizeOffset = offset + 4
                // Each chunk header is a 4-byte id followed by a 4-byte little-endian size, and
                // the chunk body starts at dataOffset. Sizes of 2^31 or more come out negative
                // here and end the walk.
                val chunkSize = if (sizeOffset >= 0 && dataOffset <= bytes.size) {
                    (bytes[sizeOffset].toInt() and 0xff) or
                        ((bytes[offset + 5].toInt() and 0xff) shl 8) or
                        ((bytes[offset + 6].toInt() and 0xff) shl 16) or
                        ((bytes[offset + 7].toInt() and 0xff) shl 24)
                } else {
                    -1
                }
                if (chunkId == "fmt ") {
                    // The format code and bit depth are read only when the 16 bytes after the
                    // header are present. Otherwise they stay -1, and the file later fails the PCM
                    // check.
                    if (offset + 24 <= bytes.size) {
                        audioFormat = readUInt16LE(dataOffset, bytes)
                        bitsPerSample = readUInt16LE(offset + 22, bytes)
                    }
                } else if (chunkId == "data") {
                    val remaining = bytes.size - dataOffset
                    // A declared size of 0, a negative size, or one larger than the bytes left is
                    // replaced by everything after the header. For example, a 1044-byte file with
                    // data at 44 gets 1000.
                    dataSize = if (1 <= chunkSize && chunkSize <= remaining) chunkSize else remaining
                    break
                }
                if (chunkSize >= 0) {
                    // Chunk bodies are padded to an even length, so a 17-byte chunk is followed by
                    // the next one 18 bytes later. The next > offset test stops the walk if the
                    // sum overflows.
                    val next = dataOffset + chunkSize + (chunkSize and 1)
                    if (next > offset && next <= bytes.size) {
                        offset = next
                        continue
                    }
                }
            }
            // Reached when no data chunk is found before the bytes run out. Clearing the positions
            // makes the header check below fail.
            dataOffset = -1
            sizeOffset = -1
            dataSize = -1
            break
        }
        val header = if (dataOffset >= 0 && sizeOffset >= 0 && dataSize > 0) {
            WavHeader(audioFormat, bitsPerSample, dataOffset, sizeOffset, dataSize)
        } else {
            null
        }
        if (header == null) {
            return null
        }
        val size = header.dataSize
        var position = header.dataOffset
        if (header.audioFormat == 1 && header.bitsPerSample == 16) {
            val output = bytes.copyOf(bytes.size)
            val end = Math.min(output.size, position + size)
            while (true) {
                val next = position + 1
                if (next >= end) {
                    break
                }
                // The low byte is read unsigned and the high byte sign-extended. So 00 40 is
                // 16384, which tripled to 49152 clamps to 32767 and is stored as FF 7F. Likewise
                // 00 C0 is -16384, which ends as -32768 and is stored as 00 80.
                val sample = ((output[position].toInt() and 0xff) or (output[next].toInt() shl 8)).toShort()
                val amplified = (sample * 3.0f).toInt().coerceIn(-32768, 32767)
                output[position] = (amplified and 0xff).toByte()
                output[next] = ((amplified shr 8) and 0xff).toByte()
                position += 2
            }
            // The RIFF size becomes the whole buffer minus 8 bytes, and the data size becomes the
            // clamped size, so a chunk declared as 0 now carries its real length.
            writeInt32LE(4, output.size - 8, output)
            writeInt32LE(header.dataSizeOffset, size, output)
            return output
        }
        return null
    }
}
