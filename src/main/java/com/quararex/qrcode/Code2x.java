package com.quararex.qrcode;

/**
 * The same carrier as Code2xInfo, under the name the scan and account screens use.
 */
public class Code2x extends Code2xInfo {
}
