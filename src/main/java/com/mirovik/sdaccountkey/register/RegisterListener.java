package com.mirovik.sdaccountkey.register;

public interface RegisterListener {
	/**
	 * 注册结果
	 * @param statusCode
	 * @param message
	 * @param sndaId
	 * @param ptId
	 * @param loginUrl
	 * @param vkey
	 */
	void onResult(int statusCode, String message, int sndaId, 
			String ptId, String loginUrl, String vkey);
}
