/*
 * Decrypts a hex-encoded AES/ECB/PKCS5 ciphertext using a key derived from a password through a
 * SecretKeyFactory and a PBEKeySpec, then passes the plaintext bytes through BytesDecoder.decode
 * before building a String. decrypt repeats the derivation steps of deriveKey and the cipher steps
 * of aesDecrypt, and relies on hexToBytes to turn the input text into bytes. generateAesKey
 * instead seeds a SecureRandom from the given bytes to drive a 128-bit AES KeyGenerator. decrypt
 * logs any failure and returns an empty string instead of throwing.
 */
package com.getui.gtc.extension.distribution.gbd.utils.crypto;

import com.getui.gtc.extension.distribution.gbd.utils.BytesDecoder;
import com.getui.gtc.extension.distribution.gbd.utils.GBDLog;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.SecureRandom;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public final class AesCipher {

    public static final String keyFactoryAlgorithm = "";

    /**
     * iterationCount and keySize feed every PBEKeySpec here; keySize is in bits, so the derived
     * key is 16 bytes, the length of an AES-128 key.
     */
    private static final int iterationCount = 1000;

    private static final int keySize = 128;

    private static final String HEX_CHARS = "0123456789ABCDEF";

    private static final String AES_ALGORITHM = "AES";

    private static final String AES_TRANSFORMATION = "AES/ECB/PKCS5Padding";


    public static String decrypt(String password, String cipherText) {
        byte[] result = new byte[0];
        try {

            final char[] passwordChars = password.toCharArray();

            // The salt is a fresh zero-filled 16-byte array on every call, so the derived key
            // depends only on the password and the same password always yields the same key.
            byte[] salt = new byte[16];

            final PBEKeySpec pbeKeySpec = new PBEKeySpec(passwordChars, salt, iterationCount, keySize);
            SecretKeyFactory secretKeyFactory = SecretKeyFactory.getInstance(keyFactoryAlgorithm);
            byte[] keyBytes = secretKeyFactory.generateSecret(pbeKeySpec).getEncoded();

            // 将密文字符串转换为字节数组
            byte[] encryptedBytes = hexToBytes(cipherText);

            // 构建AES密钥
            SecretKeySpec keySpec = new SecretKeySpec(keyBytes, AES_ALGORITHM);

            // 创建AES解密器
            Cipher cipher = Cipher.getInstance(AES_TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, keySpec);

             // result is reassigned only after doFinal succeeds, so a throw at any earlier step
             // leaves it as the empty array.
             result = BytesDecoder.decode(cipher.doFinal(encryptedBytes));

        } catch (Throwable e) {
            GBDLog.e(e);
        }

        // new String uses the platform default charset; after a failure this returns "".
        return new String(result);
    }

    // 将十六进制字符串转换为字节数组
    private static byte[] hexToBytes(String hex) {
        // An odd-length input drops its last character, e.g. "0aF" gives len 1 and bytes {0x0A};
        // "FF" parses to 255 and byteValue turns it into -1, and a non-hex pair throws
        // NumberFormatException, which decrypt catches and logs.
        int len = hex.length() / 2;
        byte[] bytes = new byte[len];
        for (int i = 0; i < len; i++) {
            int index = i * 2;
            bytes[i] = Integer.valueOf(hex.substring(index, index + 2), 16).byteValue();
        }
        return bytes;
    }

    private static byte[] generateAesKey(byte[] seed) throws NoSuchAlgorithmException, NoSuchProviderException {
        KeyGenerator keyGenerator = KeyGenerator.getInstance(AES_ALGORITHM);
        // The SecureRandom is looked up by algorithm and the provider name "Crypto", which throws
        // NoSuchProviderException if no such provider is installed; it is seeded before the
        // KeyGenerator draws from it.
        SecureRandom secureRandom = SecureRandom.getInstance(keyFactoryAlgorithm, "Crypto");
        secureRandom.setSeed(seed);
        keyGenerator.init(128, secureRandom);
        SecretKey secretKey = keyGenerator.generateKey();
        return secretKey.getEncoded();
    }

    /**
     * Uses the same cipher setup as decrypt, but with no hex decoding or BytesDecoder step, and
     * lets its exceptions propagate to the caller.
     */
    private static byte[] aesDecrypt(byte[] keyBytes, byte[] cipherTextBytes) throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        SecretKeySpec keySpec = new SecretKeySpec(keyBytes, AES_ALGORITHM);
        Cipher cipher = Cipher.getInstance(AES_TRANSFORMATION);
        cipher.init(Cipher.DECRYPT_MODE, keySpec);
        return cipher.doFinal(cipherTextBytes);
    }

    /**
     * Runs the same derivation as decrypt with the same zero salt, iteration count and 128-bit
     * size, returning the encoded 16-byte key.
     */
    private static byte[] deriveKey(char[] password) throws NoSuchAlgorithmException, InvalidKeySpecException {
        byte[] salt = new byte[16];
        final PBEKeySpec pbeKeySpec = new PBEKeySpec(password, salt, iterationCount, keySize);
        SecretKeyFactory secretKeyFactory = SecretKeyFactory.getInstance(keyFactoryAlgorithm);
        return secretKeyFactory.generateSecret(pbeKeySpec).getEncoded();
    }
}
