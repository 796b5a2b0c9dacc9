/*
 * Client for the login-city protection service. Each public method puts a method name and its own
 * arguments into a fresh map and posts to the same apipool endpoint; saveIpCity uses a different
 * login flag from the rest. Responses are unwrapped by DataObjectCallback or DataArrayCallback and
 * then handed to a handler for that request. The account list and detail handlers both rely on
 * checkReturnCode to turn an account JSON object into a PageCache.
 */
package com.mirovik.sdaccountkey.b.g.account;

import android.content.Context;
import android.util.Log;

import com.mirovik.sdaccountkey.model.cache.ClientConfig;
import com.mirovik.sdaccountkey.model.cache.PageCache;
import com.mirovik.sdaccountkey.net.ErrorCallback;
import com.mirovik.sdaccountkey.net.ListCallback;
import com.mirovik.sdaccountkey.net.ObjectCallback;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class LoginCityProtectApi extends BaseApiClient {
	
	static final String TAG = LoginCityProtectApi.class.getSimpleName();

	public LoginCityProtectApi(Context context) {
		super(context);		
	}
	
	public void getAccountList(ListCallback listener) {
		Map params = new HashMap();
		String method = "txz_bs_loginCityProtect.getAccountList";
		params.put("method", method);
		// Goes through postWithListCallback, so the envelope's data array reaches
		// LoginCityAccountsCallback.
		super.postWithListCallback("https://api.web.example/apipool", 940, params, new LoginCityAccountsCallback(this, listener));
	}
	
	public void setAccountProtectStatus(String sndaId, int status, int loginFlag, ErrorCallback listener) {
		Map params = new HashMap();
		String method = "txz_bs_loginCityProtect.setAccountProtectStatus";
		params.put("method", method);
		params.put("sndaId", sndaId);
		// Numbers are sent as decimal strings; for example, status 1 becomes "1".
		params.put("protectStatus", status + "");
		// This loginFlag argument is sent as the allowUnknownIp value; the login flag given to the
		// transport stays fixed.
		params.put("allowUnknownIp", loginFlag + "");
		super.postWithObjectCallback("https://api.web.example/apipool", 940, params, new ResultOnlyHandler(this, listener));
	}
	
	public void getAccountCityList(String sndaId, CityListCallback listener) {
		Map params = new HashMap();
		String method = "txz_bs_loginCityProtect.getAccountCityList";
		params.put("method", method);
		params.put("sndaId", sndaId);
		super.postWithObjectCallback("https://api.web.example/apipool", 940, params, new CityListResponseHandler(this, listener));
	}
	
	public void getAccountDetail(String sndaId, ObjectCallback listener) {
		Map params = new HashMap();
		String method = "txz_bs_loginCityProtect.getAccountDetail";
		params.put("method", method);
		params.put("sndaId", sndaId);
		super.postWithObjectCallback("https://api.web.example/apipool", 940, params, new AccountDetailCallback(this, listener));
	}
	
	public void setAccountLoginCityList(String sndaId, String cityList, ErrorCallback listener) {
		Map params = new HashMap();
		String method = "txz_bs_loginCityProtect.setAccountLoginCityList";
		params.put("method", method);
		params.put("sndaId", sndaId);
		// cityList is sent unchanged under cityCodes, so its format is up to the caller.
		params.put("cityCodes", cityList);
		super.postWithObjectCallback("https://api.web.example/apipool", 940, params, new LoginCityListSetHandler(this, listener));
	}
	
	public void saveIpCity(String sndaId, String ipAddress, String cityCode, ErrorCallback listener) {
		Map params = new HashMap();
		String method = "txz_bs_loginCityProtect.saveIpCity";
		params.put("method", method);
		params.put("sndaId", sndaId);
		params.put("cityCode", cityCode);
		params.put("ipAddress", ipAddress);
		// Uses a different login flag from every other request in this class.
		super.postWithObjectCallback("https://api.web.example/apipool", 965, params, new IpCitySaveHandler(this, listener));
	}
	
	public void addAccountLoginCity(String sndaId, String cityCode, ErrorCallback listener) {
		Map params = new HashMap();
		String method = "txz_bs_loginCityProtect.addAccountLoginCity";
		params.put("method", method);
		params.put("sndaId", sndaId);
		params.put("cityCode", cityCode);
		super.postWithObjectCallback("https://api.web.example/apipool", 940, params, new LoginCityAddHandler(this, listener));
	}
	
	/**
	 * Maps an account object onto PageCache fields: sndaId to title, displayName to name,
	 * loginCityProtectStatus to page and allowUnknownIp to pageSize. Each permitLoginCityList
	 * entry becomes a ClientConfig with cityCode as appId and cityName as channel. A null input
	 * returns null. A parse failure is logged and the partly filled cache is returned, so a
	 * non-null result does not mean every field was read.
	 */
	PageCache checkReturnCode(JSONObject jsonObject) {
		PageCache cache = null;
		if (jsonObject != null) {
			// Created before parsing, so fields set before a failure stay on the returned object;
			// for example, a missing displayName leaves only the title set.
			cache = new PageCache();
			try {
				String sndaId = jsonObject.getString("sndaId");
				cache.setTitle(sndaId);
				String displayName = jsonObject.getString("displayName");
				cache.setName(displayName);
				int loginCityProtectStatus = jsonObject.getInt("loginCityProtectStatus");
				cache.setPage(loginCityProtectStatus);
				int allowUnknownIp = jsonObject.getInt("allowUnknownIp");
				cache.setPageSize(allowUnknownIp);
				// A missing or null city list leaves the pages collection untouched.
				if (!jsonObject.isNull("permitLoginCityList")) {
					JSONArray array = jsonObject.getJSONArray("permitLoginCityList");
					int size = array.length();
					for (int i = 0; i < size; i++) {
						JSONObject tmpJsonObj = array.getJSONObject(i);
						ClientConfig config = new ClientConfig();
						String cityCode = tmpJsonObj.getString("cityCode");
						String cityName = tmpJsonObj.getString("cityName");
						config.setAppId(cityCode);
						config.setChannel(cityName);
						// Entries are appended in array order, so a repeated city code adds a
						// second ClientConfig.
						cache.getPages().add(config);
					}
				}
			} catch (Exception e) {
				Log.e(TAG, "parse json[" + jsonObject + "] exception: ", e);
			}
			
		}
		return cache;
	}

}
