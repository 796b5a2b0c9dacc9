/*
 * Turns a JSON reply holding a "protectedDay" number and an "accountLock" array into a list of
 * GameDownloadInfo, one per account, each carrying up to three lock flags. It reports the list and
 * protectedDay to a ListFlagListener. On status 0 the list is also cached to account_list.cache
 * when userId is empty. A failure while parsing or caching switches the status to
 * ErrorCodes.JSON_PARSE_FAILED. The listener then receives the partial list and whatever flag had
 * already been read.
 */
package com.mirovik.sdaccountkey.b.g.account;

import com.mirovik.sdaccountkey.common.settings.ErrorCodes;
import com.mirovik.sdaccountkey.model.GameDownloadInfo;
import com.mirovik.sdaccountkey.net.JsonObjectCallback;
import com.quararex.whq.android.util.StringUtil;
import com.quararex.whq.android.util.cache.ObjectFileStore;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class AccountLockCallback implements JsonObjectCallback {
    final AccountApiClient sdk;
    final String userId;
    final ListFlagListener listener;

    AccountLockCallback(AccountApiClient sdk, String userId, ListFlagListener listener) {
        this.sdk = sdk;
        this.userId = userId;
        this.listener = listener;
    }

    @Override
    public void onResponse(int statusCode, String statusMessage, JSONObject rawDataObject) {
        ArrayList data = new ArrayList(0);
        // flag stays 0 for non-zero status codes, and also when protectedDay is absent, because
        // optInt defaults to 0.
        int flag = 0;
        if (statusCode == 0) {
            try {
                // Because this is read first, a later failure in the array still leaves the parsed
                // protectedDay in flag.
                flag = rawDataObject.optInt("protectedDay");
                final JSONArray jsonArray = rawDataObject.getJSONArray("accountLock");
                int len = jsonArray.length();
                for (int i = 0; i < len; i++) {
                    final JSONObject jsonObject = jsonArray.getJSONObject(i);
                    final GameDownloadInfo info = new GameDownloadInfo();
                    info.setSndaId(jsonObject.optString("sndaId"));
                    info.setDisplayName(jsonObject.optString("displayName"));
                    info.setNickName(jsonObject.optString("nickName"));
                    // Each account must carry a "lock" array. A missing one throws and ends the
                    // whole parse, keeping the accounts already added.
                    final JSONArray jsonArray2 = jsonObject.getJSONArray("lock");
                    for (int j = 0; j < jsonArray2.length(); j++) {
                        final JSONObject jsonObject2 = jsonArray2.getJSONObject(j);
                        final int type = jsonObject2.optInt("lockType");
                        final int flagJ = jsonObject2.optInt("flag");
                        // lockType selects the setter: types 1, 2 and 3 map to lock flags 1 to 3,
                        // and other types are ignored. Example: {lockType:2, flag:1} sets lock 2
                        // to 1. If a type repeats, the last entry wins.
                        switch (type) {
                        case 1:
                            info.setLock1Flag(flagJ);
                            break;
                        case 2:
                            info.setLock2Flag(flagJ);
                            break;
                        case 3:
                            info.setLock3Flag(flagJ);
                            break;
                        default:
                            break;
                        }
                    }
                    data.add(info);
                }
                if (StringUtil.isEmpty(userId)) {
                    // Shares account_list.cache with AccountGradeCallback; whichever writes last
                    // wins.
                    ObjectFileStore.saveObject(sdk.context, data, "account_list.cache");
                }
            } catch (Exception e) {
                statusCode = ErrorCodes.JSON_PARSE_FAILED;
                statusMessage = (String) ErrorCodes.MESSAGES.get(statusCode);
            }
        }
        // The listener is called on every path. On an error status it gets an empty list and flag
        // 0.
        if (listener != null) {
            listener.onListFlag(statusCode, statusMessage, data, flag);
        }
    }
}
