package com.mirovik.sdaccountkey.activity.accountManage;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dloiajdoiefr.wiuqw.R;
import com.mirovik.sdaccountkey.AkApplication;
import com.mirovik.sdaccountkey.activity.common.SmsVerifyHelper;
import com.mirovik.sdaccountkey.activity.common.dialog.DialogButton;
import com.mirovik.sdaccountkey.settings.Constants;
import com.mirovik.sdaccountkey.settings.PrefUtils;
import com.mirovik.sdaccountkey.model.GameDownloadInfo;
import com.mirovik.sdaccountkey.b.g.account.AccountApiClient;
import com.mirovik.sdaccountkey.b.g.account.AccountQueryRequest;
import com.mirovik.sdaccountkey.util.view.SlipButton;
import com.quararex.whq.android.util.StringUtil;
import com.quararex.whq.android.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows one account's lock switches and security score, and drives the unbind flow.
 */
public class AccountInfoActivity extends TXZAccountBaseActivity {
    /** 类名 */
    private static final String TAG = AccountInfoActivity.class.getSimpleName();
    boolean phoneBound;
    private Context context = null;

    protected AccountApiClient accountService;
    GameDownloadInfo accountRecord = new GameDownloadInfo();
    private List menuItems = new ArrayList<DialogButton>(0);
    boolean unbindDirect;

    protected ImageView rightButton;
    protected ImageView leftButton;
    protected TextView scoreUnit;
    protected TextView nickName;
    SlipButton static_key_block_btn;
    protected TextView staticPwdSetDesc;
    SlipButton account_block_btn;
    protected TextView consumeBlockDesc;
    protected TextView accountBlockDesc;
    protected TextView titleName;
    protected RelativeLayout statusBgLayout;
    protected TextView safeScoreValue;
    protected TextView accountName;
    protected TextView staticKeyBlockDesc;
    protected TextView tvDq;
    RelativeLayout accountBlockLayout;
    protected RelativeLayout securityScoreHelpLayout;
    RelativeLayout consumeBlockLayout;
    protected LinearLayout rootLayout;
    SlipButton consume_block_btn;
    RelativeLayout staticKeyBlockLayout;
    RelativeLayout staticPwdSetLayout;
    protected TextView staticKeyBlockDis;

    /**
     * errCode 0 means the unbind succeeded. The cached crm_vip_level entry is cleared before the
     * screen closes.
     */
    private void handleUnbindResult(int errCode, String message) {
        if (errCode == 0)
        {
            ToastUtil.showToast(this, "通行证账号解绑成功");
            PrefUtils.removeKey("crm_vip_level"); // 清除缓存的crm信息
            finish();
        }
        else
        {
            // When unbindDirect is set, any failure code also opens the nickname dialog.
            if (unbindDirect || errCode == -17005054) // 未设置通行证帐号昵称
            {
                showNicknameSetDialog(message);
            }
            else // 解绑失败
            {
                // With no server message, only the code is passed on. Otherwise the code is
                // appended; message "x" with code 5 shows "x [错误码: 5]".
                if (!StringUtil.isNotEmpty(message)) // 显示服务器返回的错误码和错误提示
                {
                    showErrMsgDialog(errCode, "", false);
                }
                else
                {
                    message = message + " [错误码: " + errCode + "]";
                    showOneBtnDialog(getString(R.string.bind_ok_tips_title), message);
                }
            }
        }
    }

    private void showLoginHintDialog(String account) {
        showOneBtnDialog("解绑通行证账号",
                "解绑后，请用" + account + "登录", new AccountInfoDialogClickListener(this));
    }

