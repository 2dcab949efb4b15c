/*
 * Encodes written bytes as base64 text on the wrapped stream, emitting four symbols each time
 * three bytes gather in buffer. close calls flushBlock to emit any remaining one or two bytes with
 * '=' padding, then closes the wrapped stream. With a positive lineMax, CRLF separates lines of
 * lineMax symbols.
 */
package com.getui.gtc.extension.distribution.gbd.utils;

import java.io.IOException;
import java.io.OutputStream;

public final class Base64OutputStream extends OutputStream {
    private OutputStream out;
    private int buffer = 0;
    private int bufferedCount = 0;
    private int lineCount = 0;
    private int lineMax;

    private Base64OutputStream(OutputStream out) {
        this(out, 76);
    }

    public Base64OutputStream(OutputStream out, int lineMax) {
        this.out = out;
        this.lineMax = lineMax;
    }

    @Override
    public final void close() throws IOException {
        this.flushBlock();
        this.out.close();
    }

    /**
     * Calling this mid-stream writes a padded group, which Base64InputStream accepts only as the
     * final group.
     */
    public final void flushBlock() throws IOException {
        if (this.bufferedCount > 0) {
            // The break goes before a group, never after the last; lineCount grows by 4, so a
            // lineMax that is not a multiple of 4 never matches.
            if (this.lineMax > 0 && this.lineCount == this.lineMax) {
                this.out.write("\r\n".getBytes());
                this.lineCount = 0;
            }

            // Each shift pair takes one 6-bit slice, highest first: bytes 77, 97, 110 give
            // 0x4D616E and 'TWFu', while a lone 77 gives 'TQ=='.
            char b1 = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".charAt(this.buffer << 8 >>> 26);
            char b2 = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".charAt(this.buffer << 14 >>> 26);
            char b3 = this.bufferedCount < 2 ? '=' : "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".charAt(this.buffer << 20 >>> 26);
            char b4 = this.bufferedCount >= 3 ? "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".charAt(this.buffer << 26 >>> 26) : '=';
            this.out.write(b1);
            this.out.write(b2);
            this.out.write(b3);
            this.out.write(b4);
            this.lineCount += 4;
            this.bufferedCount = 0;
            this.buffer = 0;
        }

    }

    @Override
    public final void write(int b) throws IOException {
        this.buffer |= (b & 255) << 16 - this.bufferedCount * 8;
        ++this.bufferedCount;
        if (this.bufferedCount == 3) {
            this.flushBlock();
        }

    }
}
