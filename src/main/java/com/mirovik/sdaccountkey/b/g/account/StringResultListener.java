/*
 * Callback receiving the return code, the message and a single string result such as a focus
 * count.
 */
package com.mirovik.sdaccountkey.b.g.account;

/**
 * 返回String结果的回调接口
 */
public interface StringResultListener {
	
	public void onResult(int rtn, String msg, String resultString);
	
}
