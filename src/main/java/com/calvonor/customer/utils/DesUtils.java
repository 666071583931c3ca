/*
 * Decrypts server text with DES in ECB mode with PKCS5 padding. The key and the input format
 * (Base64 or hex) are fixed per instance.
 */
package com.calvonor.customer.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * DES (ECB, PKCS5 padding) decryption of response data; the cipher text is Base64 when base64 is
 * true and hex otherwise.
 */
public class DesUtils {

    private final String key;
    private final boolean base64;

    public DesUtils(String key, boolean base64) {
        this.key = key;
        this.base64 = base64;
    }

    public String decode(String data) throws Exception {
        // The base64 flag from the constructor decides how the text is turned into cipher bytes
        // before decryption.
        byte[] input = base64 ? Base64.decode(data, Base64.DEFAULT) : hexToBytes(data);
        Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
        // DESKeySpec uses the first 8 bytes of the UTF-8 key. A key shorter than 8 bytes throws
        // InvalidKeyException.
        cipher.init(Cipher.DECRYPT_MODE, SecretKeyFactory.getInstance("DES")
                .generateSecret(new DESKeySpec(key.getBytes(StandardCharsets.UTF_8))));
        // Wrong key or corrupt input usually fails at doFinal with BadPaddingException, which the
        // caller receives.
        return new String(cipher.doFinal(input), StandardCharsets.UTF_8);
    }

    private static byte[] hexToBytes(String hex) {
        // For an odd-length string the last hex digit is dropped.
        byte[] out = new byte[hex.length() / 2];
        for (int i = 0; i < out.length; i++) {
            // Each pair is read in base 16 and then narrowed, so "ff" gives 255, stored as byte
            // −1.
            out[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return out;
    }
}
