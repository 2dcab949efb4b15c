/*
 * Encodes raw PCM audio into AAC-LC with an Android MediaCodec encoder and returns each encoded
 * frame prefixed with a 7-byte ADTS header, so the frames can be joined into a playable stream.
 * init configures and starts the codec once. encode feeds PCM in and collects whatever output is
 * ready without waiting. flush signals end-of-stream and drains the remaining frames. close
 * releases the codec so init can run again. The sampleRate and channelCount stored by init are
 * read again when each header is built.
 */
package com.ralrato;

import android.media.AudioFormat;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;

class AacEncoder {
    private static final String TAG = "AacEncoder";
    private static final String MIME_TYPE = "audio/mp4a-latm";
    private MediaCodec codec;
    private int sampleRate;
    private int channelCount;
    private int bitrate;
    private MediaCodec.BufferInfo bufferInfo;
    private boolean initialized = false;

    public void init(int sampleRate, int channelCount, int bitrate) throws Exception {
        // Repeated calls do nothing until close, even with different parameters, so headers keep
        // the first call's rate and channel count.
        if (initialized) return;
        this.sampleRate = sampleRate;
        this.channelCount = channelCount;
        this.bitrate = bitrate;
        MediaFormat format = MediaFormat.createAudioFormat(MIME_TYPE, sampleRate, channelCount);
        format.setInteger(MediaFormat.KEY_AAC_PROFILE, MediaCodecInfo.CodecProfileLevel.AACObjectLC);
        format.setInteger(MediaFormat.KEY_CHANNEL_MASK, (channelCount == 1) ? AudioFormat.CHANNEL_IN_MONO : AudioFormat.CHANNEL_IN_STEREO);
        format.setInteger(MediaFormat.KEY_BIT_RATE, bitrate);
        // Lets one input buffer hold one second of PCM at two bytes per sample, e.g. 44100 × 2
        // channels × 2 = 176400 bytes.
        format.setInteger(MediaFormat.KEY_MAX_INPUT_SIZE, sampleRate * channelCount * 2);
        codec = MediaCodec.createEncoderByType(MIME_TYPE);
        codec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
        codec.start();
        bufferInfo = new MediaCodec.BufferInfo();
        initialized = true;
    }

    /**
     * Returns an empty array before init or after close. The result holds only the frames the
     * codec had ready when this call ended, so output can lag input by a frame or more.
     */
    public byte[] encode(byte[] pcmData, int length) throws Exception {
        if (!initialized || codec == null) return new byte[0];
        int inputOffset = 0;
        while (inputOffset < length) {
            // Waits up to 10 ms for a free input buffer; if none comes, the loop stops and bytes
            // from inputOffset onward are not queued in this call.
            int inputIndex = codec.dequeueInputBuffer(10000);
            if (inputIndex >= 0) {
                ByteBuffer inputBuffer = getInputBuffer(codec, inputIndex);
                inputBuffer.clear();
                int remaining = inputBuffer.remaining();
                // A chunk larger than the codec's buffer is split across several input buffers.
                int size = Math.min(remaining, length - inputOffset);
                inputBuffer.put(pcmData, inputOffset, size);
                // Timestamps come from the monotonic clock in microseconds, so they follow call
                // times rather than the count of samples queued.
                long presentationTimeUs = System.nanoTime() / 1000;
                codec.queueInputBuffer(inputIndex, 0, size, presentationTimeUs, 0);
                inputOffset += size;
            } else {
                // No available input buffer - break to avoid infinite loop
                break;
            }
        }
        // output
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        while (true) {
            // A timeout of 0 makes this drain non-blocking; any negative index, including
            // format-change notices, ends it.
            int outputIndex = codec.dequeueOutputBuffer(bufferInfo, 0);
            if (outputIndex >= 0) {
                ByteBuffer outputBuffer = getOutputBuffer(codec, outputIndex);
                // Codec-config buffers are skipped because every ADTS header already states the
                // profile, rate and channels.
                if (bufferInfo.size > 0 && outputBuffer != null
                        && (bufferInfo.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) == 0) {
                    byte[] outData = new byte[bufferInfo.size + 7]; // + adts header
                    addAdtsHeader(outData, bufferInfo.size);
                    // Position and limit restrict the copy to the valid region that the codec
                    // reports.
                    outputBuffer.position(bufferInfo.offset);
                    outputBuffer.limit(bufferInfo.offset + bufferInfo.size);
                    outputBuffer.get(outData, 7, bufferInfo.size);
                    out.write(outData);
                }
                // Each dequeued buffer goes back to the codec, whether or not its bytes were
                // copied.
                codec.releaseOutputBuffer(outputIndex, false);
            } else {
                break;
            }
        }
        return out.toByteArray();
    }

