/*
 * Parses a JSON reply whose "score" array lists accounts into GameDownloadInfo objects and hands
 * the list to a ListCallback. The list starts empty and is filled only on status 0. When userId is
 * empty the list is also written to the account_list.cache file through ObjectFileStore, using the
 * owner's context. Any exception while parsing or saving replaces the status with
 * ErrorCodes.JSON_PARSE_FAILED and its message. The listener still receives any items added before
 * the failure.
 */
package com.mirovik.sdaccountkey.b.g.account;

import com.mirovik.sdaccountkey.common.settings.ErrorCodes;
import com.mirovik.sdaccountkey.model.GameDownloadInfo;
import com.mirovik.sdaccountkey.net.JsonObjectCallback;
import com.mirovik.sdaccountkey.net.ListCallback;
import com.quararex.whq.android.util.StringUtil;
import com.quararex.whq.android.util.cache.ObjectFileStore;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class AccountGradeCallback implements JsonObjectCallback {
    final AccountApiClient owner;
    final String userId;
    final ListCallback listener;

    AccountGradeCallback(AccountApiClient owner, String userId, ListCallback listener) {
        this.owner = owner;
        this.userId = userId;
        this.listener = listener;
    }

    @Override
    public void onResponse(int statusCode, String statusMessage, JSONObject rawDataObject) {
        ArrayList data = new ArrayList(0);
        if (statusCode == 0) {
            try {
                // getJSONArray throws if "score" is missing, which lands in the catch. optString
                // and optInt fill missing per-item fields with an empty string or 0.
                final JSONArray jsonArray = rawDataObject.getJSONArray("score");
                int len = jsonArray.length();
                for (int i = 0; i < len; i++) {
                    final JSONObject jsonObject = jsonArray.getJSONObject(i);
                    final GameDownloadInfo info = new GameDownloadInfo();
                    info.setSndaId(jsonObject.optString("sndaId"));
                    info.setDisplayName(jsonObject.optString("displayName"));
                    info.setScore(jsonObject.optInt("score"));
                    info.setBalance(jsonObject.optInt("balance"));
                    info.setNickName(jsonObject.optString("nickName"));
                    data.add(info);
                }
                // The cache is written only when userId is empty. A save failure is caught below
                // and reported the same way as a parse error.
                if (StringUtil.isEmpty(userId)) {
                    ObjectFileStore.saveObject(owner.context, data, "account_list.cache");
                }
            } catch (Exception e) {
                statusCode = ErrorCodes.JSON_PARSE_FAILED;
                statusMessage = (String) ErrorCodes.MESSAGES.get(statusCode);
            }
        }
        if (listener != null) {
            listener.onResponse(statusCode, statusMessage, data);
        }
    }
}