    /**
     * A null or empty prompt is replaced by the resource text around the account's display name.
     * Relies on context, which is set in initData.
     */
    final void showNicknameSetDialog(String promptMsg) {
        String msg = promptMsg;
        if (msg == null || msg.length() <= 0) {
            msg = getResources().getString(R.string.unbind_account_nick_set_pre)
                    + accountRecord.getDisplayName()
                    + getResources().getString(R.string.unbind_account_nick_set_post);
        }

        LayoutInflater factory = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        RelativeLayout content = (RelativeLayout) factory.inflate(R.layout.ak_nickname_set_layout,
                null);
        TextView nicknameSetDis = (TextView) content.findViewById(R.id.nickname_set_dis);
        nicknameSetDis.setText(msg);
        EditText nicknameSetInput = (EditText) content.findViewById(R.id.nickname_set_input);

        AlertDialog nicknameSetDialog =
                new AlertDialog.Builder(context).setTitle(R.string.unbind_account)
                        .setView(content).create();

        Button ackButton = (Button) content.findViewById(R.id.nickname_set_ack_btn);
        ackButton.setOnClickListener(new PasswordConfirmClickListener(this, nicknameSetInput,
                context, 1, nicknameSetDialog));
        // The layout's own buttons are hidden. The dialog's 确定 and 取消 buttons carry the same
        // listeners, with mode 1 and 0.
        ackButton.setVisibility(View.GONE);

        Button delayButton = (Button) content.findViewById(R.id.nickname_set_delay_btn);
        delayButton.setOnClickListener(new PasswordConfirmClickListener(this, nicknameSetInput,
                context, 0, nicknameSetDialog));
        delayButton.setVisibility(View.GONE);

        showSimpleContentDialog("解绑通行证账号", null, content, "确定", "取消",
                new PasswordConfirmClickListener(
                        this,
                        nicknameSetInput,
                        context,
                        1, nicknameSetDialog
                ), new PasswordConfirmClickListener(
                this,
                nicknameSetInput, context, 0, nicknameSetDialog
        ));
    }

    final void showUnbindChildDialog(String sndaId, String account) {
        Log.d(TAG, "ShowUnbindChildAccountDlg, sndaId:" + sndaId + ", displayName:" + account
                + ",bPhone:" + phoneBound);

        showConfirmUnbindDialog(new UnbindSuccessCallback(this), account, phoneBound, sndaId);
    }

    /**
     * Suggests resetting the static password before unbinding. "直接解绑" unbinds right away, and
     * "不解绑" only dismisses.
     */
    final void showResetPasswordDialog(final String sndaId) {
        LinearLayout content = (LinearLayout) LayoutInflater.from(context).inflate(
                R.layout.custom_btn, null);
        Button startSetStaticKey = (Button) content.findViewById(R.id.custom_btn);
        startSetStaticKey.setText("重置密码");
        startSetStaticKey.setOnClickListener(new StartSetStaticKeyClickListener(this, sndaId));
        startSetStaticKey.setTextAppearance(context, R.style.common_btn_long_confirm);
        showSimpleContentDialog(
                "解绑通行证账号",
                "为了防止您忘记密码，导致解绑后账号丢失，建议您重置静态密码！",
                content, "直接解绑", "不解绑",
                new UnbindClickListener(this, sndaId),
                new DialogDismissClickListener(this));
    }

    /**
     * Needs every view field bound first. It is only reached from initData.
     */
    private void bindListeners() {
        if (leftButton != null) {
            leftButton.setOnClickListener(new FinishClickListener(this));
        }

        titleName.setText("账号详情");
        accountName.setText(accountRecord.getDisplayName());
        nickName.setText(accountRecord.getNickName());
        tvDq.setText(accountRecord.getDq() + "");

        accountBlockLayout.setOnClickListener(new DataRefreshClickListener(this));
        account_block_btn.SetOnChangedListener(new SlipButtonChangeListener(this));
        staticKeyBlockLayout.setOnClickListener(new StaticKeyBlockClickListener(this));
        static_key_block_btn.SetOnChangedListener(new StaticKeyBlockSlipListener(this));
        consumeBlockLayout.setOnClickListener(new ConsumeBlockClickListener(this));
        consume_block_btn.SetOnChangedListener(new ConsumeBlockSlipListener(this));
        staticPwdSetLayout.setOnClickListener(new OpenStaticKeyClickListener(this));
    }


    // 开启或关闭登录锁
    final void toggleLoginLock() {
        if (accountRecord != null) {
            // A lock counts as on only when its value is 1. Any other value means this call asks
            // to turn it on. The same rule applies to the other two toggles.
            boolean isOpen = (accountRecord.getLoginLock() != 1);
            // In test mode, attempts to turn a lock off are logged.
            if (Constants.isTestMode && isOpen == false) {
                AkApplication.getAccountStore().logEvent("账号详情", "安全模式下尝试关闭登录锁");
            }

            // The loading dialog is shown before the request goes out.
            showDialogLoading(getString(R.string.ak_wait_2));
            accountService.setLoginLock(accountRecord.getSndaId(), isOpen,
                    new AccountInfoCallback(this));
        }
    }

