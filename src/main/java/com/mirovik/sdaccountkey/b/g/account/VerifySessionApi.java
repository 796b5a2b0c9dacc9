/*
 * Builds the session-verification request and sends it as a GET, and VerifySessionCallback handles
 * the reply. The flags sent depend on whether login info is already stored and whether the caller
 * has a phone number. addVersionParam adds the network type and a sequence number before sending.
 */
package com.mirovik.sdaccountkey.b.g.account;

import android.content.Context;
import android.util.Log;

import com.mirovik.sdaccountkey.settings.CommonUtils;
import com.mirovik.sdaccountkey.account.LoginListener;
import com.mirovik.sdaccountkey.account.LoginManager;
import com.quararex.whq.android.util.MetaDataUtil;
import com.quararex.whq.android.util.StringUtil;

import java.util.HashMap;
import java.util.Map;

public class VerifySessionApi extends com.mirovik.sdaccountkey.net.ApiClient{
    static final String TAG = VerifySessionApi.class.getSimpleName();

    public VerifySessionApi(Context context) {
        super(context);
    }

    public void verifySession(LoginListener listener, String mainSessionId, int type, boolean hasPhone) {
        // Nothing is sent with a null listener, because the callback calls the listener without a
        // check.
        if (listener != null) {
            Log.d(TAG, "verifySession");
            Map<String, Object> params = new HashMap<String, Object>(0);
            params.put("sessionid", mainSessionId);
            // FirstFlag is 1 when no login info is stored yet and 0 otherwise. RegisterFlag is
            // always 0.
            if (!LoginManager.hasLoginInfo()) {
                params.put("FirstFlag", "1");
            } else {
                params.put("FirstFlag", "0");
            }
            params.put("RegisterFlag", "0");
            String channel = MetaDataUtil.getMetaData(context, "APPLICATION_CHANNEL");
            // Every occurrence of channel_ is removed, so channel_abc becomes abc. An empty or
            // null value is sent unchanged.
            params.put("channel", StringUtil.isNotEmpty(channel) ? channel.replaceAll("channel_","") : channel);
            if (!hasPhone) {
                params.put("isVerify", "1");
            }

            addVersionParam(params);
            super.getWithJsonCallback("https://auth.service.example/fk/app/login", params, new VerifySessionCallback(this, listener, hasPhone, type));
        }
    }

    private void addVersionParam(Map params) {
        if (params == null) {
            params = new HashMap<String, String>(0);
        }
        String sequence = String.valueOf(CommonUtils.nextMainSeqIndex());
        params.put("netFlag", CommonUtils.getActiveNetworkType());
        if (!params.containsKey("sequence")) {
            params.put("sequence", sequence);
        }
    }

}
