package com.quararex.woa;

import android.content.Context;

import com.quararex.woa.android.OpenAPI;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * The mobile login and session requests. Each is a UTF-8 form POST to the SDK server answered by
 * JSON {resultCode, resultMsg, data, ...}.
 */
public class LoginClient {

    static final String PATH_LOGIN = "/mobile/login.shtm";

    static final String PATH_SESSION = "/mobile/session.shtm";

    static final String PATH_EXP_LOGIN = "/mobile/expLogin.shtm";

    static final String PATH_TICKET_SESSION = "/passport/session.shtm";

    static final String PATH_LOGIN_SMS = "/mobile/loginSms.shtm";

    /**
     * One try of a mobile login with key (the value named by the login SMS, or a code sent to the
     * account), hashed when encrypt is set. On 0 data is the verified phone and the reply's
     * expKey waits in LoginCompleter. skipRefresh only tells the caller no session follows.
     */
    static LoginResult login(Context context, String key, String account, String extra,
            boolean skipRefresh, boolean encrypt) {
        String sentKey = key;
        if (encrypt) {
            try {
                sentKey = SignatureHelper.sign(key);
            } catch (Exception e) {
                return new LoginResult(-10801002, OpenAPI.getStatusText(-10801002));
            }
        }
        LoginResult result = call(context, PATH_LOGIN, form("loginKey", sentKey, "account", account,
                "extra", extra, "encrypt", encrypt ? "1" : "0"));
        if (result.code == 0 && result.reply != null) {
            LoginCompleter.offer(context, result.data, result.reply.optString("expKey", null));
        }
        return result;
    }

    /**
     * A session for a verified login: key is "simCardNum|appId" after a mobile login, or the code
     * sent to account. data is the session id.
     */
    static LoginResult requestSession(Context context, String key, String account, boolean mobile) {
        return call(context, PATH_SESSION, form("loginKey", key, "account", account, "mobile", mobile ? "1" : "0"));
    }

    /**
     * The session for a passport login's SessionID; data is the session id.
     */
    static LoginResult requestSessionByTicket(Context context, String ticket) {
        return call(context, PATH_TICKET_SESSION, form("ticket", ticket, "appId", LoginState.appId));
    }

    /**
     * A login with the keys of an earlier mobile login; sessionId is set on 0, -10801005 means
     * the keys expired.
     */
    static LoginResult expLogin(Context context, String mobile, String expKey) {
        return call(context, PATH_EXP_LOGIN, form("mobile", mobile, "expKey", expKey, "appId", LoginState.appId));
    }

    static LoginResult call(Context context, String path, String params) {
        HttpResult resp = HttpHelper.post(context, ServerConfig.hosts[ServerConfig.hostIndex],
                ServerConfig.serverUrl + path, params, "UTF-8");
        if (!resp.isSuccess()) {
            return new LoginResult(resp.getCode(), OpenAPI.getStatusText(resp.getCode()));
        }
        try {
            JSONObject reply = new JSONObject(resp.getBody());
            LoginResult result = new LoginResult(reply.optInt("resultCode", -10801003));
            result.message = reply.optString("resultMsg", OpenAPI.getStatusText(result.code));
            result.data = reply.optString("data", String.valueOf(result.code));
            result.sessionId = reply.optString("sessionId", null);
            result.reply = reply;
            return result;
        } catch (JSONException e) {
            Logger.error("LoginClient", "bad reply from " + path + ": " + resp.getBody());
            return new LoginResult(-10801003, OpenAPI.getStatusText(-10801003));
        }
    }

    /**
     * "k1=v1&k2=v2" with UTF-8 escaped values; null values are left out.
     */
    static String form(String... keysAndValues) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            if (keysAndValues[i + 1] == null) {
                continue;
            }
            if (sb.length() > 0) {
                sb.append('&');
            }
            try {
                sb.append(keysAndValues[i]).append('=').append(URLEncoder.encode(keysAndValues[i + 1], "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
        return sb.toString();
    }
}
