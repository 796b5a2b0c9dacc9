/*
 * Sends a user's accept or reject decision for a pending login, either as a phone-login confirm
 * through the API pool method or through the push-login confirm endpoint. Both requests carry the
 * session key and the decision, along with the gesture password and device key passed through
 * LoginCrypto.encryptWithToken. Both report only status and message to an ErrorCallback.
 */
package com.mirovik.sdaccountkey.loginconfirm;

import android.content.Context;

import com.mirovik.sdaccountkey.account.LoginCrypto;
import com.mirovik.sdaccountkey.account.LoginManager;
import com.mirovik.sdaccountkey.net.ErrorCallback;
import com.mirovik.sdaccountkey.b.g.account.BaseApiClient;

import java.util.HashMap;
import java.util.Map;

public class LoginConfirmRequest extends BaseApiClient {
	private static final String TAG = LoginConfirmRequest.class.getSimpleName();

	public LoginConfirmRequest(Context context) {
		super(context);
	}

	public void confirmPhoneLogin(String sessionKey, boolean confirm,
			String gesturePwd, ErrorCallback callback) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("method", "txz_bs_login_confirm.confirmPhoneLogin");
		params.put("sessionKey", sessionKey);
		// A confirm of true sends 1, false sends 2.
		params.put("confirmstate", (confirm ? 1 : 2) + "");
		params.put("gesturePwd", LoginCrypto.encryptWithToken(gesturePwd));
		params.put("deviceId",
				LoginCrypto.encryptWithToken(LoginManager.getDeviceKey()));
		super.postWithObjectCallback("http://api.w.portal.example/apipool",
				943, params, new LoginConfirmCallback(this,
						callback));
	}

	public void confirmLogin(String sessionKey, boolean confirm,
			String loginId, String gesturePwd, ErrorCallback callback) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("sessionKey", sessionKey);
		params.put("confirmstate", (confirm ? 1 : 2) + "");
		params.put("loginId", loginId);
		params.put("gesturePwd", LoginCrypto.encryptWithToken(gesturePwd));
		params.put("deviceId",
				LoginCrypto.encryptWithToken(LoginManager.getDeviceKey()));
		// Unlike confirmPhoneLogin, no method parameter is sent, the endpoint is a dedicated path,
		// the login id is included, and the reply goes to PhoneLoginConfirmCallback.
		super.postWithObjectCallback("http://keys.portal.example/fk/pushlogin/login_confirm",
				943, params, new PhoneLoginConfirmCallback(this,
						callback));
	}
}