    // 解绑通行证账号
    final void unbindAccount() {
        AkApplication.getAccountStore().logEvent("账号详情", "解绑账号");
        SmsVerifyHelper.verifyPhoneBinding(new UnbindResultListener(this), this, this);
    }

    final void toggleStaticPwdLock() {
        if (accountRecord != null) {
            boolean isOpen = (accountRecord.getStaticPwdLock() != 1);
            if (Constants.isTestMode && isOpen == false) {
                AkApplication.getAccountStore().logEvent("账号详情", "安全模式下尝试关闭静态密码锁");
            }

            showDialogLoading(getString(R.string.ak_wait_2));
            accountService.setAccountFlag2(accountRecord.getSndaId(), isOpen,
                    new AccountInfoRefreshCallback(this));
        }
    }

    // 关闭或打开 点卷锁
    final void toggleConsumeLock() {
        if (accountRecord != null) {

            boolean isOpen = (accountRecord.getConsumeLock() != 1);
            if (Constants.isTestMode && isOpen == false) {
                AkApplication.getAccountStore().logEvent("账号详情", "安全模式下尝试关闭点券锁");
            }

            showDialogLoading(getString(R.string.ak_wait_2));
            accountService.setAccountFlag3(accountRecord.getSndaId(), isOpen,
                    new AccountInfoReloadCallback(this));
        }
    }

    /**
     * Syncs the three switches and their tip texts with accountRecord. It runs on every resume.
     */
    final void refreshLockStates() {
        if (accountRecord != null) {
            if (accountRecord.getLoginLock() == 1) {
                account_block_btn.setNowChoose(true);
                accountBlockDesc.setText(R.string.login_block_tip_on);
            } else {
                account_block_btn.setNowChoose(false);
                accountBlockDesc.setText(R.string.login_block_tip);
            }

            if (accountRecord.getStaticPwdLock() == 1) {
                static_key_block_btn.setNowChoose(true);
                staticKeyBlockDis.setText(R.string.static_pwd_block_tip_on);
            } else {
                static_key_block_btn.setNowChoose(false);
                staticKeyBlockDis.setText(R.string.static_pwd_block_tip);
            }


            if (accountRecord.getConsumeLock() == 1) {
                consume_block_btn.setNowChoose(true);
                consumeBlockDesc.setText(R.string.consume_block_tip_on);
            } else {
                consume_block_btn.setNowChoose(false);
                consumeBlockDesc.setText(R.string.consume_block_tip);
            }

            // Test mode hides the score and uses fixed backgrounds.
            if(Constants.isTestMode){
                safeScoreValue.setVisibility(View.GONE);
                scoreUnit.setVisibility(View.GONE);
                statusBgLayout.setBackgroundResource(R.drawable.v5_safety);
                rootLayout.setBackgroundResource(R.drawable.shape_bg_security);
            }else {
                safeScoreValue.setVisibility(View.VISIBLE);
                scoreUnit.setVisibility(View.VISIBLE);
                safeScoreValue.setText("" + accountRecord.getScore());
                // Scores of 100 or more show blue. Scores from 50 to 99 show orange. Anything
                // lower shows red.
                if (accountRecord.getScore() >= 100) {
                    statusBgLayout.setBackgroundResource(R.drawable.v5_round_blue);
                    rootLayout.setBackgroundResource(R.drawable.shape_bg);
                } else if (accountRecord.getScore() >= 50) {
                    statusBgLayout.setBackgroundResource(R.drawable.v5_round_ora);
                    rootLayout.setBackgroundResource(R.drawable.shape_bg_high_score);
                } else {
                    statusBgLayout.setBackgroundResource(R.drawable.v5_round_red_1);
                    rootLayout.setBackgroundResource(R.drawable.shape_bg_low_score);
                }
            }
        }
    }

    final void loadAccountInfo() {
        accountService.getAccountList(new AccountInfoFetchCallback(this));
    }

    private void loadSecurityScore() {
        new AccountQueryRequest(this).queryAccountInfo(accountRecord.getSndaId(),
                new AccountFlagsCallback(this));
    }

