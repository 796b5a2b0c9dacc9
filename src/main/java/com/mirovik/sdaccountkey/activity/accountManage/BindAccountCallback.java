/*
 * Processes the bind-account response. On success it stores the new sub-account, clears the cached
 * VIP level, and records an analytics event and a log entry. In every case it then hides the
 * progress dialog and forwards the outcome to a BindResultCallback. A malformed or null response
 * becomes ErrorCodes.JSON_PARSE_FAILED.
 */
package com.mirovik.sdaccountkey.activity.accountManage;

import android.util.Log;

import com.mirovik.sdaccountkey.AkApplication;
import com.mirovik.sdaccountkey.settings.PrefUtils;
import com.mirovik.sdaccountkey.common.settings.ErrorCodes;
import com.mirovik.sdaccountkey.logupload.LogFormatter;
import com.mirovik.sdaccountkey.logupload.SaveLogTask;
import com.mirovik.sdaccountkey.net.JsonObjectCallback;

import org.json.JSONObject;

class BindAccountCallback implements JsonObjectCallback {

    final TXZAccountBaseActivity activity;

    final BindResultCallback bindCallback;

    BindAccountCallback(TXZAccountBaseActivity activity, BindResultCallback bindCallback) {
        this.activity = activity;
        this.bindCallback = bindCallback;
    }

    @Override
    public void onResponse(int errorCode, String errorDetail, JSONObject result) {
        String subSndaId = "", subPt = "";
        String subDisplayAccount = "";
        if (0 == errorCode) {
            try {
                // getString throws when a key is missing, but values read before the failure stay
                // set. So a missing SubPt still forwards the id and the display name, with SubPt
                // left empty.
                subSndaId = result.getString("SubSndaId");
                subDisplayAccount = result.getString("SubDisplayAccount");
                subPt = result.getString("SubPt");
                TXZAccountBaseActivity.saveAccount(subSndaId, subDisplayAccount, subPt, "0");
                TXZAccountBaseActivity.accountSummary = subSndaId;
                PrefUtils.removeKey("crm_vip_level");
                AkApplication.getAccountStore().sendEvent("账号详情", "绑定账号", "绑定账号成功");
                errorDetail = "";
                // shouldRetry only chooses which of the two log types the same timestamped SubPt
                // entry is saved under.
                if (activity.shouldRetry) {
                    new SaveLogTask("400", LogFormatter
                            .formatWithTimestampAndType(subPt)).execute();
                } else {
                    new SaveLogTask("401", LogFormatter
                            .formatWithTimestampAndType(subPt)).execute();
                }
            } catch (Exception e) {
                errorDetail = "";
                errorCode = ErrorCodes.JSON_PARSE_FAILED;
                Log.e(TXZAccountBaseActivity.TAG, "parse json[" + result + "] exception:", e);
            }
        }
        // Runs on success and failure alike, before the caller is notified.
        activity.hideProgressDialog();
        bindCallback.onBindResult(errorCode, errorDetail, subSndaId, subDisplayAccount, subPt);
    }

}
