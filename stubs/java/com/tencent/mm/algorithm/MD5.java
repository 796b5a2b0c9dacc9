// Stand-in for the MD5 helper of WeChat's Android SDK: the MD5 digest as lowercase hex, through java.security.MessageDigest.
package com.tencent.mm.algorithm;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class MD5 {
	private static final char[] HEX = "0123456789abcdef".toCharArray();

	/** Returns null if the platform has no MD5. */
	public static String getMessageDigest(byte[] buffer) {
		byte[] digest;
		try {
			digest = MessageDigest.getInstance("MD5").digest(buffer);
		} catch (NoSuchAlgorithmException e) {
			return null;
		}
		char[] out = new char[digest.length * 2];
		for (int i = 0; i < digest.length; i++) {
			out[i * 2] = HEX[(digest[i] >> 4) & 0x0f];
			out[i * 2 + 1] = HEX[digest[i] & 0x0f];
		}
		return new String(out);
	}
}
