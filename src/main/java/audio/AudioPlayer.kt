/*
 * Streams 16 kHz mono 16-bit PCM through one reused AudioTrack. start creates the track on first
 * use and resets the written-frame count, write sends bytes and adds to that count, and drain
 * blocks until the playback head catches up with it. stop pauses, flushes and stops the track but
 * keeps it, while release frees it so the next start builds a new one.
 */
package audio

import android.media.AudioFormat
import android.media.AudioManager
import android.media.AudioTrack

/** Plays a stream of 16 kHz 16-bit mono PCM (the synthesizer's output format) on an AudioTrack. */
class AudioPlayer {
    var track: AudioTrack? = null
    /**
     * Counted in frames: each mono 16-bit frame is two bytes.
     */
    var writtenFrames = 0L

    fun start() {
        val current = track ?: AudioTrack(
            AudioManager.STREAM_MUSIC,
            SAMPLE_RATE,
            AudioFormat.CHANNEL_OUT_MONO,
            AudioFormat.ENCODING_PCM_16BIT,
            AudioTrack.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT),
            AudioTrack.MODE_STREAM
        ).also { track = it }
        writtenFrames = 0
        current.play()
    }

    fun write(length: Int, buffer: ByteArray) {
        val current = track ?: return
        val written = current.write(buffer, 0, length)
        // A negative return is an error code and is not counted.
        if (written > 0) writtenFrames += written / 2
    }

    fun stop() {
        val current = track ?: return
        if (current.playState != AudioTrack.PLAYSTATE_STOPPED) {
            current.pause()
            current.flush()
            current.stop()
        }
    }

    fun release() {
        track?.release()
        track = null
    }

    companion object {
        const val SAMPLE_RATE = 16000

        /** Waits until the audio written so far has played (at most its length plus half a second). */
        @JvmStatic
        fun drain(player: AudioPlayer) {
            val current = player.track ?: return
            // playbackHeadPosition is an unsigned 32-bit count held in an Int, and the mask reads
            // it as unsigned.
            val remaining = player.writtenFrames - (current.playbackHeadPosition.toLong() and 0xffffffffL)
            // Example: 8000 frames left gives 8000 * 1000 / 16000 = 500 ms, plus 500 ms, so a wait
            // of at most 1 s.
            val deadline = System.currentTimeMillis() + remaining.coerceAtLeast(0) * 1000 / SAMPLE_RATE + 500
            // The loop ends when playback stops, when the head reaches the written count, or at
            // the deadline. It polls every 20 ms and blocks the calling thread.
            while (current.playState == AudioTrack.PLAYSTATE_PLAYING &&
                (current.playbackHeadPosition.toLong() and 0xffffffffL) < player.writtenFrames &&
                System.currentTimeMillis() < deadline
            ) {
                Thread.sleep(20)
            }
        }
    }
}
