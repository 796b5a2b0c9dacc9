package com.mirovik.sdaccountkey.util.codec;

/**
 * 推送包的字节读写，多字节整数按小端序（低字节在前）
 */
public class ByteCodec {

	/**
	 * 从src的srcOffset处复制len个字节到dst开头
	 */
	public static void copy(byte[] dst, int srcOffset, byte[] src, int len) {
		System.arraycopy(src, srcOffset, dst, 0, len);
	}

	/**
	 * 从src的srcOffset处读len个字节到dst开头
	 */
	public static void readBytes(byte[] dst, byte[] src, int len, int srcOffset) {
		System.arraycopy(src, srcOffset, dst, 0, len);
	}

	/**
	 * 把src开头的len个字节写到dst的dstOffset处
	 */
	public static void writeBytes(byte[] dst, int dstOffset, byte[] src, int len) {
		System.arraycopy(src, 0, dst, dstOffset, len);
	}

	public static int readInt(byte[] data, int offset) {
		return (data[offset] & 0xff) | (data[offset + 1] & 0xff) << 8 | (data[offset + 2] & 0xff) << 16
				| (data[offset + 3] & 0xff) << 24;
	}

	public static short readShort(byte[] data, int offset) {
		return (short) ((data[offset] & 0xff) | (data[offset + 1] & 0xff) << 8);
	}

	public static byte[] toBytes(int value) {
		return new byte[] { (byte) value, (byte) (value >> 8), (byte) (value >> 16), (byte) (value >> 24) };
	}

	public static byte[] toBytes(short value) {
		return new byte[] { (byte) value, (byte) (value >> 8) };
	}
}
