/*
 * Screen for setting or changing an account's static password. initViews runs once the layout is
 * set, binds the two password fields and adds a confirm button that passes them to
 * StaticKeyConfirmClickListener. changeStaticKey then sends the new password. needUnbind chooses
 * between unbinding with a new account name and a plain password reset. TXZSetStaticKeyActivity_
 * fills accountId, newName and needUnbind from intent extras.
 */
package com.mirovik.sdaccountkey.activity.accountManage;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.accountkey.app.R;
import com.mirovik.sdaccountkey.AkApplication;
import com.mirovik.sdaccountkey.activity.BaseActivity;
import com.mirovik.sdaccountkey.b.g.account.AccountRequest;

/**
 * 设置、修改静态口令界面
 */
public class TXZSetStaticKeyActivity extends BaseActivity{

    Context context;
    EditText pwdInput;
    private EditText pwdConfirmInput;
    /**
     * These defaults apply when the starting intent lacks the extras: an empty id, no new name and
     * a plain reset.
     */
    protected String accountId = "";

    protected String newName = null; // 新账号，仅在需要解绑时提交
    protected boolean needUnbind = false;

    Handler handler = new SetStaticKeyHandler(this);

    /**
     * 供同包的类调用，改变静态密码
     */
    static void changeStaticKey(TXZSetStaticKeyActivity activity, String newPwd) {
        // Static bridge that lets classes in this package reach the private method.
        activity.changeStaticKey(newPwd);
    }

    /**
     * 改变静态密码
     * 
     * @param newPwd 新的静态密码
     */
    private void changeStaticKey(String newPwd) {
        showDialogLoading(getString(R.string.ak_wait));
        AkApplication.getAccountStore().sendEvent("账号详情", "修改静密");
        AccountRequest authRequest = new AccountRequest(this);
        // With needUnbind, the new name and password go to unbindAccount; otherwise only the
        // password and id go to resetPassword.
        if (needUnbind) {
        	authRequest.unbindAccount(accountId, newName, newPwd, new StaticKeyResultNotifier(this));
        } else {
        	authRequest.resetPassword(newPwd, accountId, new StaticKeyResultDispatcher(this));
        }
    }

    protected void initViews() {
        // context is this activity, kept for the confirm listener.
        context = this;
        mTitleTextView = (TextView) findViewById(R.id.tv_titlename);
        initBackOfActionBar();
        mTitleTextView.setText(R.string.static_key_change);
        pwdInput = (EditText) findViewById(R.id.child_account_pwd_change_input);
        pwdConfirmInput = (EditText) findViewById(R.id.child_account_pwd_change_input_ack);
        ImageView mActionBarRightDivider = (ImageView) findViewById(R.id.iv_rightbtn_part);
        mActionBarRightDivider.setBackgroundColor(0xff3699DC);
        mActionBarRightDivider.setVisibility(View.VISIBLE);

        TextView mActionBarRightMenu = (TextView) findViewById(R.id.tv_rightbtn);
        mActionBarRightMenu.setText(R.string.ak_sure);
        mActionBarRightMenu.setPadding(10, 0, 10, 0);
        mActionBarRightMenu.setVisibility(View.VISIBLE);
        mActionBarRightMenu.setOnClickListener(new StaticKeyConfirmClickListener(this, pwdInput, pwdConfirmInput, context));
    }

}