    /**
     * If no input buffer frees up within 10 ms, end-of-stream is not queued and the drain ends at
     * the first try-again-later result.
     */
    public byte[] flush() throws Exception {
        if (!initialized || codec == null) return new byte[0];
        // signal EOS
        int inputIndex = codec.dequeueInputBuffer(10000);
        if (inputIndex >= 0) {
            codec.queueInputBuffer(inputIndex, 0, 0, System.nanoTime() / 1000, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
        }
        // drain outputs
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        while (true) {
            // Unlike encode, each dequeue here waits up to 10 ms, which gives the codec time to
            // emit its final frames.
            int outputIndex = codec.dequeueOutputBuffer(bufferInfo, 10000);
            if (outputIndex >= 0) {
                ByteBuffer outputBuffer = getOutputBuffer(codec, outputIndex);
                if (bufferInfo.size > 0 && outputBuffer != null
                        && (bufferInfo.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) == 0) {
                    byte[] outData = new byte[bufferInfo.size + 7];
                    addAdtsHeader(outData, bufferInfo.size);
                    outputBuffer.position(bufferInfo.offset);
                    outputBuffer.limit(bufferInfo.offset + bufferInfo.size);
                    outputBuffer.get(outData, 7, bufferInfo.size);
                    out.write(outData);
                }
                boolean isEos = (bufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0;
                codec.releaseOutputBuffer(outputIndex, false);
                // The loop ends only after the end-of-stream buffer has been copied and released.
                if (isEos) break;
            } else if (outputIndex != MediaCodec.INFO_TRY_AGAIN_LATER) {
                // format or buffer changes: keep draining
                continue;
            } else {
                break;
            }
        }
        return out.toByteArray();
    }

    /**
     * Stop and release sit in separate try blocks so release still runs when stop throws; the
     * finally block resets state so a later init builds a fresh codec.
     */
    public void close() {
        try {
            if (codec != null) {
                try { codec.stop(); } catch (Exception ignored) {}
                try { codec.release(); } catch (Exception ignored) {}
            }
        } finally {
            codec = null;
            initialized = false;
        }
    }

    /**
     * Writes a 7-byte ADTS header with no CRC into outData[0..6]; its frame-length field counts
     * header plus payload. E.g. packetLen 200 gives fullLen 207, so byte 4 = 207 >> 3 = 25 and
     * byte 5 = ((207 & 7) << 5) + 0x1F = 255.
     */
    private void addAdtsHeader(byte[] outData, int packetLen) {
        int profile = MediaCodecInfo.CodecProfileLevel.AACObjectLC; // 2
        int freqIdx = getAacSampleRateIndex(sampleRate);
        int chanCfg = channelCount;
        int fullLen = packetLen + 7;
        outData[0] = (byte) 0xFF;
        // With 0xFF, this forms the 12-bit sync word, then MPEG-2 ID, layer 0 and
        // protection-absent set.
        outData[1] = (byte) 0xF9;
        // ADTS stores the object type minus one, so LC (2) becomes 1; at 44100 Hz stereo this byte
        // is 64 | 16 | 0 = 80.
        outData[2] = (byte) (((profile - 1) << 6) | (freqIdx << 2) | (chanCfg >> 2));
        outData[3] = (byte) (((chanCfg & 3) << 6) | (fullLen >> 11));
        outData[4] = (byte) ((fullLen & 0x7FF) >> 3);
        // 0x1F here and 0xFC in byte 6 set buffer fullness to 0x7FF and mark one raw data block
        // per frame.
        outData[5] = (byte) (((fullLen & 7) << 5) + 0x1F);
        outData[6] = (byte) 0xFC;
    }

    /**
     * Maps a rate to its position in the ADTS sampling-frequency table, e.g. 44100 gives 4 and
     * 48000 gives 3; a rate not in the table falls back to 8, the 16000 entry.
     */
    private int getAacSampleRateIndex(int sampleRate) {
        final int[] srTable = {96000, 88200, 64000, 48000, 44100, 32000, 24000, 22050, 16000, 12000, 11025, 8000, 7350};
        for (int i = 0; i < srTable.length; i++) {
            if (srTable[i] == sampleRate) return i;
        }
        return 8; // default 16000
    }

    private ByteBuffer getInputBuffer(MediaCodec codec, int idx) {
        return codec.getInputBuffer(idx);
    }

    private ByteBuffer getOutputBuffer(MediaCodec codec, int idx) {
        return codec.getOutputBuffer(idx);
    }
}
