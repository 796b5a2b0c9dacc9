/*
 * Settings home screen. initViews labels every row, hooks the two push switches, then loads push
 * settings from the server, measures the cache and checks for updates. Row taps land in the open
 * and toggle methods. Most of these return early when the network check fails, log an analytics
 * event and start another screen. Push toggles send the flipped value through MessageApi behind a
 * loading dialog. displayPushStatus sets both switches and stores both flags in preferences.
 */
package com.mirovik.sdaccountkey.activity.setting;

import android.content.Intent;
import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dloiajdoiefr.wiuqw.R;
import com.mirovik.sdaccountkey.AkApplication;
import com.mirovik.sdaccountkey.activity.BaseActivity;
import com.mirovik.sdaccountkey.activity.common.dialog.DialogButton;
import com.mirovik.sdaccountkey.activity.gusturelock.LockSetupActivity_;
import com.mirovik.sdaccountkey.activity.login.TXZWoaPhoneRegisterActivity_;
import com.mirovik.sdaccountkey.activity.update.UpdateHelper;
import com.mirovik.sdaccountkey.activity.update.UpdateManager;
import com.mirovik.sdaccountkey.b.g.account.MessageApi;
import com.mirovik.sdaccountkey.settings.FileUtils;
import com.mirovik.sdaccountkey.settings.PrefUtils;
import com.mirovik.sdaccountkey.util.view.SlipButton;
import com.quararex.whq.android.util.AppLauncher;

import java.util.ArrayList;
import java.util.List;

public class TXZSettingsActivity extends BaseActivity {

    static final String TAG = TXZSettingsActivity.class.getSimpleName();

    protected LinearLayout pushTitleLayout;

    protected LinearLayout pushMsgLayout;

    protected LinearLayout pushLoginLayout;

    protected LinearLayout otherTitleLayout;

    protected LinearLayout shareLayout;

    protected LinearLayout changePhoneLayout;

    protected LinearLayout startPwdLayout;

    protected LinearLayout dynamicPrefixLayout;

    protected LinearLayout appVersionLayout;

    protected LinearLayout helpLayout;

    protected LinearLayout aboutLayout;

    protected LinearLayout clearCacheLayout;

    protected LinearLayout feedbackLayout;

    protected TextView appVersionText;

    ImageView newVersionLabel;

    private SlipButton pushMsgSlipButton = null;

    private SlipButton pushLoginSlipButton = null;

    private TextView cacheSizeText = null;

    /**
     * A single logout entry that is reused each time the bottom menu opens. Its type, text and
     * listener are set once in initViews.
     */
    private final DialogButton bottomPopupMenu = new DialogButton();

    /**
     * Created on the first manual update check and reused by later ones.
     */
    private UpdateManager updateManager;

    /**
     * Set at construction, so a manual check within 1500 ms of the activity being created is also
     * dropped.
     */
    private long lastUpdateCheckTime = System.currentTimeMillis();

    /**
     * Built during field initialisation with this activity; every push-settings request goes
     * through it.
     */
    private MessageApi apiClient = new MessageApi(this);

    /**
     * Logs the analytics event matching the requested state, shows the loading dialog and sends
     * the flag to the server. The switch itself is not changed here.
     */
    final void setPushMsgEnabled(final boolean pushMsg) {
        if (pushMsg) {
            AkApplication.getAccountStore().sendEvent("设置", "打开消息提醒");
        } else {
            AkApplication.getAccountStore().sendEvent("设置", "关闭消息提醒");
        }
        showDialogLoading(getString(R.string.common_progress_handle));
        apiClient.setMsgTypeFlag(pushMsg, new SettingsLoadErrorCallback(this));
    }

    final void displayPushStatus(boolean pushMsg, boolean pushLogin) {
        Log.i(TAG, "doDisplayPushStatus=====mSlipBtnPushMsg:" + pushMsg + " mSlipBtnPushLogin:" + pushLogin);
        // The null checks cover a call that arrives before initViews has looked up the switches.
        // The two preferences are written even in that case.
        if (pushMsgSlipButton != null) {
            pushMsgSlipButton.setNowChoose(pushMsg);
        }

        if (pushLoginSlipButton != null) {
            pushLoginSlipButton.setNowChoose(pushLogin);
        }
        PrefUtils.putBoolean("config_pushMsg", pushMsg, this);
        PrefUtils.putBoolean("config_loginPushHint", pushLogin, this);
    }

