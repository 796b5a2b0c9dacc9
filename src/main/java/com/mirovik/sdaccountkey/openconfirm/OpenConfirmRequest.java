/*
 * Offers two calls on a session key, both posting a method name to the API pool.
 * loadDisplayContent fetches the text to show and delivers it as an AccountInfo through
 * DisplayContentCallback. confirm sends the user's decision with the encrypted gesture password
 * and device key, reporting status and message through ConfirmCallback.
 */
package com.mirovik.sdaccountkey.openconfirm;

import android.content.Context;

import com.mirovik.sdaccountkey.account.LoginCrypto;
import com.mirovik.sdaccountkey.account.LoginManager;
import com.mirovik.sdaccountkey.net.ErrorCallback;
import com.mirovik.sdaccountkey.net.ObjectCallback;
import com.mirovik.sdaccountkey.b.g.account.BaseApiClient;

import java.util.HashMap;
import java.util.Map;

public class OpenConfirmRequest extends BaseApiClient {
	static final String TAG = OpenConfirmRequest.class.getSimpleName();

	public OpenConfirmRequest(Context context) {
		super(context);
	}

	public void loadDisplayContent(String sessionKey, ObjectCallback callback) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("method", "txz_bs_open_confirm.getDisplayContent");
		params.put("sessionKey", sessionKey);
		super.postWithObjectCallback("http://api.w.portal.example/apipool",
				940, params,
				new DisplayContentCallback(this, sessionKey, callback));
	}

	public void confirm(String sessionKey, boolean isAgree, String gesture,
			ErrorCallback callback) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("method", "txz_bs_open_confirm.confirm");
		params.put("sessionKey", sessionKey);
		// The key here is confirmState, while the login requests use confirmstate; true sends 1,
		// false sends 2.
		params.put("confirmState", (isAgree ? 1 : 2) + "");
		params.put("gesturePwd", LoginCrypto.encryptWithToken(gesture));
		params.put("deviceId",
				LoginCrypto.encryptWithToken(LoginManager.getDeviceKey()));
		super.postWithObjectCallback("http://api.w.portal.example/apipool",
				940, params, new ConfirmCallback(
						this, callback));
	}

}
