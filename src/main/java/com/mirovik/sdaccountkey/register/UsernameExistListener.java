package com.mirovik.sdaccountkey.register;

public interface UsernameExistListener {
	/**
	 * 
	 * @param statusCode
	 * @param message
	 * @param existing true-用户名已存在，false-用户名不存在
	 * @param recommendNames
	 */
	void onResult(int statusCode, String message, boolean existing, 
			String recommendNames);
}
