package com.mirovik.sdaccountkey.activity.accountManage.bind;

import android.content.Intent;

import com.mirovik.sdaccountkey.activity.accountManage.BindResultCallback;
import com.mirovik.sdaccountkey.activity.accountManage.TXZAccountBaseActivity;
import com.quararex.woa.android.OpenAPI;

/**
 * 绑定通行证账号：通行证密码登录（安全卡、e卡、验证码等二次验证页面返回请求码10），登录成功后用得到的session绑定
 */
public class BasePwdLoginActivity extends TXZAccountBaseActivity {

    /**
     * 通行证账号密码登录，结果交给BasePwdLoginCallback
     */
    protected void requestLogin(String username, String password) {
        OpenAPI.pwdLogin(new BasePwdLoginCallback(this), username, password, this, false, false);
    }

    /**
     * 登录成功，sessionId为通行证登录得到的session，子类覆盖
     */
    protected void onLoginSuccess(String msg, String sessionId) {
    }

    /**
     * 用通行证登录的session开始绑定
     */
    protected void bindAccount(BindResultCallback callback, String snid, int statueCode, String msg,
                               String sessionId, boolean showConfirmBind) {
        onBindResult(callback, snid, statueCode, msg, sessionId, showConfirmBind);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 二次验证页面登录成功时带回msg和sid
        if (requestCode == 10 && data != null && data.getStringExtra("sid") != null) {
            onLoginSuccess(data.getStringExtra("msg"), data.getStringExtra("sid"));
        }
    }
}
