/*
 * Posts phone-change requests to the profile API through two public entry points. Each fills fixed
 * account-type and change-type codes and leaves out the phone fields it doesn't use. Replies go
 * through PhoneChangeCallback to the listener.
 */
package com.mirovik.sdaccountkey.phonechange;

import android.content.Context;
import android.util.Log;

import com.mirovik.sdaccountkey.b.g.account.BaseApiClient;

import java.util.HashMap;
import java.util.Map;

public class PhoneChangeRequest extends BaseApiClient {
	static final String TAG = PhoneChangeRequest.class.getSimpleName();

	public PhoneChangeRequest(Context context) {
		super(context);
	}

	private void sendPhoneChange(PhoneChangeListener listener, String membId,
			String membType, String operationType, String oldTel,
			String oldTelCode, String newTel, String newTelCode) {
		// With a null listener no request is sent at all, which also lets PhoneChangeCallback call
		// the listener without a null check.
		if (listener != null) {
			Map<String, String> params = new HashMap<String, String>(0);
			params.put("accountType", membType);
			params.put("accountId", membId);
			params.put("changeType", operationType);
			// Each phone or code field is added only when non-null.
			if (oldTel != null)
				params.put("srcPhone", oldTel);
			if (oldTelCode != null)
				params.put("srcBfSndaIdList", oldTelCode);
			if (newTel != null)
				params.put("destPhone", newTel);
			if (newTelCode != null)
				params.put("destBfSndaIdList", newTelCode);
			Log.d(TAG, "paramsMap: " + params.toString());
			super.postWithObjectCallback(
					"http://api.w.portal.example/apipool?method=txz_profile.phoneChange",
					959, params,
					new PhoneChangeCallback(this, listener));
		}
	}

	public void requestNewPhone(PhoneChangeListener listener, String accountId,
			String newPhone) {
		// Sends account type -2 and change type 2 with only the new phone set.
		sendPhoneChange(listener, accountId, "-2", "2", null, null, newPhone,
				null);
	}

	public void requestOldPhoneVerify(PhoneChangeListener listener,
			String accountId, String phone) {
		sendPhoneChange(listener, accountId, "13", "1", phone, null, null, null);
	}
}
