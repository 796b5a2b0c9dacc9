/*
 * Callback for a download count, receiving the return code, the message and the count as a string.
 */
package com.mirovik.sdaccountkey.b.g.account;

/**
 * 返回下载统计的回调接口
 */
public interface CountListener {
	
	public void onResult(int rtn, String msg, String count);
	
}
