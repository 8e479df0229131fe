/*
 * Turns text into Base64 cipher text in one static call that keeps no state, and every failure
 * inside the cipher comes back as an unchecked IllegalStateException.
 */
package cn.lansatec.smartbusiness.util;

import android.util.Base64;

import java.nio.charset.Charset;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The password encoding the server expects: AES/CBC/PKCS5Padding with the given key and IV, sent
 * as Base64.
 */
public class AesUtil {
    public static String encrypt(String text, String key, String iv) {
        try {
            Charset utf8 = Charset.forName("UTF-8");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            // Key and IV are used as their UTF-8 bytes, so the key must encode to 16, 24 or 32
            // bytes and the IV to exactly 16, as AES and CBC require, or init throws.
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(utf8), "AES"),
                    new IvParameterSpec(iv.getBytes(utf8)));
            return Base64.encodeToString(cipher.doFinal(text.getBytes(utf8)), Base64.NO_WRAP);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
