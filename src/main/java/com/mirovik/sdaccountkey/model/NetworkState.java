package com.mirovik.sdaccountkey.model;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.mirovik.sdaccountkey.AkApplication;

/**
 * 当前网络状态
 */
public class NetworkState {

	/**
	 * @return 已连接的网络；没有可用网络时为null
	 */
	public static NetworkInfo getActiveNetworkInfo() {
		ConnectivityManager cm = (ConnectivityManager) AkApplication.getInstance().getSystemService(
				Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
		return info != null && info.isConnected() ? info : null;
	}
}
