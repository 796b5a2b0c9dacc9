/*
 * Hides the dialog first, then calls clearLoginInfoAndGotoLoginFirstActivity, then finishes the
 * current activity, which removes it from the back stack.
 */
package com.mirovik.sdaccountkey.activity;

import android.view.View;

//登录失效点击确定，就请求用户重新登录
class LoginExpiredConfirmListener
    implements android.view.View.OnClickListener
{

    LoginExpiredConfirmListener(AutoLoginCallback callback)
    {
        owner = callback;
    }

    public void onClick(View view)
    {
        owner.activity.hideDialog();
        owner.activity.clearLoginInfoAndGotoLoginFirstActivity();
        owner.activity.finish();
    }

    final AutoLoginCallback owner;
}
