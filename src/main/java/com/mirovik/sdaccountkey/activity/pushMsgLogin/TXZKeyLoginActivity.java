/*
 * Screen showing whether the device is connected and able to receive push login requests. Each
 * resume, and each tap on the state area, checks the active network. With no network it shows the
 * disconnected state and offers a dialog to open network settings. With a network it restarts a
 * repeating 300 ms timer task and, on the first such check only, starts AkConnectService and an
 * InitLoginThread. tickLimit, tickCount, wifiIcons, the state setters and uiHandler are
 * package-visible for the helper classes built with this activity.
 */
package com.mirovik.sdaccountkey.activity.pushMsgLogin;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dloiajdoiefr.wiuqw.R;
import com.mirovik.sdaccountkey.activity.BaseActivity;
import com.mirovik.sdaccountkey.service.AkConnectService;
import com.mirovik.sdaccountkey.settings.CommonUtils;
import com.mirovik.sdaccountkey.settings.PrefUtils;

import java.util.Timer;

public class TXZKeyLoginActivity extends BaseActivity {

    private static final String LOG_TAG = TXZKeyLoginActivity.class
            .getSimpleName();

    private final int loginMode = 1;
    Timer refreshTimer = null;
    ActivityMessageTask refreshTask = null;
    /**
     * Every restartTimer call resets tickLimit to 6 and tickCount to 0.
     */
    int tickLimit = 6;
    int tickCount = 0;
    private ImageView stateImage = null;
    private TextView stateText = null;
    private TextView descriptionView = null;
    //startService 后 锁定
    boolean serviceStarted = true;
    private RelativeLayout stateLayout = null;
    private InitLoginThread connectThread = null;
    /**
     * Four icon resource ids. wifiIcons holds the matching drawables, index for index, once
     * loadIconsAndViews has run.
     */
    private int[] wifiIconIds = new int[]{R.drawable.v5_wifi1,
            R.drawable.v5_wifi2, R.drawable.v5_wifi3, R.drawable.v5_wifi4};
    Drawable[] wifiIcons = new Drawable[]{null, null, null, null};
    /**
     * Built in a field initializer, so the handler is bound to the looper of the thread that
     * constructs the activity.
     */
    Handler uiHandler = new KeyLoginPollHandler(this);

    /**
     * viewId is never read; callers pass the tapped view's id or 0.
     */
    private void checkNetworkAndConnect(int viewId) {
        String networkType = CommonUtils
                .getActiveNetworkType();
        // A null network type is treated as having no connection.
        if (null == networkType) {
            showDisconnected();
            new AlertDialog.Builder(this)
                    .setTitle("联网设置")
                    .setMessage("系统检测到您的手机还没连接网络，是否现在进行联网设置？")
                    .setPositiveButton("设置网络",
                            new OpenSettingsListener(this))
                    .setNegativeButton("取消",
                            new DismissDialogListener(this)).create().show();
        } else {
            // Every check that finds a network restarts the timer with what 1, including checks
            // after the service has already started.
            restartTimer(1);
            // serviceStarted starts true and is cleared here. The service and connect thread
            // therefore start only on the first check that finds a network, and later checks only
            // restart the timer.
            if (serviceStarted) {
                serviceStarted = false;

                startService(new Intent(this, AkConnectService.class));
                this.connectThread = new InitLoginThread(this, true);
                this.connectThread.start();
            }
        }
    }

    /**
     * Shows the given icon with a waiting text and disables the state area. It stays untappable
     * until showConnected or showDisconnected enables it again.
     */
    void showConnecting(Drawable icon) {
        stateLayout.setBackgroundDrawable(null);
        stateImage.setImageDrawable(icon);
        stateText.setText("连接中，请稍后...");
        stateText.setTextColor(Color.parseColor("#cccccc"));
        stateLayout.setEnabled(false);
        stateLayout.setClickable(false);
    }

    /**
     * Static entry point to showConnecting for helper classes that hold the activity.
     */
    static void showConnectingState(TXZKeyLoginActivity activity, Drawable icon) {
        activity.showConnecting(icon);
    }

    private void initViews() {
        // This activity is the click listener, and onClick sends taps on this layout to
        // checkNetworkAndConnect.
        stateLayout = (RelativeLayout) findViewById(R.id.state_relativelayout);
        stateLayout.setOnClickListener(this);
        stateImage = (ImageView) findViewById(R.id.ivWifi);
        stateText = (TextView) findViewById(R.id.state_textview);
        descriptionView = (TextView) findViewById(R.id.description_textview);
        initBackOfActionBar();
        initTitleOfActionBar("一键验证");
        // The hint depends on the ak_pushlogin_used preference, read with a default of false.
        if (!PrefUtils.getBoolean2("ak_pushlogin_used", false, null)) {
            descriptionView.setText("您可以去 www.portal.example的账号中心体验");
        } else {
            descriptionView.setText("温馨提示：收到登录请求时，请核对确认码");
        }
    }

    /**
     * Cancels and drops any earlier task and timer before scheduling new ones, so each call leaves
     * one live refresh timer. purge clears cancelled tasks from the old timer's queue.
     */
    private void restartTimer(int what) {
        if (refreshTask != null) {
            refreshTask.cancel();
            refreshTask = null;
        }
        if (refreshTimer != null) {
            refreshTimer.cancel();
            refreshTimer.purge();
            refreshTimer = null;
        }
        tickLimit = 6;
        tickCount = 0;
        refreshTask = new ActivityMessageTask(TXZKeyLoginActivity.this, what);
        refreshTimer = new Timer();
        // The task runs at once and then every 300 ms on the Timer's own thread, not the UI
        // thread.
        refreshTimer.schedule(refreshTask, 0, 300);
    }

    final void showConnected() {
        stateLayout.setBackgroundResource(R.drawable.common_btn_bg_confirm);
        stateImage.setImageResource(R.drawable.v5_wifi4);
        stateText.setText("已联网，可接收登录请求");
        stateText.setTextColor(Color.parseColor("#ffffff"));
        stateLayout.setEnabled(true);
        stateLayout.setClickable(true);
    }

    /**
     * Unlike showConnected, this leaves the icon unchanged. It re-enables the area so that a tap
     * retries the connection.
     */
    final void showDisconnected() {
        stateLayout.setBackgroundResource(R.drawable.common_btn_bg_cancel);
        stateText.setText("未连接服务器，点击重连");
        stateText.setTextColor(Color.parseColor("#353535"));
        stateLayout.setEnabled(true);
        stateLayout.setClickable(true);
    }

    /**
     * Loads all four drawables before looking up the views. It must run after the layout is set,
     * because initViews uses findViewById.
     */
    protected void loadIconsAndViews() {
        for (int i = 0; i < 4; i++) {
            wifiIcons[i] = this.getResources().getDrawable(wifiIconIds[i]);
        }
        initViews();
    }

    @Override
    public void onClick(View v) {
        Log.d(LOG_TAG, "onClick start ...");
        super.onClick(v);
        switch (v.getId()) {
            case R.id.state_relativelayout:
                // Only taps on the state area are handled here; other ids fall through after
                // super.onClick.
                checkNetworkAndConnect(v.getId());
                return;
        }

    }

    @Override
    protected void onDestroy() {
        Log.d(LOG_TAG, "onDestroy start ...");
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        Log.d(LOG_TAG, "onPause start ...");
        super.onPause();
    }

    @Override
    protected void onResume() {
        Log.d(LOG_TAG, "onResume start ...");
        super.onResume();
        //切换唤醒后，即检测网络连接
        checkNetworkAndConnect(0);
    }
}
