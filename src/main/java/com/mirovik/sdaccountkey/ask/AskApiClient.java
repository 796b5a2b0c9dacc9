/*
 * Keeps one login session for the Q&A service in static fields and sends requests with its
 * cookies. Each request method stamps Operation* fields onto the parameters, then sends at once or
 * first logs in when the cookies are empty or over five minutes old. That login is a chain: a
 * ticket login returns a session ticket and user id (LoginCallback), and a session login stores
 * the response cookies (CookieLoginCallback). The user is then fetched, and a retry callback sends
 * the held request. The cookie map, its timestamp, userId and currentUser are static, so every
 * instance shares one session and clearSession resets it for all.
 */
package com.mirovik.sdaccountkey.ask;

import android.content.Context;

import com.mirovik.sdaccountkey.account.LoginCrypto;
import com.mirovik.sdaccountkey.community.UserInfo;
import com.mirovik.sdaccountkey.net.ApiClient;
import com.mirovik.sdaccountkey.net.ErrorCallback;
import com.mirovik.sdaccountkey.net.JsonCallback;
import com.mirovik.sdaccountkey.net.RawCallback;
import com.quararex.whq.android.util.AppLauncher;
import com.quararex.whq.android.util.NetworkInfoUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class AskApiClient extends ApiClient {

    // Login Cookie信息，保存的是 cookie name -> value
    static final Map cookies = new HashMap(0);
    /**
     * Time in millis of the last cookie login; it is set by CookieLoginCallback and reset to 0 by
     * clearSession.
     */
    static long cookieTime = 0;

    /**
     * Set by LoginCallback from the login reply and read by ArticleApi when building request
     * parameters.
     */
    public static int userId = 0;
    public static UserInfo currentUser = null;



    public AskApiClient(Context context) {
        super(context);
    }

    /**
     * super.getWithJsonCallback is used because this class's override would see the stale cookies
     * and call loginByTicket again without end.
     */
    private void loginByTicket(ErrorCallback errorCb) {
        if (errorCb != null) {
            Map params = new HashMap(0x0);
            params.put("authProvider", "sndaweb");
            params.put("version", "2");
            params.put("ticket", LoginCrypto.encryptLoginInfo(context, 10003));
            params.put("gameno", "-9999");
            super.getWithJsonCallback("http://qa-service.example/logincallbackmobilev2.ashx", params, new LoginCallback(this, errorCb));
        }
    }

    /**
     * Called by CookieLoginCallback once the cookies are stored; the reply goes to
     * CurrentUserCallback with the chain's ErrorCallback.
     */
    void fetchUser(ErrorCallback errorCb, int userId) {
        if (errorCb != null) {
            Map params = new HashMap();
            params.put("userid", userId + "");
            params.put("gameno", "-9999");
            super.getWithJsonCallback("http://qa-service.example/handler/getuser", params, new CurrentUserCallback(this, errorCb));
        }
    }

    void loginWithSession(ErrorCallback ecb, String sessionTicket, int uid) {
        if (ecb != null) {
            Map params = new HashMap(0x0);
            params.put("sessionTicket", sessionTicket);
            params.put("gameno", "-9999");
            // Uses the raw get so the AjaxStatus, whose cookies CookieLoginCallback reads, reaches
            // the callback. Empty header and cookie maps are sent here.
            super.get("http://qa-service.example/Passport/Login.ashx", params, new HashMap(0x0), new HashMap(0x0), new CookieLoginCallback(this, ecb, uid));
        }
    }

    /**
     * Adds client fields only where the caller left them unset, so a caller can override any of
     * them; the map passed in is changed in place.
     */
    private void addVersionParam(Map params) {
        if (params != null) {
            if (!params.containsKey("OperationSystem")) {
                params.put("OperationSystem", "android");
            }

            if (!params.containsKey("OperationVersion")) {
                params.put("OperationVersion", AppLauncher.getVersionName(super.context));
            }

            if (!params.containsKey("OperationIP")) {
                params.put("OperationIP", NetworkInfoUtils.getIpAddress(super.context));
            }

            if (!params.containsKey("OperationLocalTime")) {
                // Device local time in the default time zone, with a 24-hour clock.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                params.put("OperationLocalTime", simpleDateFormat.format(new Date()));
            }
        }
    }

    void sendWithCookies(String url, Map params, JsonCallback jcb) {
        super.getWithHeadersAndCallback(url, params, new HashMap(0x0), cookies, jcb);
    }

    void sendCookieRequest(String path, Map params, RawCallback cb) {
        super.get(path, params, new HashMap(0x0), cookies, cb);
    }

    // Cookie为空或已超过5分钟时需要重新登录
    private boolean isCookieExpired() {
        // The test is strictly greater than: a cookie 300000 ms old is still used, while one
        // 300001 ms old triggers a new login.
        return cookies.isEmpty() || System.currentTimeMillis() - cookieTime > 300000;
    }

    /**
     * Drops the session for every instance, so the next request starts the login chain again.
     */
    public static void clearSession() {
        cookies.clear();
        cookieTime = 0;
        userId = 0;
        currentUser = null;
    }

    /**
     * Sends a POST rather than a GET, with the shared cookies.
     */
    final void sendPostRequest(String url, Map params, RawCallback rawCallback) {
        super.post(url, params, new HashMap(0x0), cookies, rawCallback);
    }


    /**
     * Same flow as requestWithCallback, but for JSON replies; a null callback means nothing is
     * sent.
     */
    @Override
    protected void getWithJsonCallback(String url, Map params, JsonCallback jsonCallback) {
            if (jsonCallback != null) {
                if (params == null) {
                    params = new HashMap(0x0);
                }

                addVersionParam(params);
                if (isCookieExpired()) {
                    // FuliConfigCallback receives the login outcome together with the held url and
                    // parameters.
                    loginByTicket(new FuliConfigCallback(this, url, params, jsonCallback));
                } else {
                    sendWithCookies(url, params, jsonCallback);
                }
            }

        }

    /**
     * Parameters are completed before the login check, so a held request is later sent with this
     * same map, including the local time taken now.
     */
    protected void requestWithCallback(String url, Map params, RawCallback rawCallback) {
        if (rawCallback != null) {
            if (params == null) {
                params = new HashMap(0x0);
            }

            addVersionParam(params);
            if (isCookieExpired()) {
                // RetryLoginCallback sends the held request with the new cookies on success, or
                // passes the login error to rawCallback.
                loginByTicket(new RetryLoginCallback(this, url, params, rawCallback));
            } else {
                sendCookieRequest(url, params, rawCallback);
            }
        }
    }

    /**
     * Like requestWithCallback, but posts when the session is valid; after a login,
     * DispatchCallback receives the outcome.
     */
    protected void requestCached(String url, Map params, RawCallback rawCallback) {
        if (rawCallback != null) {
            if (params == null) {
                params = new HashMap(0x0);
            }

            addVersionParam(params);
            if (isCookieExpired()) {
                loginByTicket(new DispatchCallback(this, url, params, rawCallback));
            } else {
                sendPostRequest(url, params, rawCallback);
            }
        }
    }
}
