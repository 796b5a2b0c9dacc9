/*
 * Background task that asks OpenAPI to clear saved password-login data, using the Context held by
 * the listener that started it.
 */
package com.mirovik.sdaccountkey.activity.accountManage.bind;

import com.quararex.woa.android.OpenAPI;

/**
 * 清除密码登录数据<br>
 */
class ClearPwdRunnable implements Runnable {
    final ClearPwdOnClickListener clickListener;

    ClearPwdRunnable(ClearPwdOnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void run() {
        OpenAPI.clearPwdLoginData(clickListener.context);
    }
}
