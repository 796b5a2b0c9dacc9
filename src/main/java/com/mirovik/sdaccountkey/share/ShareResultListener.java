/*
 * Callback an activity implements to receive a share's outcome code and message text.
 */
package com.mirovik.sdaccountkey.share;

public interface ShareResultListener {
	public void handleShareResult(int errorCode, String content);
}
