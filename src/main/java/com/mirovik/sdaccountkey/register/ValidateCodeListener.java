package com.mirovik.sdaccountkey.register;

public interface ValidateCodeListener {
	/**
	 * 
	 * @param statusCode
	 * @param message
	 * @param requestId
	 * @param isNeedValidateCode
	 * @param sessionKey
	 * @param imgSrc
	 */
	void onResult(int statusCode, String message, String requestId, 
			boolean isNeedValidateCode, String sessionKey, String imgSrc);
}
