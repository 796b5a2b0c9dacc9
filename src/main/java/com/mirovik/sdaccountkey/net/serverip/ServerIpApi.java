/*
 * Asks a query service for a server IP list by sending a fixed QueryType parameter. It posts to a
 * different endpoint, with a different value, than the apipool calls. ServerIpCallback handles the
 * reply.
 */
package com.mirovik.sdaccountkey.net.serverip;

import android.content.Context;

import com.mirovik.sdaccountkey.net.ErrorCallback;
import com.mirovik.sdaccountkey.b.g.account.BaseApiClient;

import java.util.HashMap;
import java.util.Map;

public class ServerIpApi extends BaseApiClient {
    static final String TAG = ServerIpApi.class.getSimpleName();

    public ServerIpApi(Context context) {
        super(context);
    }

    public void requestServerIps(ErrorCallback callback) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("QueryType", "10000");

        super.postWithObjectCallback("http://query.example/fk/yaoshi/query", 937,
                params, new ServerIpCallback(this, callback));
    }
}
