/*
 * Interprets the reply to a call-filter query and reports a status, a message, a data status and a
 * list of GameDownloadInfo entries to FilterUserListener. When the data status is 2, the sdid text
 * is split into ids, and each id is paired with an account name from VipApi.getCachedAccounts. The
 * results start as JSON_PARSE_FAILED with an empty list and are overwritten only by steps that
 * succeed, so the listener is still called once when parsing stops part way.
 */
package com.mirovik.sdaccountkey.vip;

import android.util.Log;

import com.androidquery.callback.AjaxStatus;
import com.mirovik.sdaccountkey.common.settings.ErrorCodes;
import com.mirovik.sdaccountkey.model.GameDownloadInfo;
import com.mirovik.sdaccountkey.net.JsonCallback;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

class FilterUserCallback implements JsonCallback {
    final VipApi outer;
    final FilterUserListener listener;
    FilterUserCallback(VipApi api, FilterUserListener l) {
        outer = api;
        listener = l;
    }
    @Override
    public void onResponse(int statusCode, final String message,
            final JSONObject json, AjaxStatus response) {
        int status = ErrorCodes.JSON_PARSE_FAILED;
        String response_msg = (String) ErrorCodes.MESSAGES.get(ErrorCodes.JSON_PARSE_FAILED);
        List entitys = new ArrayList(0);
        int dataStatus = 0;
        try {
            // Success is decided only by the JSON status field being 200; a missing field reads as
            // 0 and counts as failure.
            int code = json.optInt("status", 0);
            if(code == 200) {
                // Status becomes 0 before data is read. If reading data then throws, the listener
                // gets 0 together with whatever entries were added before the failure.
                status = 0;
                response_msg = (String) ErrorCodes.MESSAGES.get(0);
                JSONObject data = json.getJSONObject("data");
                if(null != data) {
                    dataStatus = data.optInt("status");
                    Log.i(VipApi.TAG,"data_status = " + dataStatus);
                    // Only data status 2 produces entries; other values are passed on with an
                    // empty list.
                    if(dataStatus == 2) {
                        //获取本地已缓存的用户游戏帐号
                        ArrayList cachedAccounts = outer.getCachedAccounts();
                        // Maps each cached sndaId to its account name, skipping null entries.
                        Map hashMap = new HashMap(0);
                        if (null != cachedAccounts) {
                            Iterator iterator = cachedAccounts.iterator();
                            while (iterator.hasNext()) {
                                GameDownloadInfo item = (GameDownloadInfo) iterator.next();
                                if (null != item) {
                                    hashMap.put(item.getSndaId(), item.getAccountName());
                                }
                            }
                        }
                        String sdid = data.getString("sdid");
                        // 返回的sdid列表形如 ["..",".."]，去掉括号和引号后逐个配上缓存中的名称
                        String sdid_array = sdid.replace("[", "").replace("]", "").replace("\"", "");
                        // For example, ["a1","b2"] becomes a1,b2 and then the ids a1 and b2. An
                        // empty [] becomes one empty id and so one entry. Ids not in the cache get
                        // a null account name.
                        String[] sdids = sdid_array.split(",");
                        GameDownloadInfo account = null;
                        for(String item : sdids) {
                            account = new GameDownloadInfo();
                            account.setSndaId(item);
                            account.setAccountName((String) hashMap.get(item));
                            entitys.add(account);
                        }
                    }
                }
            } else {
                // On any other status the server message replaces the default. If it is missing,
                // getString throws and the parse-failure message stays.
                response_msg = json.getString("message");
            }
        } catch (Exception e) {
            // A null json also lands here, so the listener is still called with the parse-failure
            // status.
            Log.e(VipApi.TAG, "parse json[" + json + "] exception: ", e);
        }
        if(null != listener) {
            listener.onResult(status, response_msg, dataStatus, entitys);
        }
    }
}
