/*
 * Called from AlipayHandler with the parsed status and result text.
 */
package com.mirovik.sdaccountkey.util.alipay;

public interface AlipayResultListener {
    public void handleAlipaySdkResult(String resultStatus, String result);
}
