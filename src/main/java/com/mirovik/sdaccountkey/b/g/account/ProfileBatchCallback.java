/*
 * Takes a mid from the raw reply body of a batch profile query and passes it to a
 * UserStringResultListener.
 */
package com.mirovik.sdaccountkey.b.g.account;

import com.androidquery.callback.AjaxStatus;
import com.mirovik.sdaccountkey.net.RawCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class ProfileBatchCallback implements RawCallback {

    final UserApi api;
    final UserStringResultListener callback;

    ProfileBatchCallback(UserApi api, UserStringResultListener callback) {
        this.api = api;
        this.callback = callback;
    }

    @Override
    public void onResponse(int code, String note, String body, AjaxStatus response) {

        // When the code is not 0, the listener is never called.
        if (code == 0) {
            String mid = null;
            try {

                // mid starts as data.mid and is replaced by the first ValueBody element's mid, or
                // by an empty string if that element has none. A missing ValueBody makes new
                // JSONArray("") throw, which keeps data.mid; a missing data object leaves mid
                // null.
                JSONObject jo = new JSONObject(body).getJSONObject("data");

                mid = jo.getString("mid");

                String valueBody = jo.optString("ValueBody");

                JSONArray jros = new JSONArray(valueBody);

                if (jros.length() > 0) {
                    JSONObject arrayJo = jros.getJSONObject(0);
                    mid = arrayJo.optString("mid");
                }

            } catch (JSONException jsone) {
                jsone.printStackTrace();
            }

            if (callback != null)
                callback.onStringResult(code, note, mid);
        }

    }
}
