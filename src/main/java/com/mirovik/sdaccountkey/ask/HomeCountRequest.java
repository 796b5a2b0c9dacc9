/*
 * Requests the home badge counts for a game, sending the user mid, the game number and the LastId
 * saved by the previous response. HomeCountCallback parses the reply.
 */
package com.mirovik.sdaccountkey.ask;

import android.content.Context;

import com.mirovik.sdaccountkey.settings.PrefUtils;
import com.mirovik.sdaccountkey.net.ObjectCallback;

import java.util.HashMap;
import java.util.Map;

public class HomeCountRequest extends AskApiClient {
    public HomeCountRequest(Context context) {
        super(context);
    }
    public void getHomeCount(ObjectCallback listener, int sdoGameNo) {
        // With a null listener no request is sent.
        if (listener != null) {
            Map params = new HashMap(0);
            params.put("mid", PrefUtils.getString2("txz_user_mid", "", this.context));
            params.put("gameNo", "" + sdoGameNo);
            // Before any response has been saved, the default "0" is sent.
            params.put("lastid", PrefUtils.getString2("gask_lastid", "0", null));
            getWithJsonCallback("http://qa.example/handlerv2/GetGHomeCount", params, new HomeCountCallback(this, listener));
        }
    }
}
