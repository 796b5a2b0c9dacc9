/*
 * Reads the prompt message from a phone-change reply and passes it to the PhoneChangeListener with
 * the status code and message.
 */
package com.mirovik.sdaccountkey.phonechange;

import android.util.Log;

import com.mirovik.sdaccountkey.net.JsonObjectCallback;

import org.json.JSONObject;

class PhoneChangeCallback implements JsonObjectCallback {
	final PhoneChangeRequest owner;
	final PhoneChangeListener listener;

	PhoneChangeCallback(PhoneChangeRequest owner, PhoneChangeListener listener) {
		this.owner = owner;
		this.listener = listener;
	}

	@Override
	public void onResponse(int errno, String msg, JSONObject json) {
		String promptMsg = null;
		// promptMsg stays null when errno is non-zero or when the field is absent.
		if (errno == 0) {
			promptMsg = json.optString("promptMsg", null);
		}
		Log.d(PhoneChangeRequest.TAG, "promptMsg: " + promptMsg);
		listener.onPhoneChanged(errno, msg, promptMsg);
	}
}