    // 静态密码锁已开启时，先确认再关闭
    final void onStaticPwdLockClicked() {
        boolean isOpen = (accountRecord.getStaticPwdLock() != 1);
        if (isOpen == false) {
            confirmCloseStaticPwdLock();
        } else {
            toggleStaticPwdLock();
        }
    }

    // 安全模式下关闭登录锁需先确认
    final void onLoginLockClicked() {
        boolean isOpen = (accountRecord.getLoginLock() != 1);
        if (isOpen == false && Constants.isTestMode) {
            confirmCloseLoginLock();
        } else {
            toggleLoginLock();
        }
    }

    // 安全模式下关闭点券锁需先确认
    final void onConsumeLockClicked() {
        boolean isOpen = (accountRecord.getConsumeLock() != 1);
        if (isOpen == false && Constants.isTestMode) {
            confirmCloseConsumeLock();
        } else {
            toggleConsumeLock();
        }
    }

    private boolean confirmCloseStaticPwdLock() {
        showSimpleContentDialog("提示",
                "关闭静态密码锁，账号安全评分会降低，不再是100分。\n\n确定继续关闭静态密码锁？",
                "确定", "取消",
                new CloseStaticPwdLockConfirmListener(this),
                new CloseStaticPwdLockCancelListener(this));
        // Every confirm method always returns false, and no caller reads the value.
        return false;
    }

    private boolean confirmCloseConsumeLock() {
        showSimpleContentDialog("提示",
                "关闭点券锁，会导致极管家安全开关失效。\n\n确定继续关闭点券锁？",
                "确定", "取消",
                new CloseConsumeLockConfirmListener(this),
                new CloseConsumeLockCancelListener(this));
        return false;
    }

    private boolean confirmCloseLoginLock() {
        showSimpleContentDialog("提示",
                "关闭登录锁，会导致极管家安全开关失效。\n\n确定继续关闭登录锁？",
                "确定", "取消",
                new CloseLoginLockConfirmListener(this),
                new CloseLoginLockCancelListener(this));
        return false;
    }

    /**
     * A missing "recordInfo" extra gives an empty record. With no extras at all, the field's
     * initial empty record is kept.
     */
    protected void initData() {
        if (getIntent().getExtras() != null) {
            accountRecord = (GameDownloadInfo) getIntent().getSerializableExtra("recordInfo");
            if (accountRecord == null) {
                accountRecord = new GameDownloadInfo();
            }
        }

        // 确定手机屏幕尺寸
        this.getWindowManager().getDefaultDisplay().getMetrics(getmDisplayMetrics());
        int width = getmDisplayMetrics().widthPixels;
        int height = getmDisplayMetrics().heightPixels;
        // 根据不同的尺寸手机，修改不同的大小
        if (width <= 480 && height <= 854) {
            staticPwdSetDesc.setTextSize(20);
            staticKeyBlockDesc.setTextSize(20);
            staticKeyBlockDis.setTextSize(20);
            accountBlockDesc.setTextSize(20);
            consumeBlockDesc.setTextSize(20);
        }

        securityScoreHelpLayout.setOnClickListener(new SafetyRuleClickListener(this));

        phoneBound = false;
        unbindDirect = false;

        // 获得父的引用
        context = this;

        bindListeners();

        // The bottom menu gets an "unbind this account" entry, opened from the right title button.
        DialogButton unbindAccountButton = new DialogButton();
        unbindAccountButton.setText("解绑该账号");
        unbindAccountButton.setListener(new BottomMenuActionClickListener(this));
        menuItems.add(unbindAccountButton);
        rightButton.setOnClickListener(this);

        // One loading dialog covers both requests that follow.
        showDialogLoading(getString(R.string.ak_wait_2));

        loadSecurityScore();
        loadAccountInfo();
    }

    // 处理返回结果

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Request 10 returning RESULT_OK counts as a successful unbind and takes the
                // errCode 0 path. Other requests are ignored.
                case 10:
                    handleUnbindResult(0, "");
                    break;

                default:
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The base class handles the click first. This class only adds the right title button.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_rightbtn_box:
                showBottomButtonPopupMenu(menuItems);
                break;

            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshLockStates();
    }

}