    /**
     * Same flow as setPushMsgEnabled, but for login hints, through setRollSetting with a refresh
     * callback.
     */
    final void setPushLoginHintEnabled(boolean enable) {
        if (enable) {
            AkApplication.getAccountStore().sendEvent("设置", "打开登录提醒");
        } else {
            AkApplication.getAccountStore().sendEvent("设置", "关闭登录提醒");
        }
        showDialogLoading(getString(R.string.common_progress_handle));
        apiClient.setRollSetting(enable, new SettingsRefreshCallback(this));
    }

    /**
     * Runs from initViews with no network check and no debounce, unlike checkNewVersion.
     */
    private void checkForUpdate() {
        UpdateHelper.checkUpdateFromMenu(this, new UpdateBadgeCallback(this));
    }

    /**
     * cacheSizeText must already be looked up by initViews, or this throws NullPointerException. A
     * literal ".00 B" result is shown as "0 KB" instead.
     */
    final void updateCacheSize() {
        String cacheSize = FileUtils.formatSize(FileUtils.getAppDirSize());
        if (cacheSize.equals(".00 B")) {
            cacheSize = "0 KB";
        }
        cacheSizeText.setText(cacheSize);
    }

    private void loadSettings() {
        showDialogLoading(getString(R.string.common_loading));
        // The loaded result is handled by PushSettingsLoadCallback.
        apiClient.getMessageSetting(new PushSettingsLoadCallback(this));
    }

    /**
     * Relies on every layout field having been injected first, because each one is dereferenced
     * without a null check. The work at the end starts only after all rows are labelled and
     * cacheSizeText is assigned.
     */
    protected void initViews() {
        initBackOfActionBar();
        initTitleOfActionBar("设置");

        ((TextView) pushTitleLayout.findViewById(R.id.tvTitle)).setText("推送设置");
        ((TextView) pushMsgLayout.findViewById(R.id.tvTitle)).setText("消息提醒");
        pushMsgSlipButton = (SlipButton) pushMsgLayout.findViewById(R.id.slipBtn);
        pushMsgSlipButton.SetOnChangedListener(new PushMsgSwitchListener(this));

        ((TextView) pushLoginLayout.findViewById(R.id.tvTitle)).setText("登录提醒");
        pushLoginSlipButton = (SlipButton) pushLoginLayout.findViewById(R.id.slipBtn);
        pushLoginSlipButton.SetOnChangedListener(new PushLoginSwitchListener(this));

        ((TextView) otherTitleLayout.findViewById(R.id.tvTitle)).setText("其他");
        ((TextView) shareLayout.findViewById(R.id.tvTitle)).setText("分享社交网站");
        ((TextView) changePhoneLayout.findViewById(R.id.tvTitle)).setText("切换手机号码");
        ((TextView) startPwdLayout.findViewById(R.id.tvTitle)).setText("极管家启动密码");
        ((TextView) dynamicPrefixLayout.findViewById(R.id.tvTitle)).setText("添加动态密码前缀");
        ((TextView) appVersionLayout.findViewById(R.id.tvTitle)).setText("新版本检测");
        newVersionLabel = (ImageView) appVersionLayout.findViewById(R.id.ivLable);
        TextView appVersionTextValue = (TextView) appVersionLayout.findViewById(R.id.tvValue);

        String appVersion = AppLauncher.getVersionName(this);
        appVersionTextValue.setText("V" + appVersion);
        appVersionText.setText("版本：V" + appVersion);
        ((TextView) helpLayout.findViewById(R.id.tvTitle)).setText("新手帮助");
        ((TextView) aboutLayout.findViewById(R.id.tvTitle)).setText("关于我们");
        ((TextView) clearCacheLayout.findViewById(R.id.tvTitle)).setText("清除缓存");
        cacheSizeText = (TextView) clearCacheLayout.findViewById(R.id.tvValue);
        ((TextView) feedbackLayout.findViewById(R.id.tvTitle)).setText("意见反馈");

        bottomPopupMenu.setType(1);
        bottomPopupMenu.setText("注销");
        bottomPopupMenu.setListener(new LogoutClickListener(this));

        loadSettings();

        updateCacheSize();
        checkForUpdate();
    }

    protected void clearCache() {
        AkApplication.getAccountStore().sendEvent("设置", "清除缓存");
        // Only asks for confirmation here. The clearing itself is left to ClearCacheClickListener.
        showSimpleContentDialog("清除缓存", "确定要删除缓存数据吗？",
                new ClearCacheClickListener(this),
                new DialogDismissClickListener(this));

    }

