package com.mirovik.sdaccountkey.activity.common;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.dloiajdoiefr.wiuqw.R;
import com.mirovik.sdaccountkey.activity.BaseActivity;

/**
 * 启动密码(6位)验证页面：应用回到前台时由BaseActivity.chkStartPwd打开
 */
public class InputStartPwdActivity extends BaseActivity {

    /**
     * 最近一次解锁的时间，0为未解锁；手势解锁(LockActivity)也写这里
     */
    public static long unlockTime = 0L;

    /**
     * 清除解锁状态，下次回到前台时重新验证
     */
    public static void clearState() {
        unlockTime = 0L;
    }

    /**
     * 输入框对话框：确定时验证，退出时关闭应用；输错时对话框不关闭
     */
    protected void initViews() {
        initTitleOfActionBar(getString(R.string.start_pwd_check_title));
        View view = LayoutInflater.from(this).inflate(R.layout.txz_input_start_pwd, null);
        EditText pwdInput = (EditText) view.findViewById(R.id.start_pwd_input);
        AlertDialog dialog = new AlertDialog.Builder(this).setTitle(R.string.start_pwd_check_title)
                .setMessage(R.string.start_pwd_check_dis).setView(view).setCancelable(false)
                .setPositiveButton("确定", null).setNegativeButton("退出", null).create();
        dialog.show();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(
                new PwdDialogClickListener(this, pwdInput, this, 1, dialog));
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(
                new PwdDialogClickListener(this, pwdInput, this, 0, dialog));
    }
}
