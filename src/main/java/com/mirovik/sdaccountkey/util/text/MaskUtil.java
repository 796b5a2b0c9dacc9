package com.mirovik.sdaccountkey.util.text;

/**
 * 隐藏号码、账号的中间部分，如13812345678显示为138****5678
 */
public class MaskUtil {

	public static String mask(String str) {
		if (str == null) {
			return null;
		}
		int length = str.length();
		// 超过7位保留前3后4位，较短的保留前后各三分之一
		int head = length > 7 ? 3 : length / 3;
		int tail = length > 7 ? 4 : length / 3;
		StringBuilder sb = new StringBuilder(str.substring(0, head));
		for (int i = head; i < length - tail; i++) {
			sb.append('*');
		}
		sb.append(str.substring(length - tail));
		return sb.toString();
	}
}