    protected void togglePushMsg() {
        if (!chkNetworkValid() || pushMsgSlipButton == null) {
            return;
        }
        // Requests the opposite of the switch's current state; for example, a switch that is on
        // sends false. The log line after it still prints the old state, because the switch is not
        // flipped locally.
        setPushMsgEnabled(!pushMsgSlipButton.isNowChoose());
        Log.i(TAG, "doClickPushMsgStatus:" + pushMsgSlipButton.isNowChoose());
    }

    protected void togglePushLoginHint() {
        if (!chkNetworkValid() || pushLoginSlipButton == null) {
            return;
        }
        // Same inversion as togglePushMsg, applied to the login-hint switch.
        setPushLoginHintEnabled(!pushLoginSlipButton.isNowChoose());
        Log.i(TAG, "doClickPushLoginHintStatus:" + pushLoginSlipButton.isNowChoose());
    }

    protected void showLogoutMenu() {
        AkApplication.getAccountStore().sendEvent("设置", "注销");
        // A fresh one-item list is built around the shared logout entry on every call.
        List bottomMenuItems = new ArrayList<DialogButton>(0);
        bottomMenuItems.add(bottomPopupMenu);
        showBottomButtonPopupMenu(bottomMenuItems);
    }

    protected void openSharePermission() {
        if (!chkNetworkValid()) {
            return;
        }
        AkApplication.getAccountStore().sendEvent("设置", "分享社交网站");
        startActivity(new Intent(this, TXZSettingSharePermissionActivity_.class));
    }

    protected void openChangePhone() {
        if (!chkNetworkValid()) {
            return;
        }
        AkApplication.getAccountStore().sendEvent("设置", "切换手机号码");
        Intent intent = new Intent(this, TXZWoaPhoneRegisterActivity_.class);
        intent.putExtra("from", 1);
        startActivity(intent);
    }

    protected void openStartPwdSetting() {
        if (!chkNetworkValid()) {
            return;
        }
        AkApplication.getAccountStore().sendEvent("设置", "设置启动密码");
        // With a gesture lock key stored, the stored gesture is verified first (step 0).
        if (PrefUtils.getString2("gusturelock_key", null, null) != null) {
            LockSetupActivity_.createIntent(this).withStep(0).start();
        } else {
            // Without a stored gesture key, the setup activity starts at its default step.
            LockSetupActivity_.createIntent(this).start();
        }

    }

    protected void openDynamicPrefix() {
        if (!chkNetworkValid()) {
            return;
        }
        AkApplication.getAccountStore().sendEvent("设置", "设置动态密码前缀");
        // The stored prefix-enable preference decides the screen: the prefix settings screen when
        // it is true, the prefix input screen otherwise or when it is unset.
        if (PrefUtils.getBoolean2("ak_dk_prefix_enable_pref", false, this)) {
            startActivity(new Intent(this, TXZSetPrefixActivity_.class));
        } else {
            startActivity(new Intent(this, TXZPrefixInputActivity_.class));
        }
    }

    protected void checkNewVersion() {
        if (!chkNetworkValid()) {
            return;
        }
        AkApplication.getAccountStore().sendEvent("设置", "检查更新");

        if (updateManager == null) {
            updateManager = new UpdateManager(this, this);
        }
        //短时间内多次点击防抖动处理
        long now = System.currentTimeMillis();
        // Example: if the last accepted check was at t=10000 ms, a tap at 11000 is dropped (1000
        // is not over 1500). A tap at 11600 runs and becomes the new reference time.
        if (now - lastUpdateCheckTime > 1500) {
            lastUpdateCheckTime = now;
            updateManager.checkUpdate();
        }
    }

    /**
     * Help and about open without the network check that the other navigation rows apply.
     */
    protected void openHelp() {
        AkApplication.getAccountStore().sendEvent("设置", "新手帮助");
        TXZPrivaceActivity_.createIntent(this).withUrl("http://help.example/help0615/v6_help_g.html").start();
    }

    protected void openAbout() {
        AkApplication.getAccountStore().sendEvent("设置", "关于我们");
        startActivity(new Intent(this, TXZAboutActivity_.class));
    }

    protected void openFeedback() {
        if (!chkNetworkValid()) {
            return;
        }
        AkApplication.getAccountStore().sendEvent("设置", "意见反馈");
        startActivity(new Intent(this, TXZFeedBack_.class));
    }
}
