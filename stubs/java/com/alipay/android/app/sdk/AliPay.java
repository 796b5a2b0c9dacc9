// Stand-in for the Alipay mobile payment SDK's AliPay: never pays; every order comes back as cancelled by the user (resultStatus 6001).
package com.alipay.android.app.sdk;

import android.app.Activity;
import android.os.Handler;

public class AliPay {
	public AliPay(Activity activity, Handler handler) {
	}

	/** Returns the SDK's result string for an order the user did not pay. */
	public String pay(String orderInfo) {
		return "resultStatus={6001};memo={用户中途取消};result={}";
	}
}
