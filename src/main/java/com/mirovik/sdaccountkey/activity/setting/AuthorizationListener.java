/*
 * Reports the outcome of a Baidu cloud SDK authorization back to the share-permission screen.
 * Every callback ends with refreshShareState, so the screen re-reads the share state whether the
 * user cancelled, succeeded or hit an error.
 */
package com.mirovik.sdaccountkey.activity.setting;

import android.util.Log;
import android.widget.Toast;

import com.baidu.cloudsdk.BaiduException;
import com.baidu.cloudsdk.IBaiduListener;
import com.dloiajdoiefr.wiuqw.R;

import org.json.JSONArray;
import org.json.JSONObject;

class AuthorizationListener implements IBaiduListener {
    final TXZSettingSharePermissionActivity activity;

    AuthorizationListener(TXZSettingSharePermissionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {
        // Cancelling shows no toast; it only logs and refreshes.
        Log.d(TXZSettingSharePermissionActivity.TAG, "authorized oncancel");
        activity.refreshShareState();
    }

    @Override
    public void onComplete() {
        Log.d(TXZSettingSharePermissionActivity.TAG, "authorized onComplete");
        Toast.makeText(activity, R.string.share_authorized_success, Toast.LENGTH_SHORT).show();
        activity.refreshShareState();
    }

    @Override
    public void onComplete(JSONArray array) {
        // The array and object overloads act like the no-argument onComplete, minus the log line.
        // The returned JSON is never read.
        Toast.makeText(activity, R.string.share_authorized_success, Toast.LENGTH_SHORT).show();
        activity.refreshShareState();
    }

    @Override
    public void onComplete(JSONObject object) {
        Toast.makeText(activity, R.string.share_authorized_success, Toast.LENGTH_SHORT).show();
        activity.refreshShareState();
    }

    @Override
    public void onError(BaiduException exception) {
        // The exception is only logged. The user sees a generic failure toast, and the state is
        // still refreshed.
        Log.d(TXZSettingSharePermissionActivity.TAG, "authorized onerror =" + exception.toString());
        Toast.makeText(activity, R.string.share_authorized_failed, Toast.LENGTH_SHORT).show();
        activity.refreshShareState();
    }
}
