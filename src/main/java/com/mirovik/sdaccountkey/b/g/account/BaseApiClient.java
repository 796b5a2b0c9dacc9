/*
 * Base client that adds login and network parameters to a request map and sends it through
 * ApiClient. It can send synchronously, with a raw callback, or wrapped in DataArrayCallback or
 * DataObjectCallback, which unwrap the response envelope before the caller's callback sees it. A
 * null parameter map is replaced by an empty one; otherwise the caller's own map is modified in
 * place.
 */
package com.mirovik.sdaccountkey.b.g.account;

import android.content.Context;
import android.util.Log;

import com.mirovik.sdaccountkey.settings.CommonUtils;
import com.mirovik.sdaccountkey.account.LoginCrypto;
import com.mirovik.sdaccountkey.net.ApiClient;
import com.mirovik.sdaccountkey.net.JsonArrayCallback;
import com.mirovik.sdaccountkey.net.JsonObjectCallback;
import com.mirovik.sdaccountkey.net.RawCallback;
import com.quararex.whq.android.net.ApiResponse;

import java.util.HashMap;
import java.util.Map;

public class BaseApiClient extends ApiClient {
	
	static final String TAG = BaseApiClient.class.getSimpleName();
	
	public BaseApiClient(Context context) {
		super(context);
	}
	
	/**
	 * 同步方式发送网络请求
	 * @param url
	 * @param loginFlag
	 * 		0为不使用登录信息
	 * @param param
	 * @return ApiResponse 请求结果
	 */
	public ApiResponse postSync(String url, int loginFlag, Map param) {
		ApiResponse response = null;
		if (param == null) {
			param = new HashMap(0);
		}
		// addCommonParams adds nothing when loginFlag is 0 or less, so such requests carry only
		// the caller's parameters.
		addCommonParams(param, loginFlag);
		response = super.doRequest(url, param);
		return response;
	}
	
	/**
	 * 异步方式发送网络请求
	 */
	public void postWithCallback(String url, int loginFlag, Map param, RawCallback callback) {
		if (param == null) {
			param = new HashMap(0);
		}
		// This path uses addDefaultParams, which adds ticket, netFlag and sequence whatever
		// loginFlag is, including 0.
		addDefaultParams(param, loginFlag);
		super.post(url, param, new HashMap(0), null, callback);
	}

	/**
	 * 获取json数组
	 *  @param 
	 *      loginFlag 0为不使用登录信息
	 */	
	protected void postWithListCallback(String url, int loginFlag, Map param, JsonArrayCallback listener) {
		// With a null listener nothing is sent at all.
		if (listener != null) {
			if (param == null) {
				param = new HashMap(0);
			}
			addCommonParams(param, loginFlag);
			// Sends through getWithJsonCallback; DataArrayCallback extracts return_code, a message
			// and the data array from the reply.
			super.getWithJsonCallback(url, param, new DataArrayCallback(this, listener));
		}
	}
	
	/**
	 * 基础json处理，返回单个子json
	 *  @param 
	 *      loginFlag 0为不使用登录信息
	 */	
	public void postWithObjectCallback(String url, int loginFlag, Map param,
			JsonObjectCallback listener) {
		if (listener != null) {
			if (param == null) {
				param = new HashMap(0);
			}
			addCommonParams(param, loginFlag);
			// Sends through getWithJsonCallback; DataObjectCallback extracts return_code, a
			// message and the data object before the listener runs.
			super.getWithJsonCallback(url, param, new DataObjectCallback(this, listener));
		}
	}
	
	/**
	 * 填充请求参数
	 */
	protected void addCommonParams(Map param, int loginFlag) {
		if (loginFlag > 0) {
			Log.d(TAG, "fillParams");

			if (param == null) {
				param = new HashMap(0);;
			}
			// nextMainSeqIndex is called before the containsKey check, so it runs even when the
			// caller's own sequence is kept.
			String mainSeq = String.valueOf(CommonUtils.nextMainSeqIndex());
			String netFlag = CommonUtils.getActiveNetworkType();

			LoginCrypto crypt = new LoginCrypto();
			// loginFlag is passed straight to encryptLoginInfo together with the context to build
			// the ticket.
			String ticket = crypt.encryptLoginInfo(context, loginFlag);

			param.put("ticket", ticket);
			param.put("netFlag", netFlag);
			// A caller-supplied sequence is kept; only a missing one receives the new counter
			// value.
			if (!param.containsKey("sequence")) {
				param.put("sequence", mainSeq);
			}
		}
	}
	
	/**
	 * Adds the same three fields as addCommonParams but without the loginFlag check.
	 */
	protected void addDefaultParams(Map param, int loginFlag) {
		if (param == null) {
			param = new HashMap(0);;
		}
		String mainSeq = String.valueOf(CommonUtils.nextMainSeqIndex());
		String netFlag = CommonUtils.getActiveNetworkType();

		LoginCrypto crypt = new LoginCrypto();
		String ticket = crypt.encryptLoginInfo(context, loginFlag);

		param.put("ticket", ticket);
		param.put("netFlag", netFlag);
		if (!param.containsKey("sequence")) {
			param.put("sequence", mainSeq);
		}
	}
}
