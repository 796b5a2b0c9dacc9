/*
 * Finishes the session login. On a successful reply with cookies, it replaces the shared cookie
 * map and timestamp, removes the stored "gask_cookie" preference, and fetches the user to continue
 * the chain; otherwise it reports the error.
 */
package com.mirovik.sdaccountkey.ask;

import com.mirovik.sdaccountkey.settings.PrefUtils;
import com.mirovik.sdaccountkey.net.ErrorCallback;
import com.mirovik.sdaccountkey.net.RawCallback;
import com.androidquery.callback.AjaxStatus;

import java.util.List;

import org.apache.http.cookie.Cookie;

class CookieLoginCallback implements RawCallback {
    final AskApiClient owner;
    final ErrorCallback listener;
    final int userId;

    CookieLoginCallback(AskApiClient api, ErrorCallback lcb, int uid) {
        owner = api;
        listener = lcb;
        userId = uid;
    }

    @Override
    public void onResponse(int code, String message, String result, AjaxStatus httpResponse) {
        if (code == 0 && httpResponse != null) {
            List cookieList = httpResponse.getCookies();
            if (cookieList != null) {
                // The map is cleared before refilling, so no cookie from an earlier session
                // survives the new login.
                owner.cookieTime = System.currentTimeMillis();
                PrefUtils.removeKey("gask_cookie");
                owner.cookies.clear();
                for (Cookie cookie : (List<Cookie>) cookieList) {
                    // Null entries are skipped, and a cookie name that repeats keeps its last
                    // value.
                    if (cookie != null)
                        owner.cookies.put(cookie.getName(), cookie.getValue());
                }
                // The listener is handed on to fetchUser instead of being told of success here.
                owner.fetchUser(listener, userId);
                return;
            }
        }
        listener.onError(code, message);
    }

}
