package com.quararex.woa;

import android.content.Context;
import android.os.Build;

import org.json.JSONObject;

/**
 * Names the app, its version, the SDK log version and the phone in the upload header.
 */
class DefaultHeaderProvider implements HeaderProvider {

    @Override
    public JSONObject buildHeader(Context context) {
        try {
            JSONObject header = new JSONObject();
            header.put("appKey", context.getPackageName());
            header.put("appVersion", context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionName);
            header.put("logVersion", LogStore.VERSION);
            header.put("os", "android");
            header.put("osVersion", Build.VERSION.RELEASE);
            header.put("model", Build.MODEL);
            header.put("appId", LoginState.appId);
            return header;
        } catch (Exception e) {
            AgentLog.error("DefaultHeaderProvider", "header not built", e);
            return null;
        }
    }
}
