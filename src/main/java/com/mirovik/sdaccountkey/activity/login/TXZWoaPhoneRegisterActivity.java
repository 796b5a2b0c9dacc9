package com.mirovik.sdaccountkey.activity.login;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dloiajdoiefr.wiuqw.R;
import com.mirovik.sdaccountkey.activity.BaseActivity;
import com.mirovik.sdaccountkey.activity.guide.TXZExistAccountActivity_;
import com.mirovik.sdaccountkey.activity.guide.TXZNoAccountActivity_;
import com.mirovik.sdaccountkey.register.RegisterApi;
import com.mirovik.sdaccountkey.settings.PrefUtils;
import com.quararex.whq.android.util.StringUtil;
import com.quararex.whq.android.util.ToastUtil;

import java.util.Timer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 手机号码注册（自动验证本机号码失败时、切换手机号码时）：选择国家和地区，填写手机号码，
 * 获取短信验证码（收到后自动填写并提交），注册成功即登录。
 * 由GetTicketActivity以startAcvitityForResult打开时把结果返回给它，否则进入账号页面
 */
public class TXZWoaPhoneRegisterActivity extends BaseActivity {
    static final String TAG = TXZWoaPhoneRegisterActivity.class.getSimpleName();

    protected TextView getVerifyCodeText;
    protected ScrollView scrollView;
    protected EditText verifyCodeEdit;
    protected RelativeLayout selectCountryLayout;
    protected EditText phoneEdit;
    protected TextView countryText;
    protected TextView remainTimeText;

    /** 自动验证的结果码，非0时提示用户手动验证 */
    protected int result = 0;
    /** 是否把注册结果返回给打开者 */
    protected boolean forResult = false;
    /** 1：从设置中切换手机号码 */
    protected int from = 0;

    String transactionId = "";
    long codeSentTime = 0;
    PollVerifyCodeTask pollTask;
    final Handler countdownHandler = new CountdownHandler(this);
    private Timer countdownTimer;

    private String countryName = "中国";
    private String countryCode = "86";
    private int countrySelection = -1;

    protected void initViews() {
        initTitleOfActionBar(getString(from == 1 ? R.string.login_woa_switch_title : R.string.login_woa_check_title));
        initBackOfActionBar();
        initConfirmOfActionBar("确定", new VerifyClickListener(this));
        phoneEdit.setHint(R.string.login_woa_phone_num);
        verifyCodeEdit.setHint("请输入验证码");
        showCountry();
        scrollView.setOnTouchListener(new KeyboardDismissTouchListener(this));
        selectCountryLayout.setOnTouchListener(new DismissTouchListener(this));
        if (result != 0) {
            new AlertDialog.Builder(this).setTitle("提示").setMessage(R.string.woa_sendsms_tip)
                    .setPositiveButton("确定", new CancelAlertListener(this)).show();
        }
    }

    private void showCountry() {
        countryText.setText(countryName + "[+" + countryCode + "]");
    }

    void openCountryList() {
        Intent intent = new Intent(this, TXZSelectCountryActivity_.class);
        intent.putExtra("selection", countrySelection);
        startActivityForResult(intent, 30005);
    }

    void handleCountryResult(int resultCode, Intent data) {
        if (resultCode == RESULT_OK && data != null) {
            countryName = data.getStringExtra("country");
            countryCode = data.getStringExtra("code");
            countrySelection = data.getIntExtra("selection", -1);
            showCountry();
        }
    }

    void requestVerifyCode() {
        String phone = phoneEdit.getText().toString().trim();
        if (StringUtil.isEmpty(phone)) {
            ToastUtil.showToast(this, getString(R.string.login_woa_phone_num));
            return;
        }
        hideKeyboard(this);
        showDialogLoading(getString(R.string.common_loading));
        new RegisterApi(this).requestPhoneCode(new SendCodeCallback(this), countryCode, phone);
    }

    /**
     * 验证码已发送：60秒后才能再次获取
     */
    void onCodeSent() {
        getVerifyCodeText.setVisibility(View.GONE);
        remainTimeText.setVisibility(View.VISIBLE);
        stopCountdown();
        countdownTimer = new Timer();
        countdownTimer.schedule(new CountdownTask(this), 0, 1000);
    }

    void afterPollingStarted() {
        scrollView.post(new ScrollToBottomRunnable(this));
    }

    void updateCountdown() {
        int remain = 60 - (int) ((System.currentTimeMillis() - codeSentTime) / 1000);
        if (remain > 0) {
            remainTimeText.setText(remain + "秒后可重新获取");
        } else {
            stopCountdown();
            remainTimeText.setVisibility(View.GONE);
            getVerifyCodeText.setVisibility(View.VISIBLE);
        }
    }

    private void stopCountdown() {
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
    }

    void submitVerifyCode() {
        String code = verifyCodeEdit.getText().toString().trim();
        if (StringUtil.isEmpty(code)) {
            ToastUtil.showToast(this, "请输入验证码");
            return;
        }
        if (pollTask != null) {
            pollTask.setPolling(false);
        }
        hideKeyboard(this);
        showDialogLoading(getString(R.string.common_progress_submit));
        new RegisterApi(this).registerPhone(new RegisterErrorCallback(this), countryCode,
                phoneEdit.getText().toString().trim(), code, transactionId);
    }

    /**
     * 账号页面关闭后结束注册页面
     */
    void handleRegisterResult(int resultCode, Intent data) {
        finish();
    }

    /**
     * 从收件箱中找验证码发送之后收到的短信里的数字验证码，没有时为""
     */
    static String fetchVerifyCode(Context context, Context owner) {
        long since = ((TXZWoaPhoneRegisterActivity) owner).codeSentTime;
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(Uri.parse("content://sms/inbox"),
                    new String[] { "body" }, "date>?", new String[] { String.valueOf(since) }, "date DESC");
            Pattern pattern = Pattern.compile("\\d{4,8}");
            while (cursor != null && cursor.moveToNext()) {
                Matcher matcher = pattern.matcher(String.valueOf(cursor.getString(0)));
                if (matcher.find()) {
                    return matcher.group();
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "read sms inbox exception: ", e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return "";
    }

    /**
     * 注册结果：0为已注册并登录，其他显示错误
     */
    static void showRegisterError(TXZWoaPhoneRegisterActivity a, int result, String errorMsg) {
        a.hideProgressDialog();
        if (result != 0) {
            new AlertDialog.Builder(a).setTitle("提示").setMessage(errorMsg + "，错误码[" + result + "]")
                    .setPositiveButton("确定", new CancelDialogListener(a)).show();
            return;
        }
        PrefUtils.putString("txz_country_code", a.countryCode, a);
        if (a.forResult) {
            a.setResult(RESULT_OK);
            a.finish();
            return;
        }
        String registered = PrefUtils.getString2("ak_query_info_stub", "", a);
        Intent intent;
        if (registered.length() > 0) {
            intent = new Intent(a, TXZExistAccountActivity_.class);
            intent.putExtra("data", registered);
        } else {
            intent = new Intent(a, TXZNoAccountActivity_.class);
            intent.putExtra("data", PrefUtils.getString2("ak_register", "", a));
        }
        a.startActivityForResult(intent, 30006);
    }

    static void hideKeyboard(TXZWoaPhoneRegisterActivity a) {
        a.doHideSoftInput();
    }

    @Override
    protected void onDestroy() {
        stopCountdown();
        if (pollTask != null) {
            pollTask.setPolling(false);
        }
        super.onDestroy();
    }
}
