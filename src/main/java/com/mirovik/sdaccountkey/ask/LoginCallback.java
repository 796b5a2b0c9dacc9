/*
 * Handles the ticket login reply. It stores UserId in the shared static field and continues with a
 * session login using SessionTicket, or reports the error to the waiting listener.
 */
package com.mirovik.sdaccountkey.ask;

import com.mirovik.sdaccountkey.common.settings.ErrorCodes;
import com.mirovik.sdaccountkey.net.ErrorCallback;
import com.mirovik.sdaccountkey.net.JsonCallback;
import com.androidquery.callback.AjaxStatus;

import org.json.JSONObject;

class LoginCallback implements JsonCallback {
	final AskApiClient owner;
    final ErrorCallback listener;

	LoginCallback(AskApiClient client, ErrorCallback lcb) {
		owner = client;
		listener = lcb;
	}

	@Override
	public void onResponse(int code, String message, JSONObject result, AjaxStatus httpResponse) {
		if (code == 0) try {
            String sessionTicket = result.getString("SessionTicket");
            // userId is stored before the session login, so it stays set even if that later step
            // fails.
            owner.userId = result.getInt("UserId");
            owner.loginWithSession(listener, sessionTicket, owner.userId);
        } catch (Exception exception) {
            // A missing SessionTicket or UserId, or a null result, reports JSON_PARSE_FAILED.
            listener.onError(ErrorCodes.JSON_PARSE_FAILED, (String) ErrorCodes.MESSAGES.get(ErrorCodes.JSON_PARSE_FAILED));
        } else listener.onError(code, message);
	}

}
