/*
 * Asks the server whether an update exists: checkUpdate posts the phone number from LoginCrypto
 * and the caller's from value. UpdateResponseHandler parses the reply into an UpdateInfo and
 * passes it to the given listener.
 */
package com.mirovik.sdaccountkey.versioncheck;

import android.content.Context;

import com.mirovik.sdaccountkey.b.g.account.BaseApiClient;
import com.mirovik.sdaccountkey.account.LoginCrypto;

import java.util.HashMap;
import java.util.Map;

/**
 * 版本检查接口
 * 
 */
public class UpdateChecker extends BaseApiClient {

	static final String tag = UpdateChecker.class.getSimpleName();

	public UpdateChecker(Context ctx) {
		super(ctx);
	}

	public void checkUpdate(String from, UpdateListener l) {
		String url = "https://service.example/fk/app/check_update";
		int cmdId = 947; // 命令字
		Map<String, String> kvParams = new HashMap<String, String>(0);
		kvParams.put("Phone", LoginCrypto.getPhoneNumber());
		kvParams.put("from", from);
		super.postWithObjectCallback(url, cmdId, kvParams, new UpdateResponseHandler(this, l));
	}
}
