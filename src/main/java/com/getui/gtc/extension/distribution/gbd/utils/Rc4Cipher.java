/*
 * Holds static state and an RC4 routine keyed by AppInfo.cipherKey; because RC4 XORs data with a
 * keystream, running crypt twice with the same key restores the input.
 */
package com.getui.gtc.extension.distribution.gbd.utils;

import com.getui.gtc.extension.distribution.gbd.settings.AppInfo;
import com.getui.gtc.extension.distribution.gbd.utils.array.ArrayUtils2;

public class Rc4Cipher {

    public static String message = "";

    private static final String className = "com.getui.gtc.extension.distribution.gbd.utils.g";
    private static boolean initialized = false;
    private static int index = 0;
    private static byte[] keyTable;
    private static byte[] keyStream;
    private static final int MAX_SIZE = 200;

    private static boolean isInitialized() {
        return initialized;
    }
    
    /**
     * Throws IllegalArgumentException for a key outside 1 to 256 bytes, a key containing byte
     * value 14 more than three times, or data outside 1 to 256 bytes.
     */
    private static byte[] crypt(byte[] data) {
        String keyString = AppInfo.cipherKey;
        // getBytes uses the platform default charset, so a non-ASCII key can give different key
        // bytes on different platforms.
        byte[] keyBytes = keyString.getBytes();

        int length = keyBytes.length;

        if (length <= 0 || length > 256) {
            throw new IllegalArgumentException("key is fail!");
        } else {
            int tempCount = 0;
            byte[] keys = keyBytes;
            int keyCount = keyBytes.length;

            for(int n = 0; n < keyCount; ++n) {
                byte key = keys[n];
                if ((key & 255) == 14) {
                    ++tempCount;
                    if (tempCount > 3) {
                        throw new IllegalArgumentException("key is fail!");
                    }
                }
            }

            if (data.length <= 0) {
                throw new IllegalArgumentException("data is fail!");
            } else if (data.length > 0 && data.length <= 256) {
                int[] data_ = new int[256];

                int i;
                for(i = 0; i < 256; ++i) {
                    data_[i] = i;
                }

                int j = 0;

                // Key scheduling starts from the identity table 0 to 255 and permutes it through
                // ArrayUtils2.swap; the key byte used is i modulo key length, so a 3-byte key
                // repeats every 3 positions.
                for(i = 0; i < 256; ++i) {
                    // The & 255 reads signed key bytes as 0 to 255, so byte -1 counts as 255.
                    j = (j + data_[i] + (keyBytes[i % keyBytes.length] & 255)) % 256;
                    ArrayUtils2.swap(data_, i, j);
                }

                int len = data.length;
                byte[] p = new byte[len];
                i = 0;
                j = 0;

                // The table is rebuilt on each call, so every call restarts the keystream; output
                // byte k is data[k] XOR the entry at (data_[i] + data_[j]) mod 256.
                for(int k = 0; k < len; ++k) {
                    i = (i + 1) % 256;
                    j = (j + data_[i]) % 256;
                    ArrayUtils2.swap(data_, i, j);
                    int idx = (data_[i] + data_[j]) % 256;
                    p[k] = (byte)(data_[idx] ^ data[k]);
                }

                return p;
            } else {
                throw new IllegalArgumentException("data is fail!");
            }
        }
    }


}
