/*
 * Callback receiving only a return code and message, for responses whose data is not passed on,
 * such as the kick request.
 */
package com.mirovik.sdaccountkey.b.g.account;

/**
 * 返回结果的回调接口
 */
public interface ResultListener {
	
	public void onResult(int rtn, String msg);
	
}
