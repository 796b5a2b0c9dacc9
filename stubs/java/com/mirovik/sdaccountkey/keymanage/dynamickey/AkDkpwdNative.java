// Stand-in for the JNI wrapper of the native one-time-password library: computes the password in Java (HMAC-SHA1 over type and 30-second time step, dynamic truncation, six letters).
package com.mirovik.sdaccountkey.keymanage.dynamickey;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class AkDkpwdNative {
	private static final int PERIOD_SECONDS = 30;
	private static final int PWD_LENGTH = 6;
	// The letters the password screens and the widget can draw: A to Z without I and O.
	private static final String LETTERS = "ABCDEFGHJKLMNPQRSTUVWXYZ";

	/**
	 * The password of the 30-second step holding the given time (seconds), for the seed and type:
	 * six ASCII letters in danamicpwd. Returns null for an empty seed.
	 */
	public AkDkPwdSwapData GetPassword(int pwdType, long seconds, byte[] seed) {
		if (seed == null || seed.length == 0) {
			return null;
		}
		byte[] message = ByteBuffer.allocate(12).putInt(pwdType).putLong(seconds / PERIOD_SECONDS).array();
		byte[] hash;
		try {
			Mac mac = Mac.getInstance("HmacSHA1");
			mac.init(new SecretKeySpec(seed, "HmacSHA1"));
			hash = mac.doFinal(message);
		} catch (GeneralSecurityException e) {
			return null;
		}
		int offset = hash[hash.length - 1] & 0x0f;
		int code = ((hash[offset] & 0x7f) << 24) | ((hash[offset + 1] & 0xff) << 16)
				| ((hash[offset + 2] & 0xff) << 8) | (hash[offset + 3] & 0xff);

		byte[] pwd = new byte[PWD_LENGTH];
		for (int i = PWD_LENGTH - 1; i >= 0; i--) {
			pwd[i] = (byte) LETTERS.charAt(code % LETTERS.length());
			code /= LETTERS.length();
		}
		AkDkPwdSwapData data = new AkDkPwdSwapData();
		data.pwdlen = PWD_LENGTH;
		data.danamicpwdType = pwdType;
		data.danamicpwd = pwd;
		return data;
	}
}
