package com.mirovik.sdaccountkey.activity.accountManage;

import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.dloiajdoiefr.wiuqw.R;
import com.mirovik.sdaccountkey.activity.BaseActivity;
import com.mirovik.sdaccountkey.settings.Constants;
import com.mirovik.sdaccountkey.model.GameDownloadInfo;
import com.mirovik.sdaccountkey.b.g.account.AccountApiClient;
import com.mirovik.sdaccountkey.b.g.log.LogClient;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 账号管理-> 解锁详情页面
 */
public class TXZAccountSecurityDetailsActivity extends BaseActivity {
    protected ListView lockListView; // 列表显示

    protected TextView titleView;

    protected TextView resultView;

    protected TextView listHintView;

    protected Button switchLockButton;

    protected Button lockStatusOkButton;

    protected boolean switchLocked = true; // 开启还是关闭安全开关

    private final int listLimit = 10;

    protected List switchAccountLockList = null; // 要显示的账号列表
    /**
     * Rows revealed so far by the timed display. It is cleared by startAnimation.
     */
    private final List displayedAccounts = new ArrayList(0);

    private int animationIndex = 0;
    AccountSecurityAdapter lockListAdapter = null;

    private AccountApiClient lockApi = null;

    private Timer animationTimer = null;
    private TimerTask animationTask = null;
    Handler handler = new SecurityHandler(this);

    /**
     * 更新已完成账号的最新锁定状态
     */
    final void updateAccountStatus(GameDownloadInfo accountBind, List accountBinds2) {
        // Null arguments do nothing. Every entry with a matching id gets the three lock statuses,
        // not only the first one.
        if (accountBind == null || accountBinds2 == null)
            return;

        for (GameDownloadInfo e : (List<GameDownloadInfo>)accountBinds2) {

            if (e == null || e.getAccountId() == null)
                continue;

            if (e.getAccountId().equals(accountBind.getAccountId())) {
                e.setLoginLockStatus(accountBind.getLoginLockStatus());

                e.setPhoneLockStatus(accountBind.getPhoneLockStatus());

                e.setDianquanLockStatus(accountBind.getDianquanLockStatus());
            }
        }
    }

    /**
     * 更新已处理账号的最新锁定状态
     */
    final void queryAccountStatus(String accountId) {

        // lockApi is created in initLockList, so this must run after it.
        lockApi.getAccountSwitch(accountId, new SecurityDetailCallback(this));

    }

    /**
     * 在处理过程中实时显示处理结果
     */
    private void showNextAccount() {
        // Each tick replaces the placeholder added on the previous tick with the full entry. With
        // 3 accounts, ticks 0–2 add placeholders, and tick 3 swaps in entry 2 and stops. The
        // placeholder is always the last row, so remove-then-add keeps the order.
        if (animationIndex > 0) {
            if (animationIndex - 1 < switchAccountLockList.size()) {
                displayedAccounts.remove(animationIndex - 1);
                displayedAccounts.add(switchAccountLockList.get(animationIndex - 1));
            }
            lockListAdapter.notifyDataSetChanged();
        }

        if (animationIndex >= switchAccountLockList.size()) {
            stopAnimation();
            // 更新button
            updateButtons();
            return;
        }

        GameDownloadInfo binding = (GameDownloadInfo)switchAccountLockList.get(animationIndex);

        // The placeholder carries only id and name, so its lock statuses are unset until replaced.
        // A null source entry gives an empty placeholder.
        GameDownloadInfo newBinding = new GameDownloadInfo();
        if (binding != null) {
            newBinding.setAccountId(binding.getAccountId());
            newBinding.setAccountName(binding.getAccountName());
        }

        displayedAccounts.add(newBinding);
        lockListAdapter.notifyDataSetChanged();
        lockListView.smoothScrollToPosition(animationIndex);

        animationIndex++;
    }

    /**
     * Exactly one of the two buttons ends up visible. Locking decides by isTestMode, unlocking by
     * isLogEnabled.
     */
    final void updateButtons() {
        if (switchLocked) {
            if (Constants.isTestMode) {
                switchLockButton.setVisibility(View.GONE);
                lockStatusOkButton.setVisibility(View.VISIBLE);
            } else {
                switchLockButton.setVisibility(View.VISIBLE);
                lockStatusOkButton.setVisibility(View.GONE);
            }
        } else {

            if (Constants.isLogEnabled) {
                switchLockButton.setVisibility(View.GONE);
                lockStatusOkButton.setVisibility(View.VISIBLE);
            } else {
                switchLockButton.setVisibility(View.VISIBLE);
                lockStatusOkButton.setVisibility(View.GONE);
            }

        }


    }

