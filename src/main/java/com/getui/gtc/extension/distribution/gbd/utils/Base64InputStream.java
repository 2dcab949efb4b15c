/*
 * Decodes a base64 character stream into bytes one at a time. It pulls four symbols per group from
 * the wrapped stream and hands back up to three decoded bytes before reading more. decoded holds
 * the current group's bytes, pos the next index, and eof stops further group reads. CR and LF are
 * skipped; any other character outside the alphabet and '=' throws IOException. read() carries the
 * group logic inline, and decodeGroup() runs the same steps.
 */
package com.getui.gtc.extension.distribution.gbd.utils;

import java.io.IOException;
import java.io.InputStream;

public final class Base64InputStream extends InputStream {
    private InputStream in;
    private int pos;
    /**
     * Bytes of the current group, zero to three of them; null before the first read and again
     * after a clean end of input is reported.
     */
    private int[] decoded;
    /**
     * Set on a clean end of input or after a padded group; once decoded is drained, read returns
     * -1 without touching the wrapped stream.
     */
    private boolean eof;

    public Base64InputStream(InputStream in) {
        this.pos = 0;
        this.eof = false;
        this.in = in;
    }

    /**
     * Reads the next group into decoded; a clean end before any symbol leaves an empty array and
     * sets eof, while an end in mid-group throws.
     */
    private void decodeGroup() throws IOException {
        char[] oneGroup = new char[4];
        int numRead = 0;

        while(true) {
            int groop;
            do {
                int b;
                if ((b = this.in.read()) == -1) {
                    if (numRead != 0) {
                        throw new IOException("Bad base64 stream");
                    }

                    this.decoded = new int[0];
                    this.eof = true;
                    return;
                }

                char c = (char)b;
                if ("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".indexOf(c) == -1 && c != '=') {
                    // Line breaks do not count toward the four symbols, so wrapped base64 text
                    // decodes.
                    if (c == '\r' || c == '\n') {
                        continue;
                    }

                    throw new IOException("Bad base64 stream");
                }

                oneGroup[numRead++] = c;
            } while(numRead < 4);

            int numPad = 0;

            // Once an '=' appears, every later symbol in the group must also be '=', so 'TQ=A'
            // throws.
            for(groop = 0; groop < 4; ++groop) {
                if (oneGroup[groop] != '=') {
                    if (numPad != 0) {
                        throw new IOException("Bad base64 stream");
                    }
                } else if (numPad == 0) {
                    numPad = 1;
                }
            }

            int byteCount = 3;
            if (oneGroup[3] == '=') {
                // A padded group must end the input: one more byte is read, and anything there,
                // even a trailing line break, throws.
                if (this.in.read() != -1) {
                    throw new IOException("Bad base64 stream");
                }

                this.eof = true;
                --byteCount;
                if (oneGroup[2] == '=') {
                    --byteCount;
                }
            }

            int foo = 0;

            // Packs four 6-bit indices into 24 bits, first symbol highest; for 'TWFu' the indices
            // 19, 22, 5, 46 give 0x4D616E, which the loop below splits into 77, 97, 110.
            for(int j = 0; j < 4; ++j) {
                char c = oneGroup[j];
                if (c != '=') {
                    foo |= "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".indexOf(c) << (3 - j) * 6;
                }
            }

            this.decoded = new int[byteCount];

            for(int i = 0; i < byteCount; ++i) {
                this.decoded[i] = foo >>> (2 - i) * 8 & 255;
            }

            return;
        }
    }

    @Override
    public final void close() throws IOException {
        this.in.close();
    }

    @Override
    public final int read() throws IOException {
        // Buffered bytes go out first, so the bytes of a padded final group are still returned
        // before -1.
        if (this.decoded != null && this.pos != this.decoded.length) {
            return this.decoded[this.pos++];
        } else if (this.eof) {
            return -1;
        } else {
            // Same group decoding as decodeGroup; break readGroup exits after a clean end with
            // decoded empty.
            char[] oneGroup = new char[4];
            int numRead = 0;

            readGroup:
            while(true) {
                int groop;
                do {
                    int b;
                    if ((b = this.in.read()) == -1) {
                        if (numRead != 0) {
                            throw new IOException("Bad base64 stream");
                        }

                        this.decoded = new int[0];
                        this.eof = true;
                        break readGroup;
                    }

                    char c = (char)b;
                    if ("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".indexOf(c) == -1 && c != '=') {
                        if (c == '\r' || c == '\n') {
                            continue;
                        }

                        throw new IOException("Bad base64 stream");
                    }

                    oneGroup[numRead++] = c;
                } while(numRead < 4);

                int numPad = 0;

                for(groop = 0; groop < 4; ++groop) {
                    if (oneGroup[groop] != '=') {
                        if (numPad != 0) {
                            throw new IOException("Bad base64 stream");
                        }
                    } else if (numPad == 0) {
                        numPad = 1;
                    }
                }

                int byteCount = 3;
                if (oneGroup[3] == '=') {
                    if (this.in.read() != -1) {
                        throw new IOException("Bad base64 stream");
                    }

                    this.eof = true;
                    --byteCount;
                    if (oneGroup[2] == '=') {
                        --byteCount;
                    }
                }

                int foo = 0;

                for(int j = 0; j < 4; ++j) {
                    char c = oneGroup[j];
                    if (c != '=') {
                        foo |= "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".indexOf(c) << (3 - j) * 6;
                    }
                }

                this.decoded = new int[byteCount];

                for(int i = 0; i < byteCount; ++i) {
                    this.decoded[i] = foo >>> (2 - i) * 8 & 255;
                }
                break;
            }

            // pos is reset only here, when a new group is loaded; for 'TQ==' decoded is {77}, and
            // the next call returns -1 because eof is set.
            if (this.decoded.length == 0) {
                this.decoded = null;
                return -1;
            } else {
                this.pos = 0;
                return this.decoded[this.pos++];
            }
        }
    }
}
