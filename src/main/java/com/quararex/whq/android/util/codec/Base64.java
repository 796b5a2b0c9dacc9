package com.quararex.whq.android.util.codec;

/**
 * base64编解码库<br>
 * Base64编码/解码字符串
 * 
 */
public class Base64 {

    private static char[] encodeTable = new char[64];

    private static byte[] decodeTable = new byte[128];

    static {
        int pos = 0;
        for (char c = 'A'; c <= 'Z'; c++) {
            encodeTable[pos++] = c;
        }
        for (char c = 'a'; c <= 'z'; c++) {
            encodeTable[pos++] = c;
        }
        for (char c = '0'; c <= '9'; c++) {
            encodeTable[pos++] = c;
        }
        encodeTable[pos++] = '+';
        encodeTable[pos++] = '/';

        for (int i = 0; i < decodeTable.length; i++) {
            decodeTable[i] = -1;
        }
        for (int i = 0; i < 64; i++) {
            decodeTable[encodeTable[i]] = (byte) i;
        }
    }

    /**
     * base64编码
     * 
     * @param content 编码内容
     * @return 编码结果
     */
    public static String encode(final String content) {
        return new String(encodeToChars(content.getBytes()));
    }

    /**
     * base64解码
     * 
     * @param content 解码内容
     * @return 解码结果
     */
    public static byte[] decode(final char[] content) {

        int len = content.length;
        if (len % 4 != 0) {
            throw new IllegalArgumentException("Length of Base64 encoded input string is not a multiple of 4.");
        }

        /* Count '=' at end. */
        while (len > 0 && content[len - 1] == '=') {
            len--;
        }

        int outLen = (len * 3) / 4;
        byte[] out = new byte[outLen]; /* Upper limit on size of output */
        int o = 0;
        int i = 0;
        while (i < len) {
            /* Accumulate 4 valid 6 bit Base64 characters into an int and write out 3 bytes. */
            char c0 = content[i++];
            char c1 = content[i++];
            char c2 = i < len ? content[i++] : 'A';
            char c3 = i < len ? content[i++] : 'A';
            if (c0 > 127 || c1 > 127 || c2 > 127 || c3 > 127) {
                throw new IllegalArgumentException("Illegal character in Base64 encoded data.");
            }
            byte b0 = decodeTable[c0];
            byte b1 = decodeTable[c1];
            byte b2 = decodeTable[c2];
            byte b3 = decodeTable[c3];

            if (b0 < 0 || b1 < 0 || b2 < 0 || b3 < 0) {
                throw new IllegalArgumentException("Illegal character in Base64 encoded data.");
            } else {
                int c = (b0 << 2) | (b1 >>> 4);
                int d = ((b1 & 0xf) << 4) | (b2 >>> 2);
                int e = ((b2 & 3) << 6) | b3;
                out[o++] = (byte) c;
                if (o < outLen) {
                    out[o++] = (byte) d;
                }
                if (o < outLen) {
                    out[o++] = (byte) e;
                }
            }
        }
        return out;
    }

    /**
     * 把字节数组按base64编码
     * 
     * @param data 需要编码的数据
     * 
     * @return 返回编码后的字符数组
     */
    public static char[] encodeToChars(final byte[] data) {
        return encodeToChars(data, data.length);
    }

    /**
     * 把字节数组按base64编码
     * 
     * @param data 需要编码的数据
     * @param length 数据长度
     * 
     * @return 返回编码后的字符数组
     */
    public static char[] encodeToChars(final byte[] data, final int length) {

        int outLen = ((length * 4) + 2) / 3; /* output length without padding */

        /* Output length with padding */
        int resultSize = ((length + 2) / 3) * 4;

        char[] resultChars = new char[resultSize];

        int inputIndex = 0;
        int outputIndex = 0;

        while (inputIndex < length) {
            /* Accumulate 3 8 bit bytes; the AND prevents a byte over 127 from being sign-extended into a negative int. */
            int i0 = data[inputIndex++] & 0xff; /* convert 8-bit byte to 32-bit int */
            int i1 = (inputIndex < length) ? (data[inputIndex++] & 0xff) : 0;
            int i2 = (inputIndex < length) ? (data[inputIndex++] & 0xff) : 0;

            /* merge 3*8 into 4*6 */
            int o0 = (i0 >>> 2);
            int o1 = ((i0 & 3) << 4) | (i1 >>> 4);
            int o2 = ((i1 & 0xf) << 2) | (i2 >>> 6);
            int o3 = (i2 & 0x3f);

            resultChars[outputIndex++] = encodeTable[o0];
            resultChars[outputIndex++] = encodeTable[o1];
            resultChars[outputIndex] = (outputIndex < outLen) ? encodeTable[o2] : '=';
            outputIndex++;
            resultChars[outputIndex] = (outputIndex < outLen) ? encodeTable[o3] : '=';
            outputIndex++;
        }

        return resultChars;
    }

    /**
     * 将用BASE64编码字符串转换成字符串形式.
     * 
     * @param val 需要解码的字符串.
     * @return 返回BASE64解码后的字符串形式.
     */
    public static String decodeToString(String val) {
        return val == null ? null : new String(decodeToBytes(val));
    }

    /**
     * 将字节数组用BASE64编码为字符串形式.
     * 
     * @param data 需要编码的字节数组.
     * @return 返回BASE64编码后的字符串.
     */
    public static String encodeToString(byte[] data) {
        return new String(encodeToChars(data, data.length));
    }

    /**
     * 使用BASE64算法对字符串进行解码, 返回解码后的字节数组.
     * 
     * @param input 需要解码的字符串
     * @return 对字符串进行BASE64解码后的字节数组
     */
    public static byte[] decodeToBytes(String input) {
        return decode(input.toCharArray());
    }

}
