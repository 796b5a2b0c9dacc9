/*
 * Handles the verify-session response of the bind flow. It stores the URL-decoded session id as
 * the activity's accountId and reads whether a password change or SMS verification is needed. On
 * error it shows a toast and reports failure with empty ids. When shouldRetry is set it defers the
 * next step to MergeFlowCallback behind a confirm dialog; otherwise it picks the step immediately.
 */
package com.mirovik.sdaccountkey.activity.accountManage;

import android.util.Log;
import android.widget.Toast;

import com.mirovik.sdaccountkey.common.settings.ErrorCodes;
import com.mirovik.sdaccountkey.net.JsonObjectCallback;
import com.quararex.whq.android.util.StringUtil;

import java.net.URLDecoder;

import org.json.JSONObject;

class VerifySessionCallback implements JsonObjectCallback {

    final TXZAccountBaseActivity activity;

    final BindResultCallback bindCallback;

    final String displayName;

    VerifySessionCallback(TXZAccountBaseActivity activity, BindResultCallback bindCallback, String displayName) {
        this.activity = activity;
        this.bindCallback = bindCallback;
        this.displayName = displayName;
    }

    @Override
    public void onResponse(int errorCode, String errorDetail, JSONObject result) {
        String oldPhone = "";
        // Missing flags stay 0, which means the step is not needed.
        int needChagePwd = 0;
        int needSendSms = 0;
        if (errorCode == 0) {
            if (result != null) {
                errorDetail = "";
                try {
                    if (result.has("verifysessionid")) {
                        // A bad escape in the session id, or a flag of the wrong type, throws and
                        // is turned into JSON_PARSE_FAILED with the generic message.
                        activity.accountId = URLDecoder.decode(result.getString("verifysessionid"), "UTF-8");
                    }
                    if (result.has("needchagepwd")) {
                        needChagePwd = result.getInt("needchagepwd");
                    }
                    if (result.has("needsendsms")) {
                        needSendSms = result.getInt("needsendsms");
                    }
                    if (result.has("oldphone")) {
                        oldPhone = result.getString("oldphone");
                    }
                } catch (Exception e) {
                    errorDetail = "";
                    Log.e(TXZAccountBaseActivity.TAG, "parse json[" + result + "] exception:", e);
                    errorCode = ErrorCodes.JSON_PARSE_FAILED;
                }
            }
        } else {
            needChagePwd = 0;
            needSendSms = 0;
        }
        activity.hideProgressDialog();
        // The default text only reaches the user on the error path. Clearing errorDetail on a
        // parse failure makes that path use the default.
        if (StringUtil.isEmpty(errorDetail)) {
            errorDetail = "绑定账号出现异常，请稍后再试";
        }
        if (0 != errorCode) {
            Toast.makeText(activity, errorDetail, Toast.LENGTH_SHORT).show();
            bindCallback.onBindResult(errorCode, errorDetail, "", "", "");
        } else if (activity.shouldRetry) {
            activity.showConfirmBindDialog(new MergeFlowCallback(this, needSendSms, needChagePwd, oldPhone),
                    displayName, oldPhone);
        } else {
            // An empty accountId, for example from a response without verifysessionid, stops here
            // with a toast and no BindResultCallback call.
            if (activity.accountId.length() <= 0) {
                Toast.makeText(activity, "绑定账号出现异常，请稍后再试", Toast.LENGTH_SHORT).show();
                return;
            }
            // Example: needsendsms 1 with needchagepwd 0 fails the first test, skips the password
            // branch, and opens SMS verification with oldPhone. A needchagepwd of 1 takes priority
            // over SMS and passes needSendSms on.
            if (((needSendSms == 0) || (needSendSms == -1)) && ((needChagePwd == 0) || (needChagePwd == -1))) {
                activity.notifyBindSuccess(bindCallback);
            } else if (needChagePwd == 1) {
                activity.showChangeStaticKeyDialog(bindCallback, needSendSms, oldPhone);
            } else if (needSendSms == 1) {
                activity.showBindVerifyDialog(bindCallback, oldPhone);
            }
        }
    }
}
