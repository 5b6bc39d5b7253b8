/*
 * signByMD5 and the key derivation share md5; encryptString and decryptString build the same
 * cipher from the key string, so a text decrypts only with the key string it was encrypted with.
 */
package com.renvenix.golo3.tools;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * MD5 signatures (lower-case hex) and the encryption of stored text: AES with a key made from the
 * MD5 of the given key string, written as Base64.
 */
public class SignatureTool {

    private static final String CHARSET = "UTF-8";

    public static String signByMD5(String data) {
        try {
            return toHex(md5(data.getBytes(CHARSET)));
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is supported on every Java platform, so this wrap is not expected to run.
            throw new IllegalStateException(e);
        }
    }

    public static String encryptString(String key, String plain) throws Exception {
        byte[] out = cipher(Cipher.ENCRYPT_MODE, key).doFinal(plain.getBytes(CHARSET));
        // NO_WRAP keeps the Base64 on one line, and decryptString decodes with the same flag.
        return Base64.encodeToString(out, Base64.NO_WRAP);
    }

    /** Throws when the text was not made by encryptString with the same key. */
    public static String decryptString(String key, String encrypted) throws Exception {
        byte[] out = cipher(Cipher.DECRYPT_MODE, key).doFinal(Base64.decode(encrypted, Base64.NO_WRAP));
        return new String(out, CHARSET);
    }

    private static Cipher cipher(int mode, String key) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        // MD5 gives 16 bytes, an AES-128 key; equal key strings always give equal keys.
        cipher.init(mode, new SecretKeySpec(md5(key.getBytes(CHARSET)), "AES"));
        return cipher;
    }

    private static byte[] md5(byte[] data) {
        try {
            return MessageDigest.getInstance("MD5").digest(data);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String toHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // Each byte gives its high then low four bits: 0x2f gives "2f", and -1 (0xff) gives
            // "ff" because & 0xf drops the sign bits that >> keeps.
            sb.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
        }
        return sb.toString();
    }
}
