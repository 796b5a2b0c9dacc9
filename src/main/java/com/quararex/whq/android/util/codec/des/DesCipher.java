/*
 * Encrypts a string with DES in ECB mode with PKCS5 padding and returns the ciphertext as Base64
 * text. createDesKey first turns any key string into exactly 8 key bytes, so key length never
 * causes a failure here.
 */
package com.quararex.whq.android.util.codec.des;

import com.quararex.whq.android.util.codec.Base64;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

/**
 * DES加密
 * 
 * 
 */
public class DesCipher {
    /**
     * DES加密
     * 
     * @param message 加密内容
     * @return 加密结果
     * @throws InvalidKeyException
     * @throws NoSuchAlgorithmException
     * @throws BadPaddingException
     * @throws IllegalBlockSizeException
     * @throws NoSuchPaddingException
     */
    public static String encrypt(String message, String key) throws InvalidKeyException, NoSuchAlgorithmException,
            BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {

        SecretKeySpec sk = new SecretKeySpec(createDesKey(key), "DES");

        // ECB encrypts each 8-byte block on its own, so identical plaintext blocks produce
        // identical ciphertext blocks.
        Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, sk);
        return Base64.encodeToString(cipher.doFinal(message.getBytes()));
    }

    /**
     * 创建DES秘钥
     * 
     * @param des
     * @return
     */
    public static byte[] createDesKey(String des) {

        // Uses the platform default charset, as encrypt also does for the message bytes.
        byte[] k = des.getBytes();
        int i = 0;
        byte[] sKey = new byte[8];
        // Copies at most the first 8 key bytes. For a 3-byte key "abc" the last 5 positions stay
        // zero, and bytes past the eighth are dropped.
        for (i = 0; i < sKey.length; ++i) {
            if (i < k.length) {
                sKey[i] = k[i];
            }
        }
        // Wrapping the array in a SecretKeySpec and calling getEncoded returns those same 8 key
        // bytes.
        SecretKey key = new SecretKeySpec(sKey, "DES");
        return key.getEncoded();
    }
}
