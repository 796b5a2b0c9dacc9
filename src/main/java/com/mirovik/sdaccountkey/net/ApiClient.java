/*
 * Sends GET and POST requests through an AQuery instance bound to the Context, and a blocking POST
 * through HttpRequest. Every request path adds a "version" entry to the caller's params map. get
 * and post first turn away a null context, airplane mode or no network by calling the callback at
 * once with a local code. Replies come back through GetResponseHandler or PostResponseHandler, and
 * JSON callers are wrapped in JsonResponseAdapter, which calls back into checkReturnCode so that
 * listed return codes clear login data and broadcast a login-invalid intent.
 */
package com.mirovik.sdaccountkey.net;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.androidquery.callback.AbstractAjaxCallback;
import com.androidquery.callback.AjaxCallback;
import com.mirovik.sdaccountkey.settings.CommonUtils;
import com.mirovik.sdaccountkey.account.LoginManager;
import com.mirovik.sdaccountkey.common.settings.ErrorCodes;
import com.quararex.whq.android.util.NetworkInfoUtils;
import com.quararex.whq.android.net.ApiResponse;
import com.quararex.whq.android.net.ErrorMessages;
import com.quararex.whq.android.net.HttpRequest;
import com.quararex.whq.android.net.UrlUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public class ApiClient {
    static final String TAG = ApiClient.class.getSimpleName();
    /**
     * Static, so the 3000 ms throttle in broadcastHttpError covers the whole process, not one
     * client.
     */
    private static long lastErrorBroadcastTime = 0;

    public Context context = null;

    /**
     * Stays null when the client is built with a null context; get and post stop before using it
     * then, but cancel calls it directly.
     */
    public com.androidquery.AQuery httpClient = null;

    public ApiClient(Context context) {
        this.context = context;
        if (this.context != null) {
            httpClient = new com.androidquery.AQuery(this.context);

            // A static AQuery setting, so it affects every AQuery request in the process.
            AbstractAjaxCallback.setNetworkLimit(20);
        }
    }

    /**
     * Writes into the caller's map, so a map reused for later requests keeps the "version" entry.
     */
    private void addVersionParam(Map params) {
        params.put("version", CommonUtils.getUserAgentTag());
    }

    /**
     * Only a present, non-null "return_code" is checked; a non-integer value or any exception from
     * the login handling is logged instead of thrown.
     */
    void checkReturnCode(JSONObject json) {
        try {
            if (json != null && (!json.isNull("return_code"))) {
                int code = json.getInt("return_code");
                handleLoginInvalid(code);
            }
        } catch (Exception e) {
            Log.e(TAG, "parse json [" + json + "] exception: ", e);
        }
    }

    private void handleLoginInvalid(int returnCode) {
        if (ErrorCodes.ERROR_CODES.contains(returnCode)) {
            LoginManager.clearLoginData(false);
            Intent i = new Intent();
            i.setAction("com.mirovik.sdaccountkey.receiver.loginInvalid");
            context.sendBroadcast(i);
        }
    }

    /**
     * Blocks on HttpRequest.post and returns its result, which may be null; a null params map is
     * replaced by an empty one before the version is added.
     */
    protected ApiResponse doRequest(String url, Map params) {
        if (params == null) {
            params = new HashMap(0);
        }
        addVersionParam(params);
        ApiResponse result = HttpRequest.post(context, url, params);
        if (result != null) {
            Log.d(TAG, "request url: [" + url + "], params[" + params.toString() + "], code[" + result.getCode() + "], response[" + result.getBody() + "]");
        } else {
            Log.d(TAG, "request url: [" + url + "], params[" + params.toString() + "], result = null");
        }
        return result;
    }


    public void cancel() {
        httpClient.ajaxCancel();
    }

    protected void broadcastHttpError(int errorCode) {
        // Broadcasts from less than 3000 ms after the last one are dropped: errors at 0 ms and
        // 2000 ms send one intent, and one at 3000 ms sends the next. A null context sends nothing
        // and keeps the timestamp.
        if (context != null && System.currentTimeMillis() - lastErrorBroadcastTime >= 3000) {
            lastErrorBroadcastTime = System.currentTimeMillis();
            Intent i = new Intent();
            i.setAction("com.mirovik.sdaccountkey.receiver.handleHttpCommonError");
            i.putExtra("errorCode", errorCode);
            context.sendBroadcast(i);
        }
    }

    /**
     * Sends no extra headers or cookies and wraps the JsonCallback so that it gets a parsed
     * JSONObject.
     */
    protected void getWithJsonCallback(final String url, Map params, JsonCallback callback) {
        getWithHeadersAndCallback(url, params, new HashMap(0), new HashMap(0), callback);
    }

    public void getWithHeadersAndCallback(final String url, Map params, Map headers, Map httpParams, JsonCallback callback) {
        get(url, params, headers, httpParams, new JsonResponseAdapter(this, callback));
    }

    /**
     * A null callback means nothing is done. The checks run in the order null context (-2001),
     * airplane mode (-1006), no network (-1001); each answers the callback at once with the
     * message stored for that code, and the two network cases are also broadcast.
     */
    public void get(final String url, Map params, Map headers, Map httpParams, RawCallback callback) {
        if (callback != null) {
            if (context == null) {
                callback.onResponse(-2001, (String) ErrorMessages.MESSAGES.get(-2001), null, null);
            } else if (NetworkInfoUtils.isAirplaneMode(context)) {
                callback.onResponse(-1006, (String) ErrorMessages.MESSAGES.get(-1006), null, null);
                broadcastHttpError(-1006);
            } else if (!NetworkInfoUtils.isNetworkAvailable(context)) {
                callback.onResponse(-1001, (String) ErrorMessages.MESSAGES.get(-1001), null, null);
                broadcastHttpError(-1001);
            } else {
                if (params == null) {
                    params = new HashMap(0);
                }
                addVersionParam(params);

                String resURL = UrlUtils.buildUrl(url, params, true);
                Log.d(TAG, "request url: [" + resURL + "], header: [" + headers + "] by get");

                AjaxCallback rs = new GetResponseHandler(this, headers, callback);

                // Header and cookie values are cast to String, so both maps must hold String
                // values; a null or empty map adds nothing.
                if(null != headers  && !headers.isEmpty()){
                    for (String key : (Set<String>) headers.keySet()) {
                        rs.header(key, (String) headers.get(key));
                    }
                }
                if(null != httpParams  && !httpParams.isEmpty()){
                    for (String key : (Set<String>) httpParams.keySet()) {
                        rs.cookie(key, (String) httpParams.get(key));
                    }
                }

                // String.class makes AQuery deliver the body as a String, which GetResponseHandler
                // casts.
                httpClient.ajax(UrlUtils.rewrite(resURL), String.class, rs);

            }
        }
    }

    /**
     * Same callback check and pre-checks, in the same order and with the same codes, as get.
     */
    protected void post(final String url, Map params, Map headers, Map httpParams, RawCallback callback) {
        if (callback != null) {
            if (context == null) {
                callback.onResponse(-2001, (String) ErrorMessages.MESSAGES.get(-2001), null, null);
            } else if (NetworkInfoUtils.isAirplaneMode(context)) {
                callback.onResponse(-1006, (String) ErrorMessages.MESSAGES.get(-1006), null, null);
                broadcastHttpError(-1006);
            } else if (!NetworkInfoUtils.isNetworkAvailable(context)) {
                callback.onResponse(-1001, (String) ErrorMessages.MESSAGES.get(-1001), null, null);
                broadcastHttpError(-1001);
            } else {
                if (params == null) {
                    params = new HashMap(0);
                }

                addVersionParam(params);

                AjaxCallback rs = new PostResponseHandler(this, params,headers,callback);
                Log.d(TAG, "request url: [" + url + "], params[" + params.toString() + "], header: [" + headers + "] by post");

                if(null != headers  && !headers.isEmpty()){
                    for (String key : (Set<String>) headers.keySet()) {
                        rs.header(key, (String) headers.get(key));
                    }
                }
                if(null != httpParams  && !httpParams.isEmpty()){
                    for (String key : (Set<String>) httpParams.keySet()) {
                        rs.cookie(key, (String) httpParams.get(key));
                    }
                }


                // Params go in the request body, not the URL; only the URL passes through
                // UrlUtils.rewrite.
                httpClient.ajax(UrlUtils.rewrite(url), params, String.class, rs);
            }
        }
    }

}
