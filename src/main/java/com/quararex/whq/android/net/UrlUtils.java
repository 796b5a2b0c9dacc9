/*
 * Builds request URLs: rewrite sends http(s) URLs to an alternate server named by a system
 * property, and buildUrl appends a query string, optionally encoding values through encodeParams
 * first.
 */
package com.quararex.whq.android.net;

import android.util.Log;

import com.quararex.whq.android.util.StringUtil;

import java.net.URLEncoder;
import java.util.Map;

public class UrlUtils {
	private static final String TAG = UrlUtils.class.getSimpleName();

	/**
	 * 指向替代服务器：设置了系统属性 sdaccountkey.server（如 "http://127.0.0.1:8080"）时，
	 * "http(s)://HOST/PATH?Q" 改为 "<sdaccountkey.server>/HOST/PATH?Q"；未设置时原样返回
	 */
	public static String rewrite(String url) {
		String server = System.getProperty("sdaccountkey.server");
		if (server == null || url == null || !url.matches("(?is)https?://.*")) {
			return url;
		}
		return server + "/" + url.substring(url.indexOf("://") + 3);
	}

	/**
	 * 构造访问服务器URL
	 * 
	 * @param uriBase
	 * @param params
	 * @param utf8encode 是否需要urlencode
	 */
	public static final String buildUrl(String uriBase,Map<String,String> params, boolean utf8encode) {
		StringBuffer buffer = new StringBuffer();
		uriBase = uriBase != null ? uriBase:"";
		buffer.append(uriBase.trim());
		if (params != null && !params.isEmpty()) {
			int index = 0;
			// Encoding overwrites the values in the caller's own map.
			if(utf8encode){
				encodeParams(params);
			}
			for(String key : params.keySet()) {
				if(!StringUtil.isBlank(key)){
					String value = params.get(key);
					value = value != null? value : "";
					if(index == 0 && uriBase.indexOf("?") < 0){
						buffer.append("?");//首次
					} else {
						buffer.append("&");
					}
					buffer.append(key.trim() + "=");
					buffer.append(value);
					index++;
				}
			}
		}
		return buffer.toString();
	}
	
	//参数 Encode By UTF-8
	public static void encodeParams(Map<String, String> params) {
		if (params != null) {
			for(String key : params.keySet()) {
				String value = params.get(key);
				value = value!= null ? value : "";
				try {
					// A null value becomes ""; if encoding throws, the raw value is put back
					// unchanged.
					value = URLEncoder.encode(value,"UTF-8");
				} catch (Exception e) {
					Log.e(TAG, " URLEncoder(" + value + ") error: ", e);
				}
				params.put(key, value);
			}
		}
	}
}
