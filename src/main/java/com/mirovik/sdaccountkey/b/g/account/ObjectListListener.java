/*
 * Callback that receives the return code, the message and a raw List of parsed results.
 */
package com.mirovik.sdaccountkey.b.g.account;

import java.util.List;

/**
 * 返回list结果的回调接口
 */
public interface ObjectListListener {
	
	public void onResult(int rtn, String msg, List resultObject);
	
}
