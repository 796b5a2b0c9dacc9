/*
 * Sends the push-login switch to the settings endpoint and reads a locally stored open state. The
 * two are not linked in this class: the request's reply is ignored and no preference is written.
 */
package com.mirovik.sdaccountkey.b.g.account;

import android.content.Context;

import com.mirovik.sdaccountkey.settings.PrefUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PushLoginClient extends BaseApiClient{

	private Context context4;
	
	public static  String getPushLoginPrefKey(){
		return "pushlogin_key_pref";
	}

	public PushLoginClient(Context context) {
		super(context);
		context4 = context;
	}

	public void setPushLoginSwitch(boolean isPush) {
		Map para = new HashMap();
		JSONObject jo = new JSONObject();
		try {
			// The switch goes out as the string "1" or "0" inside a JSON object, such as
			// {"pushloginswitch":"1"}, sent as KeyValueList.
			jo.put("pushloginswitch", "" + (isPush ? 1 : 0));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		para.put("KeyValueList", jo.toString());
		postWithObjectCallback("https://yaoshi.example/fk/yaoshi/setting/set", 931, para,
				new PushLoginSwitchCallback(this));
	}

	public boolean isPushLoginOpen() {
		// Returns true when the preference was never stored.
		return PrefUtils.getBoolean2("ak_pushlogin_switch_open_pref", true, context4);
	}

	public void release() {

	}

}
