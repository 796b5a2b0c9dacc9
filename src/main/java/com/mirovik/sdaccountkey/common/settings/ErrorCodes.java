/*
 * Collects numeric result codes and their messages as statics filled at class load. ERROR_CODES
 * holds sixteen negative codes whose constants are all private, so the set is their only outside
 * route. MESSAGES maps seven codes, among them 0 and the network and parse failures, to Chinese
 * texts.
 */
package com.mirovik.sdaccountkey.common.settings;

import android.annotation.SuppressLint;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Silences lint's UseSparseArrays check raised by the Integer-keyed HashMap below.
 */
@SuppressLint("UseSparseArrays")
public class ErrorCodes {

	public static int HTTP_TIMEOUT = 1001;
	/**
	 * Private but still mapped in MESSAGES, so its text is found only by looking up 1002.
	 */
	private static int HTTP_TIMEOUT_RECONNECT_FAILED = 1002;
	public static int NETWORK_UNAVAILABLE = 1005;
	public static int JSON_PARSE_FAILED = 1006;
	public static int HTTP_NO_RESPONSE = 1011;

	public static int ERROR_CODE_10801102 = -10801102;
	public static int ERROR_CODE_2019 = 2019;
	public static int ERROR_CODE_2023 = 2023;
	public static int ERROR_CODE_2030 = 2030;
	public static int ERROR_CODE_2040 = 2040;
	public static int ERROR_CODE_2050 = 2050;
	public static int ERROR_CODE_2051 = 2051;
	public static int ERROR_CODE_2052 = 2052;

	private static int ERROR_CODE_16027002 = -16027002;
	private static int ERROR_CODE_16027004 = -16027004;
	private static int ERROR_CODE_16027005 = -16027005;
	private static int ERROR_CODE_16027006 = -16027006;
	private static int ERROR_CODE_16027007 = -16027007;
	private static int ERROR_CODE_16027008 = -16027008;
	private static int ERROR_CODE_16027011 = -16027011;
	private static int ERROR_CODE_16027012 = -16027012;
	private static int ERROR_CODE_16027013 = -16027013;
	private static int ERROR_CODE_16027014 = -16027014;
	private static int ERROR_CODE_16027015 = -16027015;
	private static int ERROR_CODE_16027016 = -16027016;
	private static int ERROR_CODE_16027017 = -16027017;
	private static int ERROR_CODE_16027019 = -16027019;
	private static int ERROR_CODE_19027229 = -19027229;
	private static int ERROR_CODE_16027506 = -16027506;
	public static int ERROR_CODE_CANCEL = -14000013;// 用户取消
	public static int CODE_3001 = 3001;
	public static int CODE_9000 = 9000;

	public static String CANCEL_MESSAGE = "用户取消";

	/**
	 * Must stay above the static block that fills it, since static initializers run in source
	 * order.
	 */
	public static final Set ERROR_CODES = new HashSet(0);
	static {
		// Values are boxed when added, so reassigning these non-final ints later leaves the set
		// unchanged; ERROR_CODES.contains(-16027002) is true.
		ERROR_CODES.add(ERROR_CODE_16027002);
		ERROR_CODES.add(ERROR_CODE_16027004);
		ERROR_CODES.add(ERROR_CODE_16027005);
		ERROR_CODES.add(ERROR_CODE_16027006);
		ERROR_CODES.add(ERROR_CODE_16027007);
		ERROR_CODES.add(ERROR_CODE_16027012);
		ERROR_CODES.add(ERROR_CODE_16027008);
		ERROR_CODES.add(ERROR_CODE_16027013);
		ERROR_CODES.add(ERROR_CODE_16027014);
		ERROR_CODES.add(ERROR_CODE_16027015);
		ERROR_CODES.add(ERROR_CODE_16027016);
		ERROR_CODES.add(ERROR_CODE_16027017);
		ERROR_CODES.add(ERROR_CODE_16027011);
		ERROR_CODES.add(ERROR_CODE_19027229);
		ERROR_CODES.add(ERROR_CODE_16027506);
		ERROR_CODES.add(ERROR_CODE_16027019);
	}

	public static final Map MESSAGES = new HashMap(0);
	static {
		// get returns null for codes with no entry, including every code in ERROR_CODES and
		// ERROR_CODE_CANCEL; MESSAGES.get(1001) yields the http timeout text.
		MESSAGES.put(0, "成功");
		MESSAGES.put(HTTP_TIMEOUT, "http网络超时");
		MESSAGES.put(HTTP_TIMEOUT_RECONNECT_FAILED, "http网络超时重连失败");
		MESSAGES.put(NETWORK_UNAVAILABLE, "网络不通");
		MESSAGES.put(JSON_PARSE_FAILED, "Json串解析失败");
		MESSAGES.put(HTTP_NO_RESPONSE, "http请求无响应");
		MESSAGES.put(-2001, "参数context为空");

	}
}
