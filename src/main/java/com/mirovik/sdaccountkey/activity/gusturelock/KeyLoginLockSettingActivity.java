/*
 * Settings screen for the gesture lock. Each time it resumes, it checks the network, shows a
 * loading dialog and asks the gesture service for the current lock status, handing the reply to
 * GestureLockStatusCallback. Views and the service are filled in by a subclass, which must call
 * initActionBarAndSwitch after binding to set the title and attach the switch listener. The forget
 * and modify actions log a tracker event and open the matching screen, the modify action opening
 * the setup screen in "modify" mode.
 */
package com.mirovik.sdaccountkey.activity.gusturelock;

import android.content.Intent;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dloiajdoiefr.wiuqw.R;
import com.mirovik.sdaccountkey.AkApplication;
import com.mirovik.sdaccountkey.activity.BaseActivity;
import com.mirovik.sdaccountkey.activity.setting.TXZForgetGesturePwdActivity_;
import com.mirovik.sdaccountkey.net.gesture.GestureApi;
import com.mirovik.sdaccountkey.util.view.SlipButton;

public class KeyLoginLockSettingActivity extends BaseActivity {

    protected TextView keyBlockDisplayText;
    protected RelativeLayout resetSettingLayout;
    protected RelativeLayout passwordSettingLayout;

    protected GestureApi keyLoginService;
    protected SlipButton gestureBlockSwitch;

    private void queryLockStatus() {
        // When the network check fails, nothing is sent and no loading dialog is shown.
        if (chkNetworkValid()) {
            showDialogLoading(getString(R.string.common_progress_handle));
            keyLoginService.getGestureStatus(new GestureLockStatusCallback(this));
        }
    }

    protected void initActionBarAndSwitch() {
        initBackOfActionBar();
        initTitleOfActionBar("设置手势密码");
        gestureBlockSwitch.SetOnChangedListener (new GestureSwitchListener(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        queryLockStatus();
    }

    protected void onForgetGestureClicked() {
        AkApplication.getTracker().trackEvent("一键验证",
                "点击“忘记手势密码”");
        Intent intent = new Intent(this, TXZForgetGesturePwdActivity_.class);
        intent.putExtra("from", 1);
        startActivity(intent);
    }

    protected void onModifyGestureClicked() {
        AkApplication.getTracker()
                .trackEvent("一键验证", "修改手势密码");

        KeyLoginLockSetupActivity_.newBuilder(this)
                .withMethod("modify")
                .start();
    }
}
