/*
 * Sends two Q&A requests built from string parameter maps. getUserLog goes through
 * requestWithCallback with a UserLogCallback, which receives the raw body. getUserInfo goes
 * through getWithJsonCallback with a UserInfoCallback, which receives parsed JSON. With a null
 * listener, neither method sends anything.
 */
package com.mirovik.sdaccountkey.ask;

import android.content.Context;

import com.mirovik.sdaccountkey.net.ListCallback;
import com.mirovik.sdaccountkey.net.ObjectCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * Client for the Q&A user's level, experience and balance (getUserInfo) and the log of what
 * changed them (getUserLog), as shown by the experience list screen.
 */
public class UserExpApi extends AskApiClient {
    public UserExpApi(Context ctx) {
        super(ctx);
    }

    public void getUserLog(ListCallback listener, int sdoGameNo, int pageIndex, int pageSize, int userid) {
        if (listener != null) {
            Map params = new HashMap(0);
            // Each number is sent as its decimal string, for example page 2 becomes "2".
            params.put("gameNo", "" + sdoGameNo);
            params.put("pageIndex", "" + pageIndex);
            params.put("pagesize", "" + pageSize);
            // Keys are sent exactly as written, so this request sends pagesize and UserId, while
            // getUserInfo sends userid.
            params.put("UserId", "" + userid);
            requestWithCallback("http://qa.example/handlerv2/GetUserLog", params, new UserLogCallback(this, listener));
        }
    }

    public void getUserInfo(ObjectCallback listener, int gameNo, int userid) {
        if (listener != null) {
            Map params = new HashMap(0);
            params.put("userid", "" + userid);
            params.put("gameNo", "" + gameNo);
            getWithJsonCallback("http://qa.example/handlerv2/GetUserInfo", params, new UserInfoCallback(this, listener));
        }
    }
}
