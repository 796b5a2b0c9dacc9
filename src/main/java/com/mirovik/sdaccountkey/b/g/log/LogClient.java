/*
 * Sends client step logs. logStepWithExtras puts the step name and three extra strings into a map.
 * addVersionParam fills in fixed product values, the time, the encrypted phone and device details.
 * The map then goes to getWithJsonCallback for the log endpoint, with a callback that ignores the
 * reply.
 */
package com.mirovik.sdaccountkey.b.g.log;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.mirovik.sdaccountkey.account.LoginManager;
import com.mirovik.sdaccountkey.net.ApiClient;
import com.quararex.whq.android.util.AppLauncher;
import com.quararex.whq.android.util.DeviceUtils;
import com.quararex.whq.android.util.NetworkInfoUtils;
import com.quararex.whq.android.util.StringUtil;
import com.quararex.whq.android.util.codec.des.DesCipher;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class LogClient extends ApiClient {
	private static final String TAG = LogClient.class.getSimpleName();

	public LogClient(Context context) {
		super(context);
	}

	/**
	 * Adds entries into the map it is given; many fields are sent as fixed empty strings.
	 */
	private void addVersionParam(Map params) {
		if (params == null) {
			params = new HashMap(0);
		}

		// One timestamp, in the device's default time zone, fills both LogTime and UserLocalTime,
		// so the two match.
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String LogTime = format.format(new Date());

		params.put("ProductId", "ghome");
		params.put("LogId", "client");
		params.put("SessionId", "");

		params.put("ReturnCode", "0");
		params.put("ReturnMsg", "");
		params.put("ReturnComment", "");

		params.put("FlowId", "");
		params.put("LogTime", LogTime);

		String phone = LoginManager.getStoredPhoneNumber();
		String encPhone = "";
		// The phone number is encrypted with DesCipher only when one is stored; with none, or if
		// encryption throws, Phone is sent empty.
		if (StringUtil.isNotEmpty(phone)) {
			try {
				encPhone = DesCipher.encrypt(phone, "YOUR_KEY");
			} catch (Exception e) {
				Log.e(TAG, "encrypt phonenum exception: ", e);
			}
		}
		params.put("Phone", encPhone);
		params.put("Mid", "");
		params.put("Pt", "");
		params.put("SndaId", "");
		params.put("AppName", "ghome");
		params.put("AppVersion", AppLauncher.getVersionName(context));
		params.put("SystemType", "android");

		params.put("UserIp", "");

		params.put("UserX", "");
		params.put("UserY", "");

		params.put("UserLocalTime", LogTime);
		params.put("MacId", DeviceUtils.getMacId(context));
		params.put("MachineId", DeviceUtils.getMachineId(context));
		params.put("NetType", NetworkInfoUtils.getNetworkType(context));

		params.put("MobileCompany", "");

		params.put("SystemVersion", Build.VERSION.RELEASE);
	}

	public void logStep(String stepName) {
		// Empty strings fill the three extras so that every request carries the same keys.
		logStepWithExtras(stepName, "", "", "");
	}

	public void logStepWithExtras(String stepName, String extro1, String extro2, String extro3) {
		Map map = new HashMap(0);
		map.put("StepName", stepName);
		map.put("Extend1", extro1);
		map.put("Extend2", extro2);
		map.put("Extend3", extro3);
		addVersionParam(map);
		super.getWithJsonCallback("http://api.g.example/log/setLog", map, new NoopLogCallback(this));
	}
}
