/*
 * Sends account-registration requests for a username flow and a phone flow, and hands each server
 * reply to a callback object that turns it into one listener call. checkUsername and register
 * first check the context, airplane mode and network availability, in that order. When a check
 * fails they report to the listener directly and send no request. requestValidateCode,
 * requestPhoneCode and registerPhone skip those checks and go straight through getWithJsonCallback
 * from ApiClient. registerPhone needs the transactionId produced by an earlier requestPhoneCode
 * call.
 */
package com.mirovik.sdaccountkey.register;

import android.content.Context;
import android.util.Log;

import com.mirovik.sdaccountkey.account.LoginListener;
import com.mirovik.sdaccountkey.net.ApiClient;
import com.quararex.whq.android.util.NetworkInfoUtils;
import com.quararex.whq.android.net.ErrorMessages;
import com.quararex.whq.android.net.UrlUtils;

import java.util.HashMap;
import java.util.Map;

public class RegisterApi extends ApiClient {
	
	/**
	 * Package-private so that RegisterCallback, UsernameExistCallback and ValidateCodeCallback log
	 * under the same tag.
	 */
	static final String TAG = RegisterApi.class.getSimpleName();
	public RegisterApi(Context context) {
		super(context);
	}

	/**
	 * 用户名是否存在
	 * @param listener
	 * @param username
	 */
	public void checkUsername(UsernameExistListener listener, String username) {
		// A null listener ends the call without a request, because there is nowhere to deliver the
		// result.
		if (null == listener) {
			return;
		}
		// Context is checked first because both NetworkInfoUtils checks below need it. This
		// failure reports -2001 and, unlike the two network failures, is not passed to
		// broadcastHttpError.
		if (null == context) {
			listener.onResult(-2001,
					(String) ErrorMessages.MESSAGES.get(-2001),
					false, "");
			return;
		}
		// Airplane mode is tested before general availability so that it is reported under its own
		// code, -1006, rather than -1001.
		if (NetworkInfoUtils.isAirplaneMode(context)) {
            listener.onResult(-1006,
                    (String) ErrorMessages.MESSAGES.get(-1006),
                    false, "");
            broadcastHttpError(-1006);
            return;
        }
		if (!NetworkInfoUtils.isNetworkAvailable(context)) {
			listener.onResult(-1001,
        			(String) ErrorMessages.MESSAGES.get(-1001),
        			false, "");
        	broadcastHttpError(-1001);
			return;
		}
		
		// The app id and username become query parameters of a GET. Because String.class is
		// requested, the callback receives the body as a String.
		Map params= new HashMap(0);
		params.put("appId", "YOUR_APP_ID");
		params.put("username", username);
		String url = "http://register.service.example/user/existence/username.json";
		url = UrlUtils.buildUrl(url, params, true);
		Log.d(TAG,"request url: [" + url +"] by get");
		// The callback holds this API object and the listener, and its handleResponse makes
		// exactly one listener call per reply.
		UsernameExistCallback cb = new UsernameExistCallback(this,listener);
		httpClient.ajax(UrlUtils.rewrite(url),String.class, cb);
	}
	
	/**
	 * 请求验证码
	 * @param listener
	 */
	public void requestValidateCode(ValidateCodeListener listener) {
		if (null == listener) {
			return;
		}
		// No context or network checks run here. ValidateCodeCallback forwards any non-zero status
		// code it receives, unchanged, to the listener.
		String url = "http://register.service.example/user/validate-code.json";
		super.getWithJsonCallback(url, new HashMap(0), 
				new ValidateCodeCallback(this,listener));
	}
	
	
	/**
	 * 用户名注册
	 * @param listener
	 * @param username
	 * @param password
	 * @param sessionKey
	 * @param validateCode
	 */
	public void register(RegisterListener listener, String username, 
			String password, String sessionKey, String validateCode) {
		// Same guard order as checkUsername: null listener, then context (-2001), then airplane
		// mode (-1006), then availability (-1001). Each failure reports sndaId 0 and empty
		// strings.
		if (null == listener) {
			return;
		}
		if (null == context) {
			listener.onResult(-2001,
					(String) ErrorMessages.MESSAGES.get(-2001),
					0, "", "", "");
			return;
		}
		if (NetworkInfoUtils.isAirplaneMode(context)) {
            listener.onResult(-1006,
                    (String) ErrorMessages.MESSAGES.get(-1006),
                    0, "", "", "");
            broadcastHttpError(-1006);
            return;
        }
		if (!NetworkInfoUtils.isNetworkAvailable(context)) {
			listener.onResult(-1001,
        			(String) ErrorMessages.MESSAGES.get(-1001),
        			0, "", "", "");
        	broadcastHttpError(-1001);
			return;
		}
		
		// All four credential values travel as query parameters of the built GET URL.
		Map params= new HashMap(0);
		params.put("appId", "YOUR_APP_ID");
		params.put("username", username);
		params.put("password", password);
		params.put("sessionKey", sessionKey);
		params.put("validateCode", validateCode);
		String url = "http://register.service.example/user/register/username.json";
		Log.d(TAG,"request url: [" + url +"] by get");
		url = UrlUtils.buildUrl(url, params, true);
		RegisterCallback cb = new RegisterCallback(this,listener);
		httpClient.ajax(UrlUtils.rewrite(url),String.class, cb);
	}

	/**
	 * 请求手机验证码：结果为 onLoginResult(status, message, transactionId, "")
	 * @param listener
	 * @param countryCode 电话区号，如 86
	 * @param phone
	 */
	public void requestPhoneCode(LoginListener listener, String countryCode, String phone) {
		if (null == listener) {
			return;
		}
		// Unlike the username methods, no appId is added: only the country code and phone number
		// are sent.
		Map params = new HashMap(0);
		params.put("countryCode", countryCode);
		params.put("phone", phone);
		String url = "http://register.service.example/user/phone/code.json";
		super.getWithJsonCallback(url, params, new PhoneCodeCallback(this, listener));
	}

	/**
	 * 手机号码注册：验证码正确时服务器返回登录会话，再由VerifySessionApi换取本应用的登录态，
	 * 结果为 onLoginResult(status, message, "", "")
	 * @param listener
	 * @param countryCode
	 * @param phone
	 * @param code 短信验证码
	 * @param transactionId 请求验证码时返回的流水号
	 */
	public void registerPhone(LoginListener listener, String countryCode, String phone,
			String code, String transactionId) {
		if (null == listener) {
			return;
		}
		Map params = new HashMap(0);
		params.put("countryCode", countryCode);
		params.put("phone", phone);
		params.put("code", code);
		params.put("transactionId", transactionId);
		String url = "http://register.service.example/user/register/phone.json";
		super.getWithJsonCallback(url, params, new PhoneRegisterCallback(this, listener));
	}

}
