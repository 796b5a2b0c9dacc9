/*
 * Turns a JSON array reply listing accounts into a list of ConsumeProtectInfo. Each element goes
 * through the owner's checkReturnCode, and the list goes to the caller's ListCallback with the
 * reply's code and message unchanged.
 */
package com.mirovik.sdaccountkey.net.consumeprotect;

import android.util.Log;

import com.mirovik.sdaccountkey.consumeprotect.ConsumeProtectInfo;
import com.mirovik.sdaccountkey.net.JsonArrayCallback;
import com.mirovik.sdaccountkey.net.ListCallback;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class AccountListCallback implements JsonArrayCallback {
    final ListCallback callback;
    final ConsumeProtectApi owner;

    AccountListCallback(ConsumeProtectApi owner, ListCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onResponse(int code, String message, JSONArray jsonArray) {
        // The list starts empty, so the callback always receives a non-null list, even when the
        // array is empty or parsing stops early.
        List<ConsumeProtectInfo> supportAccountList = new ArrayList<ConsumeProtectInfo>(0);
        try {
            for (int i = 0, n = jsonArray.length(); i < n; i++) {
                JSONObject obj = jsonArray.optJSONObject(i);
                ConsumeProtectInfo info = owner.checkReturnCode(obj);
                // Elements that are not objects, or that lack a field, come back null from
                // checkReturnCode and are dropped, so the list can be shorter than the array.
                if (info != null) {
                    supportAccountList.add(info);
                }
            }
        } catch (Exception e) {
            // An exception here, such as from a null array, ends the loop; accounts already added
            // are still delivered below.
            Log.e(ConsumeProtectApi.TAG, "parse json[" + jsonArray + "] exception: ", e);
        }

        if (callback != null) {
            callback.onResponse(code, message, supportAccountList);
        }
    }
}
