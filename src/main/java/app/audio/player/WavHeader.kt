package app.audio.player

/**
 * What AudioFileReader.amplifyWav reads from a WAV file: the format and sample size from the "fmt "
 * chunk, and where the samples and their size field lie.
 */
data class WavHeader(
    val audioFormat: Int,
    val bitsPerSample: Int,
    val dataOffset: Int,
    val dataSizeOffset: Int,
    val dataSize: Int
)
