/*
 * Encrypts data with single DES in CBC mode with PKCS5 padding and returns the ciphertext as
 * lowercase hex. The key string's bytes serve as both the DES key and the initialization vector.
 * Because a DES IV must be 8 bytes, the key string must encode to exactly 8 bytes.
 */
package com.quararex.whq.android.util.codec.des;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class DesCbcCipher {

    /**
     * 对参数进行Des加密. key为密钥，data为获取的字节
     * 
     * @param key
     * @param data
     * @return
     * @throws Exception
     */
    public static String encrypt(String key, String data) throws Exception {
        return encrypt(key, data.getBytes());
    }

    /**
     * 对参数进行Des加密. key为密钥，data为获取的字节
     * 
     * @param key
     * @param data
     * @return
     * @throws Exception
     */
    public static String encrypt(String key, byte[] data) throws Exception {
        try {
            DESKeySpec dks = new DESKeySpec(key.getBytes());
            SecretKeyFactory skf = SecretKeyFactory.getInstance("DES");
            SecretKey sk = skf.generateSecret(dks);
            Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");

            cipher.init(Cipher.ENCRYPT_MODE, sk, new IvParameterSpec(key.getBytes()));

            // PKCS5 padding rounds the input up to the next multiple of 8 bytes: 5 input bytes
            // give 8 bytes of ciphertext, and 8 give 16.
            byte[] outByte = cipher.doFinal(data);
            return toHexString(outByte);
        } catch (Exception e) {
            // Any failure, including a wrong key length, is rethrown as a plain Exception with the
            // original as its cause.
            throw new Exception(e);
        }
    }

    /**
     * 将字节数组转换成16进制字符串
     * 
     * @param b
     * @return
     */
    public static String toHexString(byte[] b) {
        String ret = null;
        try {
            StringBuffer sb = new StringBuffer(b.length * 2);
            for (int i = 0; i < b.length; i++) {
                int v = b[i];
                // Maps a signed byte into 0..255. For example, -1 becomes 255, which prints as ff.
                while (v < 0) {
                    v += 256;
                }
                // Pads single-digit values so every byte yields exactly two hex digits; for
                // example, 10 becomes 0a.
                if (v < 16) {
                    sb.append("0");
                }
                sb.append(Integer.toString(v, 16));
            }
            ret = sb.toString();
        } catch (Exception e) {
            ret = null;
        }
        return ret;
    }

}
