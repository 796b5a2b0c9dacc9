package com.mirovik.sdaccountkey.net.serverip;

import android.util.Log;

import com.mirovik.sdaccountkey.AkApplication;
import com.mirovik.sdaccountkey.settings.PrefUtils;
import com.mirovik.sdaccountkey.net.ErrorCallback;
import com.mirovik.sdaccountkey.net.JsonObjectCallback;
import com.quararex.whq.android.util.StringUtil;

import org.json.JSONObject;

/**
 * On code 0, reads ServerIpList from the reply and caches a non-empty value in preferences under
 * ak_main_push_ip. The caller's ErrorCallback then receives the code and message whether or not
 * anything was stored.
 */
class ServerIpCallback implements JsonObjectCallback {
    final ErrorCallback callback;
    final ServerIpApi owner;

    ServerIpCallback(ServerIpApi owner, ErrorCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onResponse(int code, String message, JSONObject jsonObject) {
        if (code == 0) {
            try {
                String serverIpList = jsonObject.getString("ServerIpList");
                // An empty or null value leaves any list cached earlier in place.
                if (StringUtil.isNotEmpty(serverIpList)) {
                    Log.d(ServerIpApi.TAG, "ServerIpList: " + serverIpList);
                    // Cache the push server list for later connections
                    PrefUtils.putString("ak_main_push_ip",
                            serverIpList, AkApplication.getInstance());
                }
            } catch (Exception e) {
                // A missing key or a null body is only logged; the callback below still runs with
                // the original code.
                Log.e(ServerIpApi.TAG, "parse json[" + jsonObject + "] exception :", e);
            }
        }

        if (callback != null) {
            callback.onError(code, message);
        }
    }
}
