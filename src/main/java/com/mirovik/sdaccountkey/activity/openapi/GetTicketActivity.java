/*
 * Obtains a ticket through OpenAPI auto-login and returns it as the st extra. If auto-login fails
 * it performs a mobile login: success retries auto-login, while failure opens phone registration
 * for request 30005 and retries when that returns OK. For accountType 1, GetSndaTicketActivity is
 * started for request 30004 instead, and its result decides what is returned.
 */
package com.mirovik.sdaccountkey.activity.openapi;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.mirovik.sdaccountkey.activity.BaseActivity;
import com.mirovik.sdaccountkey.settings.CommonUtils;
import com.mirovik.sdaccountkey.account.LoginManager;
import com.quararex.woa.android.OpenAPI;

/**
 * Obtains a ticket through OpenAPI auto-login and returns it to the calling activity.
 */
public class GetTicketActivity extends BaseActivity {

    final static String TAG = GetTicketActivity.class.getSimpleName();
    /**
     * The defaults 293 and 2 apply unless a subclass sets appId and accountType from intent extras
     * before onCreate runs.
     */
    protected int appId = 293;
    protected int accountType = 2;
    protected String appSign = "";
    protected String packageName = "";
    protected ProgressDialog progressDialog = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loginWithOpenApi();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK is handled. GetSndaTicketActivity always returns it and puts the real
        // outcome in its code extra.
        if (resultCode != RESULT_OK) {
            return;
        }

        switch (requestCode) {
        case 30004:
            if (data == null) {
                finish();
                return;
            }
            Bundle args = data.getExtras();
            if (args == null) {
                finish();
                return;
            }

            int status = args.getInt("code");
            String msg = args.getString("desc");
            // Status 9000 is logged and the activity ends with no result, -10241612 shows desc as
            // a toast, and any other code returns the child's st.
            switch (status) {
            case 9000:
                Log.i(TAG, String.valueOf(msg));
                finish();
                break;
            case -10241612:
                CommonUtils.showToast(this, msg);
                finish();
                break;
            default:
                returnTicket(args.getString("st"));
                break;
            }
            break;

        case 30005:
            retryLogin();
            break;
        }
    }

    private void loginWithOpenApi() {
        OpenAPI.init(this);
        OpenAPI.mobileAutoLogin(new TicketLoginCallback(this), false, this, null);
    }

    void handleSessionId(String st) {
        if (accountType == 1) {
            Intent intent = new Intent(this, GetSndaTicketActivity.class);
            // appId is sent as a string because GetSndaTicketActivity parses plugin_pid with
            // Integer.valueOf.
            intent.putExtra("plugin_pid", String.valueOf(appId));
            intent.putExtra("plugin_package_name", packageName);
            intent.putExtra("plugin_app_sign", appSign);
            startActivityForResult(intent, 30004);
        } else {
            returnTicket(st);
        }
    }

    /**
     * The only place this activity sets a result, always RESULT_OK with the st extra.
     */
    private void returnTicket(String st) {
        Intent data = new Intent();
        data.putExtra("st", st);
        setResult(RESULT_OK, data);
        finish();
    }

    final void retryLogin() {
        OpenAPI.init(this);
        OpenAPI.mobileAutoLogin(new TicketErrorCallback(this), false, this, null);
    }

    private void showProgress(String message) {
        // Posting through runOnUiThread lets showProgress and hideProgress be called from callback
        // threads.
        runOnUiThread(new ShowDialogTask(this, message));
    }

    final void performLogin() {
        showProgress("登录中...");
        LoginManager.mobileLogin(new PhoneRegisterCallback(this), this);
    }

    final void hideProgress() {
        runOnUiThread(new DismissDialogTask(this));
    }
}