    final void startAnimation() {
        // 清空现有显示
        displayedAccounts.clear();
        animationIndex = 0;
        lockListAdapter.notifyDataSetChanged();

        // Stops any earlier run first, so only one timer ever drives the rows.
        stopAnimation();
        if (animationTimer == null) {
            animationTimer = new Timer();
            animationTask = new DelayedMessageTask(this);
            // 0.5秒显示一个
            animationTimer.schedule(animationTask, 0, 500);
        }
    }

    private void stopAnimation() {
        if (animationTimer != null) {
            animationTimer.cancel();
            animationTimer.purge();
            // A cancelled Timer cannot schedule again, so it is dropped and a new one is built on
            // the next start.
            animationTimer = null;
        }

        if (animationTask != null) {
            animationTask.cancel();
            animationTask = null;
        }
    }

    final void loadLockList() {
        lockApi.getAccountList(new SecurityListCallback(this));

    }

    /**
     * Needs switchAccountLockList to be non-null, since it is iterated below. Both buttons stay
     * hidden until updateButtons picks one.
     */
    protected void initLockList() {

        switchLockButton.setVisibility(View.GONE);
        lockStatusOkButton.setVisibility(View.GONE);

        if (switchLocked) {
            // 打开开关
            titleView.setText("开启安全开关");
            resultView.setText("安全开关开启不成功");
            listHintView.setText("以下账号未被正常锁定");
            lockStatusOkButton.setText("账号和点券被冻结");
            switchLockButton.setText("一键冻结账号和点券");
        } else {

            // 关闭开关
            titleView.setText("关闭安全开关");
            resultView.setText("安全开关关闭不成功");
            listHintView.setText("以下账号未被正常解锁");
            lockStatusOkButton.setText("账号和点券被解冻");
            switchLockButton.setText("一键解冻账号和点券");
        }

        lockListAdapter = new AccountSecurityAdapter(this, switchAccountLockList, switchLocked);
        lockListView.setAdapter(lockListAdapter);
        lockListView.setClickable(false);


        Log.i("TXZAccountSecurityDetailsActivity", "<<<<<<<<mSwitchAccountLockList>>>>>>>>");
        Log.i("TXZAccountSecurityDetailsActivity", "switchLocked:" + switchLocked);
        for (int i = 0; i < switchAccountLockList.size(); i++) {
            Log.i("TXZAccountSecurityDetailsActivity", "item" + i + "loginLockStatus:" + ((GameDownloadInfo)switchAccountLockList.get(i)).getLoginLockStatus());
            Log.i("TXZAccountSecurityDetailsActivity", "item" + i + "dianquanLockStatus:" + ((GameDownloadInfo)switchAccountLockList.get(i)).getDianquanLockStatus());
        }


        // Every other lockApi call depends on this assignment.
        lockApi = new AccountApiClient(this);
        updateButtons();

    }

    public void lockAccount(String accountId) {
        // 锁定
        showDialogLoading("");
        lockApi.setAccountFlag1(accountId, switchLocked, new AccountOperationCallback(
                this, accountId));

    }

    /**
     * Sets result 1 only on first launch; otherwise no result is set.
     */
    protected void finishWithResult() {
        if (Constants.isFirstLaunch) {
            setResult(1);
        }
        finish();
        overridePendingTransition(R.anim.activity_static,
                R.anim.activity_bottom_out);
    }

    public void unlockAccount(String accountId) {

        showDialogLoading("");
        lockApi.setAccountFlag3(accountId, switchLocked, new AccountSecurityResultCallback(
                this, accountId));
    }

    protected void retryLockSwitch() {
        // 再次打点
        new LogClient(this).logStep("Acccount_LockSafetySwitchAgain");
        showDialogLoading("");
        // Both buttons stay hidden while the retry request runs.
        switchLockButton.setVisibility(View.GONE);
        lockStatusOkButton.setVisibility(View.GONE);
        lockApi.setAccountLockList(switchLocked, switchAccountLockList, 5, new RefreshErrorCallback(
                this));

    }


    @Override
    public void onBackPressed() {
        if (Constants.isFirstLaunch) {
            setResult(1);
        }
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        // Cancels the timer so no further ticks fire after the activity is gone.
        stopAnimation();
        super.onDestroy();
    }
}
