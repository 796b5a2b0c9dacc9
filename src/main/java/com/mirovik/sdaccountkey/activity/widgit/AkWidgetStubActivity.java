/*
 * Turns a "gotoTarget" extra into a screen launch and finishes itself on every path. Without
 * stored login info it starts the first-guide activity in a new task, whatever the target. With
 * login info, "xcode" resets Code2xScan before opening the scanner, "push" opens the push-login
 * screen and "dk" opens the logins home. Any other or missing value just finishes.
 */
package com.mirovik.sdaccountkey.activity.widgit;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.mirovik.sdaccountkey.activity.BaseActivity;
import com.mirovik.sdaccountkey.activity.common.NavigationHelper;
import com.mirovik.sdaccountkey.activity.guide.FirstGuideStarter;
import com.mirovik.sdaccountkey.activity.guide.TXZFirstActivity_;
import com.mirovik.sdaccountkey.activity.pushMsgLogin.TXZKeyLoginActivity_;
import com.mirovik.sdaccountkey.activity.qrCodeLogin.Code2xScan;
import com.mirovik.sdaccountkey.activity.qrCodeLogin.Code2xScan_;
import com.mirovik.sdaccountkey.account.LoginManager;

public class AkWidgetStubActivity extends BaseActivity {
    private static final String TAG = AkWidgetStubActivity.class.getSimpleName();
    private Context activityContext;

    private String gotoTarget = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Log.d(TAG, "onCreate start ...");
        super.onCreate(savedInstanceState);

        activityContext = this;

        Bundle args = getIntent().getExtras();
        if (args != null) {
            Log.d(TAG, args.toString());
            if (args.containsKey("gotoTarget")) {
                // getString can return null here; the checks below compare constant-first, so a
                // null target falls through to finish() without an exception.
                gotoTarget = args.getString("gotoTarget");
            }
        }

        // The login check comes before any target is read, so a user without login info always
        // lands on the guide.
        if (!LoginManager.hasLoginInfo()) {
            ((FirstGuideStarter) TXZFirstActivity_.intentBuilder(this).flags(Intent.FLAG_ACTIVITY_NEW_TASK)).start();
            finish();
        } else {
            if ("xcode".equals(gotoTarget)) {
                Code2xScan.reset();
                Code2xScan_.createBuilder(activityContext).start();
            } else if ("push".equals(gotoTarget)) {
                TXZKeyLoginActivity_.createBuilder(activityContext).start();
            } else if ("dk".equals(gotoTarget)) {
                NavigationHelper.openLoginsHome(this);
            }
            finish();
        }
    }
}
