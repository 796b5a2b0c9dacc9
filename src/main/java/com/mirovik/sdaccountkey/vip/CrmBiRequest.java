/*
 * Builds and sends one request to a CRM endpoint whose path is formed from an action and a method,
 * carrying a shared parameter map. Calls must run in order: setAction and setMethod each clear the
 * parameters, so addParam belongs after both. sendRequest then builds the URL and passes the
 * callback to AQuery.
 */
package com.mirovik.sdaccountkey.vip;

import android.content.Context;
import android.util.Log;

import com.androidquery.AQuery;
import com.androidquery.callback.AjaxCallback;
import com.quararex.whq.android.net.UrlUtils;

import java.util.HashMap;
import java.util.Map;

public class CrmBiRequest {
    private static final String TAG = CrmBiRequest.class.getSimpleName();
    /**
     * Holds the pairs added by addParam for the next sendRequest. Only setAction or setMethod
     * clears them.
     */
    private final Map params = new HashMap(0);
    private int httpMode = 1;// 1 post 0 get
    private String action = "";
    private String method = "";
    private Context context = null;
    private AQuery requester = null;

    public CrmBiRequest(Context cx) {
        context = cx;
        requester = new AQuery(context);
    }

    /**
     * action定义业务类型
     * 
     * @return
     */
    public String getAction() {
        return action;
    }

    /**
     * 按action和method拼出地址并发送请求。
     * 
     * @param callback
     */
    public void sendRequest(AjaxCallback callback) {
        String s1 = (new StringBuffer("http://crm.service.example/"))
                .append(getAction() + ".do").append("/")
                .append(getMethod()).toString();
        // In mode 0 the parameters are encoded into the query string of a GET; in any other mode
        // the map goes to AQuery as the body of a POST.
        if (httpMode == 0) {
            UrlUtils.encodeParams(params);
            String url = UrlUtils.buildUrl(s1, params, false);
            Log.i(TAG, "ready to access url[" + url + "]");
            requester.ajax(UrlUtils.rewrite(url), String.class, callback);
        } else {
            requester.ajax(UrlUtils.rewrite(s1), params, String.class, callback);
        }
    }

    public void setAction(String a) {
        action = a;
        // Changing the action drops every parameter added before this call.
        params.clear();
    }

    public void addParam(String s, String s1) {
        params.put(s, s1);
    }

    public String getMethod() {
        return method;
    }

    public void setMethod(String mc) {
        method = mc;
        params.clear();
    }

}
